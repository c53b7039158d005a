/*
 * Logs a completed run of a predefined distance, where the distance comes from the stored run and
 * only duration and date are entered. After the base layout is set up, the run is loaded by id and
 * its distance shown; saving uploads a request for that run, with the coach week attached when
 * trainingsId is positive. Analytics go out only when doUpload reports true, and
 * launchSharingScreen takes the uploaded result to the sharing screen.
 */
package com.dranolio.running.runningtool.menu;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.util.IntentUtils;
import com.dranolio.running.util.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * Handler for distance runs.
 */
public class DistanceRunLogUnitHandler extends RunLogUnitHandler {

    private int runId;
    private String runName;

    /**
     * The base constructor runs first and injection follows; runId picks the run whose distance is
     * fixed, and runName labels sharing and analytics.
     */
    public DistanceRunLogUnitHandler(Context context, int runId, int trainingsId, String runName) {
        super(context, trainingsId);
        BaseApplication.get(context).appInjector().inject(this);
        this.runId = runId;
        this.runName = runName;
    }

    @Override
    protected void initLayout() {
        super.initLayout();
        evaluateDistance();
    }

    /**
     * Loads asynchronously, so the shown distance keeps its previous value until the run arrives;
     * on error the failure is only logged and nothing is refreshed.
     */
    private void evaluateDistance() {
        // get distance from run model
        dataManager.getRunById(runId).compose(RxUtils.scheduleObservable())
                .subscribe(new Action1<Run>() {
                    @Override
                    public void call(Run run) {
                        selectedDistanceInMeterOrYard = run.getDistance();
                        refreshLayout();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, throwable.getMessage(), throwable);
                    }
                });
    }

    @OnClick(R.id.manual_logging_duration_value)
    public void onDurationClicked() {
        openDurationPicker();
    }

    @Override
    Observable<CompletedEntity> getUploadObservable() {
        // Milliseconds become whole seconds, e.g. 1,500,000,123,456 ms gives 1,500,000,123 s, then
        // narrowed to int.
        int completedAt = (int) TimeUnit.MILLISECONDS.toSeconds(getUnitDate().getTimeInMillis());
        CompletedDistanceRunRequest.Builder builder = new CompletedDistanceRunRequest.Builder(runId, getDurationInSeconds(), false);
        builder.completedAt(completedAt);
        // A trainingsId of zero or less means a standalone log, so no coach week goes into the
        // request.
        if (trainingsId > 0) {
            builder.fromCoachWeek(trainingsId);
        }
        return dataManager.uploadDistanceRun(builder.build());
    }

    @Override
    void launchSharingScreen(CompletedEntity result) {
        SharingCompletedEntity base = result.toSharingCompletedEntity();
        // The tab is the coach tab when logged from a coach week and the distances tab otherwise.
        // It goes into the finish intent used after sharing.
        int selectTab = TrainingActivity.TAB_DISTANCES;
        if (trainingsId > 0) {
            selectTab = TrainingActivity.TAB_COACH;
        }
        SharingCompletedEntity builder = base.buildUpon()
                .name(runName)
                .time(getDurationInSeconds())
                .formattedDistance(distanceFormatter.localizeRunTitle(result.distance()))
                .build();

        // The sharing activity gets the endpoint path and a finish intent for the chosen tab, and
        // this screen finishes right after starting it.
        Intent intent = DranolioSharingActivity.newIntent(context,
                "running/api/v2/users/me/completed/runs/",
                builder,
                IntentUtils.createFinishIntent(context, selectTab));
        context.startActivity(intent);
        context.finish();
    }

    @Override
    void onSave() {
        if (doUpload()) {
            tracker.sendEventWithLabel("Training",
                    "training_logrun_distances_save",
                    runName);
        }
    }

    @Override
    protected boolean isInputValid() {
        // Only the duration is checked, since the distance comes from the stored run and not from
        // user input.
        return getDurationInSeconds() > 0;
    }

    @Override
    protected void updateDistance(RunLogModel result) {
        // Uses the distance loaded in evaluateDistance, localized as a run title.
        result.distance = distanceFormatter.localizeRunTitle(selectedDistanceInMeterOrYard);
    }

    @Override
    int getLogView() {
        return R.layout.layout_log_run;
    }

}
