package com.dranolio.core.socialsharing;

import android.support.annotation.NonNull;

import com.dranolio.core.socialsharing.dranolio.DranolioSharingInjector;
import com.dranolio.core.socialsharing.dranolio.DranolioSharingIntentServiceInjector;
import com.dranolio.core.socialsharing.dranolio.GcmDranolioSharingInjector;
import com.dranolio.core.socialsharing.dranolio.services.DranolioSharingIntentService;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;

/**
 * The two build overloads are chosen by argument type: one injector is scoped to an activity, the
 * other to the GCM task service.
 */
public interface SocialSharingClient {

    /**
     * Builds a new DranolioSharingInjector.
     *
     * @param baseActivity The activity the injector is built for
     * @return Usable DranolioSharingInjector instance
     */
    DranolioSharingInjector build(BaseActivity baseActivity);

    /**
     * Builds a new {@link GcmDranolioSharingInjector}.
     *
     * @param service The task service the injector is built for
     */
    GcmDranolioSharingInjector build(@NonNull GcmDranolioSharingTaskService service);

    /**
     * Builds a new {@link DranolioSharingIntentServiceInjector}.
     */
    DranolioSharingIntentServiceInjector build(@NonNull DranolioSharingIntentService service);
}
