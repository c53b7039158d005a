/*
 * Logs a free run, where the user enters both duration and distance with pickers. Saving uploads a
 * free-run request with the entered duration, distance and completion time, and sends an analytics
 * event labelled with FREERUN only when doUpload reports true. launchSharingScreen hands the
 * uploaded result to the sharing screen before closing this one.
 */
package com.dranolio.running.runningtool.menu;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.IntentUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

public class FreeRunLogUnitHandler extends RunLogUnitHandler {

    public static final String FREERUN = "freerun";
    /**
     * Filled by FreeRunLogUnitHandler_MembersInjector after the base members, when the constructor
     * calls inject.
     */
    @Inject GATracker tracker;

    public FreeRunLogUnitHandler(Context context, int trainingsId) {
        super(context, trainingsId);
        BaseApplication.get(context).appInjector().inject(this);
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @OnClick(R.id.manual_logging_duration_value)
    public void onDurationClicked() {
        openDurationPicker();
    }

    @OnClick(R.id.manual_logging_distance_value)
    public void onDistanceClicked() {
        openDistancePicker();
    }

    @Override
    void onSave() {
        if (doUpload()) {
            tracker.sendEventWithLabel("Training",
                    "training_logrun_distances_save",
                    FREERUN);
        }
    }

    @Override
    Observable<CompletedEntity> getUploadObservable() {
        // Milliseconds to whole seconds, narrowed to int; no coach week is attached here, and
        // trainingsId only reaches the base class.
        int completedAt = (int) TimeUnit.MILLISECONDS.toSeconds(getUnitDate().getTimeInMillis());
        CompletedFreeRunRequest completedFreeRun =
                new CompletedFreeRunRequest.Builder(getDurationInSeconds(), getDistance(), false)
                        .completedAt(completedAt)
                        .build();
        return dataManager.uploadFreeRun(completedFreeRun);
    }

    @Override
    void launchSharingScreen(CompletedEntity result) {
        // The name is always the free-run title string and the result is never marked a personal
        // best, whatever the uploaded entity carries.
        SharingCompletedEntity builder = result.toSharingCompletedEntity().buildUpon()
                .name(context.getString(R.string.fl_mob_run_freerun_title))
                .time(getDurationInSeconds())
                .isPersonalBest(false)
                .formattedDistance(distanceFormatter.localizeRunTitle(result.distance()))
                .build();

        // The tab is always the distances tab here, as for distance runs outside a coach week.
        Intent intent = DranolioSharingActivity.newIntent(context, "running/api/v2/users/me/completed/freeruns/", builder, IntentUtils.createFinishIntent(context,
                TrainingActivity.TAB_DISTANCES));
        // Sharing takes over and this screen finishes right after starting it.
        context.startActivity(intent);
        context.finish();
    }

    @Override
    int getLogView() {
        return R.layout.layout_log_run;
    }

}
