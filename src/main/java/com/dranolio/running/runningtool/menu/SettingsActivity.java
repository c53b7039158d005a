/*
 * Shows the running settings screen. onCreate inflates the layout, injects the tracker, binds
 * views and builds a toolbar with back navigation. It then hands the switches to a
 * SwitchPresenter, which reads and writes the preferences itself. The screen name is reported to
 * the tracker on every resume.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Filled by the app injector in onCreate; onResume relies on it already being set when it
     * sends the screen name.
     */
    @Inject GATracker tracker;

    public static void start(Activity activity) {
        final Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding and before SwitchPresenter.create, which
        // looks up its switches among this activity's views.
        DataBindingUtil.setContentView(this, R.layout.activity_settings);
        BaseApplication.get(this).appInjector().inject(this);
        ButterKnife.bind(this);

        initToolbar();

        initSwitchPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("training_running_settings");
    }

    private void initSwitchPresenter() {
        SwitchPresenter.create(this);
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this).setTitle(getString(R.string.fl_mob_run_navigation_settings_title))
                .setBackNavigation().setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark)).build();
    }
}
