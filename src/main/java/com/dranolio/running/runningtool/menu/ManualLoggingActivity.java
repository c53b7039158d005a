/*
 * Screen for logging a training by hand. start packs the type, name, trainings id and unit id into
 * the intent. onCreate then injects, sets the layout, binds views, builds the toolbar, reports the
 * screen name and picks a LogUnitHandler by type. The chosen handler draws its form into the
 * container and receives the save click and onPause.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

public class ManualLoggingActivity extends NavigationActivity {
    public static final String UNIT_ID = "unit_id";
    public static final String TRAININGS_ID = "trainings_id";
    public static final String TRAINING_TYPE = "training_type";
    public static final String TRAINING_NAME = "training_name";
    /**
     * Values of the TRAINING_TYPE extra read in setupManualLogging; a missing extra reads as 0,
     * which is TYPE_WORKOUT.
     */
    public static final int TYPE_WORKOUT = 0;
    public static final int TYPE_DISTANCE = 1;
    public static final int TYPE_FREE_RUN = 2;

    @Inject GATracker tracker;

    @Bind(R.id.manual_logging_container) ViewGroup container;
    /**
     * Created in setupManualLogging and then used for the save click and for onPause.
     */
    private LogUnitHandler logUnitHandler;

    public static void start(Activity activity, int trainingType, String trainingName, int trainingsId, int unitId) {
        Intent intent = new Intent(activity, ManualLoggingActivity.class);
        intent.putExtra(UNIT_ID, unitId);
        intent.putExtra(TRAINING_TYPE, trainingType);
        intent.putExtra(TRAINING_NAME, trainingName);
        intent.putExtra(TRAININGS_ID, trainingsId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that tracker is set before onCreate uses it.
        BaseApplication.get(this).appInjector().inject(this);

        DataBindingUtil.setContentView(this, R.layout.manual_logging_activity);
        // Binding comes after setContentView so the container and the save view already exist.
        ButterKnife.bind(this);

        initToolbar();
        tracker.sendScreenName("training_logrun");
        setupManualLogging();
    }

    @OnClick(R.id.manual_logging_save)
    public void onSaveClicked() {
        logUnitHandler.onSave();
    }

    private void setupManualLogging() {
        switch (getTrainingsType()) {
            case TYPE_WORKOUT:
                // Only the distance handler receives the training name, and the free run handler
                // receives no unit id.
                logUnitHandler = new WorkoutLogUnitHandler(this, getUnitId(), getTrainingsId());
                break;
            case TYPE_DISTANCE:
                logUnitHandler = new DistanceRunLogUnitHandler(this, getUnitId(), getTrainingsId(), getTrainingName());
            break;
            case TYPE_FREE_RUN:
                logUnitHandler = new FreeRunLogUnitHandler(this, getTrainingsId());
                break;
            default:
                // An unknown type returns before createView, so no form is drawn.
                return;
        }
        logUnitHandler.createView(container);
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this)
                .setTitle(getString(R.string.fl_and_run_manual_logging_title))
                .setBackNavigation()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
                .build();
    }

    @Override
    protected void onPause() {
        // The handler clears its subscriptions before the activity pauses.
        logUnitHandler.onPause();
        super.onPause();
    }

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.TRAINING;
    }

    private int getTrainingsId() {
        // A missing extra gives 0, as do the other int getters below; getTrainingName gives null.
        return getIntent().getIntExtra(TRAININGS_ID, 0);
    }

    private String getTrainingName() {
        return getIntent().getStringExtra(TRAINING_NAME);
    }

    private int getUnitId() {
        return getIntent().getIntExtra(UNIT_ID, 0);
    }

    private int getTrainingsType() {
        return getIntent().getIntExtra(TRAINING_TYPE, 0);
    }
}
