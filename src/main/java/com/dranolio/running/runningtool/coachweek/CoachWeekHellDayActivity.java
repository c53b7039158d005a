/*
 * Opened through start, which wraps the chosen CoachWeekDay with Parceler and puts it in the
 * intent. onCreate unwraps the day, titles the toolbar with the day's number and lists its
 * trainings through CoachWeekHellDayAdapter.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.dranolio.running.R;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.databinding.ActivityCoachHellWeekBinding;
import com.dranolio.running.models.CoachWeekDay;

import org.parceler.Parcels;

/**
 * The trainings of one day of the coach week that has more than one, as a list to pick from.
 */
public class CoachWeekHellDayActivity extends AppCompatActivity {

    private static final String EXTRA_DAY = "EXTRA_DAY";

    /**
     * This is the way to open the screen, because onCreate reads the day only from EXTRA_DAY.
     */
    public static void start(Context context, CoachWeekDay day) {
        Intent intent = new Intent(context, CoachWeekHellDayActivity.class);
        intent.putExtra(EXTRA_DAY, Parcels.wrap(day));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCoachHellWeekBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coach_hell_week);
        CoachWeekDay day = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_DAY));

        ToolbarPresenter.createBuilder(this)
                .setBackNavigation()
                .setTitle(getString(R.string.fl_mob_run_coachweek_day) + " " + day.getDayNumber())
                .build();

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the whole day and takes its rows from it.
        binding.recyclerview.setAdapter(new CoachWeekHellDayAdapter(this, day));
    }
}
