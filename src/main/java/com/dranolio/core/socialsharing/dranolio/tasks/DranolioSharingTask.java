/*
 * Sends a share to the backend as one Rx chain. With an image, it fetches a UserFile, uploads the
 * image against it, and then updates the completed entity with that file's id. With only a
 * comment, it updates the entity directly.
 */
package com.dranolio.core.socialsharing.dranolio.tasks;

import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.Task;
import com.dranolio.core.socialsharing.dranolio.models.UserFile;
import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.core.socialsharing.util.Utils;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

public class DranolioSharingTask implements Task<Void> {

  private final DranolioSharingApi api;
  private final String path;
  private final int completedEntityId;
  @Nullable private final File imageFile;
  @Nullable private final String comment;

  public DranolioSharingTask(DranolioSharingApi api, String path, int completedEntityId,
      @Nullable File imageFile, @Nullable String comment) {
    this.api = api;
    this.path = path;
    this.completedEntityId = completedEntityId;
    this.imageFile = imageFile;
    this.comment = comment;
  }

  @Override public Observable<Void> execute() {
    // With no image and a comment that Utils.isNullOrEmpty rejects, there is nothing to send, so
    // one null item is emitted and the api is not called.
    if (imageFile == null && Utils.isNullOrEmpty(comment)) {
      return Observable.just(null);
    } else if (imageFile != null) {
      // upload image if imageFile is present and then update the entity
      return api.userFile()
          .flatMap(uploadImage(imageFile))
          .flatMap(updateCompletedEntity(path, completedEntityId, comment));
    } else {
      // just update the entity
      return api.updateCompletedEntity(path, completedEntityId, null, comment);
    }
  }

  private Func1<UserFile, Observable<UserFile>> uploadImage(final File imageFile) {
    return new Func1<UserFile, Observable<UserFile>>() {
      @Override public Observable<UserFile> call(final UserFile userFile) {
        // The upload's Void result is swapped for the UserFile it was given, so the next step
        // receives the file whose id it sends; that step runs once for each item the upload emits.
        return api.uploadImage(userFile, imageFile).flatMap(new Func1<Void, Observable<UserFile>>() {
          @Override public Observable<UserFile> call(Void aVoid) {
            return Observable.just(userFile);
          }
        });
      }
    };
  }

  /**
   * The trainingId parameter receives the completed entity id that execute passes in.
   */
  private Func1<UserFile, Observable<Void>> updateCompletedEntity(final String path,
      final int trainingId, @Nullable final String comment) {
    return new Func1<UserFile, Observable<Void>>() {
      @Override public Observable<Void> call(UserFile userFile) {
        return api.updateCompletedEntity(path, trainingId, userFile.id(), comment);
      }
    };
  }
}
