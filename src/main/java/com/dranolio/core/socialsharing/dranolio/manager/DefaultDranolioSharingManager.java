/*
 * Implements the save contract by wrapping a session's optional image and comment into a one-off
 * task built by GcmDranolioSharingTaskService.newTask. The task is handed to GcmNetworkManager to
 * run in the background. The caller gets an observable back at once, before that task runs.
 */
package com.dranolio.core.socialsharing.dranolio.manager;

import android.content.Context;
import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;
import com.dranolio.core.socialsharing.util.Utils;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

public class DefaultDranolioSharingManager implements DranolioSharingManager {

    private final Context context;
    private final GcmNetworkManager gcmNetworkManager;

    @Inject public DefaultDranolioSharingManager(Context context, GcmNetworkManager gcmNetworkManager) {
        this.context = context;
        this.gcmNetworkManager = gcmNetworkManager;
    }

    @Override
    public Observable<Void> save(String coachesSessionEnded, int session_id, @Nullable File image, @Nullable String comment, boolean deleteImage) {
        // Nothing is scheduled when there is no image and no non-empty comment. The deleteImage
        // flag alone never triggers a task.
        if (image != null || !Utils.isNullOrEmpty(comment)) {
            // All inputs, including deleteImage, travel inside the task, and the task service
            // decides what to do with them.
            OneoffTask oneoffTask = GcmDranolioSharingTaskService.newTask(coachesSessionEnded, session_id, image, comment, deleteImage);
            gcmNetworkManager.schedule(oneoffTask);
        }
        // The observable emits one null and completes as soon as scheduling has been requested.
        // Subscribers therefore learn nothing about whether the background task later succeeds or
        // fails.
        return Observable.just(null);
    }
}
