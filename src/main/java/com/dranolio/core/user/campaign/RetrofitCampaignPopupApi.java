/*
 * Implements CampaignPopupApi over Retrofit. The constructor builds the HTTP service and an
 * ErrorResponse body converter from the same authorized Retrofit instance. Both calls wrap a
 * service request with DranolioApiExceptionFunc1 error mapping and RxSchedulerUtil's IO
 * schedulers. The returned observables are cold, so no request is sent until a caller subscribes.
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.interfaces.CampaignPopupApi;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.model.CampaignPopupResponse;
import com.dranolio.core.user.campaign.model.UpdatePopupStatusRequest;
import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.annotation.Annotation;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.Observable;

public class RetrofitCampaignPopupApi implements CampaignPopupApi {

    private final RetrofitService retrofitService;
    private final Converter<ResponseBody, ErrorResponse> errorConverter;

    @Inject
    public RetrofitCampaignPopupApi(@Authorized Retrofit retrofit) {
        this.retrofitService = retrofit.create(RetrofitService.class);
        // Converter for error bodies; it is handed to each DranolioApiExceptionFunc1 so that
        // failed responses can be read as ErrorResponse.
        this.errorConverter = retrofit.responseBodyConverter(
                ErrorResponse.class, new Annotation[0]);
    }

    @Override
    public Observable<ImmutableList<CampaignPopupItem>> getPopupContent(String platform, String locale) {
        Preconditions.checkNotNull(locale);
        Preconditions.checkNotNull(platform);

        DranolioApiExceptionFunc1 onErrorFunction = DranolioApiExceptionFunc1.newInstance(errorConverter);
        // The map runs before onErrorResumeNext, so a failure while unwrapping goes through the
        // same error function as an HTTP failure. When called from CampaignPopupManager, the path
        // becomes campaigns/android/ followed by the locale.
        return retrofitService.getPopupContent(platform, locale)
                .map(CampaignPopupResponse.UNWRAP_FUNCTION)
                .onErrorResumeNext(onErrorFunction)
                .compose(RxSchedulerUtil.applyIoSchedulers());

    }

    @Override
    public Observable<Void> updatePopupStatus(int id, String status) {
        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(status);

        DranolioApiExceptionFunc1 onErrorFunction = DranolioApiExceptionFunc1.newInstance(errorConverter);
        // The id and status travel in the PATCH body rather than in the path.
        return retrofitService.updatePopupStatus(new UpdatePopupStatusRequest(id, status))
                .onErrorResumeNext(onErrorFunction)
                .compose(RxSchedulerUtil.applyIoSchedulers());
    }

    public interface RetrofitService {

        @GET("user/v1/marketing/campaigns/{platform}/{locale}")
        Observable<CampaignPopupResponse> getPopupContent(
                @Path("platform") String platform,
                @Path("locale") String locale
        );

        /**
         * Both paths have no leading slash, so Retrofit resolves them against its base URL.
         */
        @PATCH("user/v1/marketing/campaigns/update")
        Observable<Void> updatePopupStatus(@Body UpdatePopupStatusRequest popupStatusRequest);
    }
}
