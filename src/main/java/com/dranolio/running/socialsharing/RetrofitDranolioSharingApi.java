/*
 * Implements the sharing API over Retrofit. userFile asks the backend for an upload target, and
 * uploadImage posts a JPEG to that target as a multipart form built from the returned form data.
 * updateCompletedEntity patches a completed entity with an image path. A UserFile from userFile is
 * therefore needed before uploadImage can be called.
 */
package com.dranolio.running.socialsharing;

import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.dranolio.models.UploadFormData;
import com.dranolio.core.socialsharing.dranolio.models.UserFile;
import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.running.socialsharing.models.UpdateCompletedEntityRequest;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public class RetrofitDranolioSharingApi implements DranolioSharingApi {

    private interface RetrofitAmazonUploadService {
        @POST("/")
        Observable<Void> uploadFile(@Body RequestBody uploadable);
    }

    private final RetrofitDranolioSharingService dranolioSharingService;

    @Inject
    public RetrofitDranolioSharingApi(RetrofitDranolioSharingService dranolioSharingService) {
        this.dranolioSharingService = dranolioSharingService;
    }

    @Override
    public Observable<UserFile> userFile() {
        return dranolioSharingService.userFileUploadUrl();
    }

    @Override
    public Observable<Void> uploadImage(final UserFile userFile, final File file) {
        // A separate Retrofit is built on each upload because the target URL comes from the
        // UserFile, not from the injected service's base URL; the relative "/" in the upload
        // interface resolves against it.
        final RetrofitAmazonUploadService retrofitAmazonUploadService = new Retrofit.Builder()
            .baseUrl(userFile.uploadUrl())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(RetrofitAmazonUploadService.class);
        final UploadFormData uploadFormData = userFile.uploadFormData();
        final MediaType jpgImage = MediaType.parse("image/jpeg");
        // OkHttp reads the file when the request body is written, not here.
        final RequestBody fileRequestBody = RequestBody.create(jpgImage, file);

        // Field names follow the S3 browser POST form, and the file part comes after all others
        // since S3 ignores fields placed after the file.
        MultipartBody multipartBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("key", uploadFormData.key())
            .addFormDataPart("acl", uploadFormData.acl())
            .addFormDataPart("success_action_status", uploadFormData.successActionStatus())
            .addFormDataPart("policy", uploadFormData.policy())
            .addFormDataPart("x-amz-credential", uploadFormData.xAmzCredential())
            .addFormDataPart("x-amz-algorithm", uploadFormData.xAmzAlgorithm())
            .addFormDataPart("x-amz-date", uploadFormData.xAmzDate())
            .addFormDataPart("x-amz-signature", uploadFormData.xAmzSignature())
            .addFormDataPart("Content-Type", "image/jpeg")
            .addFormDataPart("file", null, fileRequestBody)
            .build();

        return retrofitAmazonUploadService.uploadFile(multipartBody);
    }

    @Override
    public Observable<Void> updateCompletedEntity(String pathPrefix, int id, @Nullable Integer completedEntityId, @Nullable String imagePath) {
        // The id is appended to the prefix, so UPDATE_RUN_PATH with id 42 gives
        // running/api/v2/users/me/completed/runs/42. That path is sent via @Url against the
        // service's base URL.
        return dranolioSharingService.updateCompletedEntity(pathPrefix + id, new UpdateCompletedEntityRequest(completedEntityId, imagePath));
    }
}
