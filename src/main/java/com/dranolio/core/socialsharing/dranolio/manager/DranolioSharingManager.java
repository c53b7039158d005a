/*
 * Declares saving a finished session's optional image and comment, with an Observable<Void> for
 * the caller to subscribe to.
 */
package com.dranolio.core.socialsharing.dranolio.manager;

import android.support.annotation.Nullable;

import java.io.File;

import rx.Observable;

public interface DranolioSharingManager {

    Observable<Void> save(String coachesSessionEnded, int session_id, @Nullable File image, @Nullable String comment, boolean deleteImage);

}
