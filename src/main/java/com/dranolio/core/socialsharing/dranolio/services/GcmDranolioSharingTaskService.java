package com.dranolio.core.socialsharing.dranolio.services;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.SocialSharingClient;
import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.core.socialsharing.dranolio.tasks.DranolioSharingTask;
import com.dranolio.core.socialsharing.util.Utils;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;

import java.io.File;

import javax.inject.Inject;

import rx.functions.Action0;

/**
 * Runs the sharing upload in the background, rebuilding a DranolioSharingTask from the extras
 * written by newTask.
 */
public class GcmDranolioSharingTaskService extends GcmTaskService {

  private static final String PATH_ARG = "PATH_ARG";
  private static final String COMPLETED_ENTITY_ID_ARG = "COMPLETED_ENTITY_ID_ARG";
  private static final String IMAGE_FILE_PATH_ARG = "IMAGE_FILE_PATH_ARG";
  private static final String DELETE_IMAGE_ARG = "DELETE_IMAGE_ARG";
  private static final String COMMENT_ARG = "COMMENT_ARG";
  private static final String TAG_PREFIX = "sharing_";

  @Inject DranolioSharingApi dranolioSharingApi;

  @Override
  public void onCreate() {
    // Injection must happen here, before onRunTask reads dranolioSharingApi.
    super.onCreate();
    ((SocialSharingClient) getApplication()).build(this).inject(this);
  }

  @Override
  public int onRunTask(TaskParams taskParams) {
    final String path = Utils.checkNotNull(taskParams.getExtras().getString(PATH_ARG));
    // A missing int in the extras reads as 0 and a missing boolean as false.
    final int completedEntityId = taskParams.getExtras().getInt(COMPLETED_ENTITY_ID_ARG);
    final String capturedImageFilePath = taskParams.getExtras().getString(IMAGE_FILE_PATH_ARG);
    final String comment = taskParams.getExtras().getString(COMMENT_ARG);
    final boolean deleteImage = taskParams.getExtras().getBoolean(DELETE_IMAGE_ARG);
    // No image path in the extras means a comment-only update.
    final File capturedImageFile = capturedImageFilePath != null ? new File(capturedImageFilePath) : null;
    DranolioSharingTask task = new DranolioSharingTask(dranolioSharingApi,
        path, completedEntityId, capturedImageFile, comment);
    try {
      task.execute().doOnCompleted(new Action0() {
        // Only runs on successful completion, so after a failed upload the image file is kept on
        // disk.
        @Override public void call() {
          if (deleteImage && capturedImageFile != null)
            capturedImageFile.delete();
        }
      }).toBlocking().lastOrDefault(null);
    } catch (RuntimeException e) {
      // A failed upload or update is rescheduled by GcmNetworkManager.
      return GcmNetworkManager.RESULT_RESCHEDULE;
    }
    return GcmNetworkManager.RESULT_SUCCESS;
  }

  /**
   * Creates a new task for uploading image to the Dranolio SharingApi using the GcmNetworkManager.
   *
   * @param path The path of the endpoint to update.
   * @param completedEntityId The id of the entity to update.
   * @param capturedImageFile The file you want to upload.
   * @param comment The endpoints supports adding a comment, can be null.
   * @param deleteImage If true the image file will be deleted after processing.
   */
  public static OneoffTask newTask(String path, int completedEntityId,
      @Nullable File capturedImageFile, @Nullable String comment, boolean deleteImage) {
    Bundle extras = new Bundle();
    // Extras are the only state that survives until onRunTask, so every argument must go into the
    // bundle.
    extras.putString(PATH_ARG, path);
    extras.putInt(COMPLETED_ENTITY_ID_ARG, completedEntityId);
    if (capturedImageFile != null) {
      // The absolute path lets onRunTask rebuild the File later, after the caller is gone.
      extras.putString(IMAGE_FILE_PATH_ARG, capturedImageFile.getAbsolutePath());
    }
    extras.putBoolean(DELETE_IMAGE_ARG, deleteImage);
    // Stored even when null; getString then reads it back as null.
    extras.putString(COMMENT_ARG, comment);
    // Persisted across device reboots and run within 0 to 60 seconds; the millisecond timestamp
    // gives each task its own tag.
    return new OneoffTask.Builder()
        .setService(GcmDranolioSharingTaskService.class)
        .setPersisted(true)
        .setExecutionWindow(0, 60)
        .setTag(TAG_PREFIX + System.currentTimeMillis())
        .setExtras(extras)
        .build();
  }
}
