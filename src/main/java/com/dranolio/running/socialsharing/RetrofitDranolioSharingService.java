/*
 * Retrofit endpoints for the sharing backend: one POST that returns an upload target, and one
 * PATCH whose full relative path is passed at call time.
 */
package com.dranolio.running.socialsharing;

import com.dranolio.core.socialsharing.dranolio.models.UserFile;
import com.dranolio.running.socialsharing.models.UpdateCompletedEntityRequest;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface RetrofitDranolioSharingService {

    /**
     * Prefixes end in a slash so an id can be appended directly.
     */
    String UPDATE_RUN_PATH = "running/api/v2/users/me/completed/runs/";
    String UPDATE_FREE_RUN_PATH = "running/api/v2/users/me/completed/freeruns/";
    String UPDATE_WORKOUT_PATH = "running/api/v2/users/me/completed/workouts/";


    @POST("running/api/v1/users/me/files")
    Observable<UserFile> userFileUploadUrl();

    @PATCH
    Observable<Void> updateCompletedEntity(@Url String path, @Body UpdateCompletedEntityRequest requestBody);

}
