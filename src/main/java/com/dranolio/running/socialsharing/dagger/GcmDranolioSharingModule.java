/*
 * Each binding is @PerService, so within one component the task service, the Retrofit-created
 * sharing service and the API implementation are each reused rather than rebuilt. Retrofit itself
 * is not provided here and comes from the enclosing graph.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;
import com.dranolio.running.core.dagger.PerService;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Supplies one GcmDranolioSharingTaskService scope with the service itself, the Retrofit sharing
 * service and the sharing API.
 */
@Module
public class GcmDranolioSharingModule {

    private final GcmDranolioSharingTaskService service;

    /**
     * The service passed here is the one every injection in this component receives.
     */
    public GcmDranolioSharingModule(GcmDranolioSharingTaskService service) {
        this.service = service;
    }

    @Provides
    @PerService
    GcmDranolioSharingTaskService provideGcmDranolioSharingTaskService() {
        return service;
    }

    @Provides
    @PerService
    RetrofitDranolioSharingService provideRetrofitDranolioSharingService(Retrofit retrofit) {
        // Same binding as in DranolioSharingIntentServiceModule, declared again for this
        // component.
        return retrofit.create(RetrofitDranolioSharingService.class);
    }

    @Provides
    @PerService
    DranolioSharingApi provideDranolioSharingApi(RetrofitDranolioSharingApi retrofitDranolioSharingApi) {
        return retrofitDranolioSharingApi;
    }

}
