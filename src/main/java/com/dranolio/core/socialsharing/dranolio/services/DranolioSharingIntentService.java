/*
 * Performs one sharing request per intent on the service's worker thread. A caller builds the
 * intent with newIntent, which packs a path, an entity id, an optional image path, an optional
 * comment and a delete flag. onHandleIntent unpacks these, builds a DranolioSharingTask with the
 * injected api and subscribes to its execute() result. onCreate must run first, because it fills
 * dranolioSharingApi through the injector built by the application. Failures are only logged, and
 * the image may be deleted once the task completes.
 */
package com.dranolio.core.socialsharing.dranolio.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dranolio.core.socialsharing.SocialSharingClient;
import com.dranolio.core.socialsharing.dranolio.DranolioSharingIntentServiceInjector;
import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.core.socialsharing.dranolio.tasks.DranolioSharingTask;
import com.dranolio.core.socialsharing.util.Utils;

import java.io.File;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;

public class DranolioSharingIntentService extends IntentService {

    /**
     * Stays null until onCreate runs the injector, so onHandleIntent relies on that ordering.
     */
    @Inject
    DranolioSharingApi dranolioSharingApi;

    private static final String PATH_EXTRA = "PATH_EXTRA";
    private static final String COMPLETED_ENTITY_ID_EXTRA = "COMPLETED_ENTITY_ID_EXTRA";
    private static final String IMAGE_FILE_PATH_EXTRA = "IMAGE_FILE_PATH_EXTRA";
    private static final String COMMENT_EXTRA = "COMMENT_EXTRA";
    private static final String DELETE_IMAGE_EXTRA = "DELETE_IMAGE_EXTRA";

    /**
     * IntentService uses this name for its worker thread.
     */
    public DranolioSharingIntentService() {
        super(DranolioSharingIntentService.class.getSimpleName());
    }

    /**
     * The image is stored as its absolute path and rebuilt as a File on the receiving side; a null
     * imageFile leaves that extra absent, and a null comment is stored as null.
     */
    public static Intent newIntent(Context context, String path,
                                   int completedEntityId, @Nullable File imageFile,
                                   @Nullable String comment, boolean deleteImage) {
        Intent intent = new Intent(context, DranolioSharingIntentService.class);
        intent.putExtra(PATH_EXTRA, path);
        intent.putExtra(COMPLETED_ENTITY_ID_EXTRA, completedEntityId);

        if (imageFile != null) {
            intent.putExtra(IMAGE_FILE_PATH_EXTRA, imageFile.getAbsolutePath());
        }

        intent.putExtra(COMMENT_EXTRA, comment);
        intent.putExtra(DELETE_IMAGE_EXTRA, deleteImage);

        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = Utils.checkNotNull(intent.getStringExtra(PATH_EXTRA));
        // A missing id reads back as 0.
        int completedEntityId = intent.getIntExtra(COMPLETED_ENTITY_ID_EXTRA, 0);
        String imageFilePath = intent.getStringExtra(IMAGE_FILE_PATH_EXTRA);
        String comment = intent.getStringExtra(COMMENT_EXTRA);
        final boolean deleteImage = intent.getBooleanExtra(DELETE_IMAGE_EXTRA, false);

        File imageFile = null;
        if (imageFilePath != null) {
            imageFile = new File(imageFilePath);
        }
        // The anonymous completion callback below needs a final reference, so the possibly
        // reassigned imageFile is copied here.
        final File file = imageFile;

        DranolioSharingTask task = new DranolioSharingTask(dranolioSharingApi, path,
                completedEntityId, file, comment);


        // Emitted items are ignored; only the error and completion outcomes matter here.
        task.execute().subscribe(
                Actions.empty(),
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // sharing failures are logged
                        Log.e(DranolioSharingIntentService.class.getSimpleName(),
                                "Sharing failed", throwable);
                    }
                },
                new Action0() {
                    // Runs only on successful completion, so a failed share keeps the image even
                    // when deleteImage is true.
                    @Override
                    public void call() {
                        if (deleteImage && file != null) {
                            file.delete();
                        }
                    }
                }
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Throws ClassCastException unless the Application subclass implements
        // SocialSharingClient.
        SocialSharingClient socialSharingClient = (SocialSharingClient) getApplication();
        DranolioSharingIntentServiceInjector dranolioSharingIntentServiceInjector =
                socialSharingClient.build(this);
        // Runs in onCreate, before any intent is handled, so dranolioSharingApi is set when
        // onHandleIntent runs.
        dranolioSharingIntentServiceInjector.inject(this);
    }
}
