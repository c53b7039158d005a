/*
 * Binds the sharing API for the intent-service component. The Retrofit service is created from a
 * Retrofit supplied elsewhere in the graph, and DranolioSharingApi is bound to
 * RetrofitDranolioSharingApi, each kept once per service scope.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.network.DranolioSharingApi;
import com.dranolio.running.core.dagger.PerService;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingApi;
import com.dranolio.running.socialsharing.RetrofitDranolioSharingService;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class DranolioSharingIntentServiceModule {

    @Provides
    @PerService
    RetrofitDranolioSharingService provideRetrofitDranolioSharingService(Retrofit retrofit) {
        return retrofit.create(RetrofitDranolioSharingService.class);
    }

    @Provides
    @PerService
    DranolioSharingApi provideDranolioSharingApi(RetrofitDranolioSharingApi retrofitDranolioSharingApi) {
        return retrofitDranolioSharingApi;
    }

}
