/*
 * Declares the Rx operations of the sharing backend: fetching a UserFile, uploading an image file
 * against it, and updating a completed entity at a path.
 */
package com.dranolio.core.socialsharing.dranolio.network;

import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.dranolio.models.UserFile;

import java.io.File;

import rx.Observable;

public interface DranolioSharingApi {

  Observable<UserFile> userFile();

  Observable<Void> uploadImage(UserFile userFile, File file);

  Observable<Void> updateCompletedEntity(String path, int completedEntityId,
      @Nullable Integer userFileId,
      @Nullable String comment);
}
