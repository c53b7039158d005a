/*
 * Decides whether to show the campaign popup and reports what the user does with it.
 * showIfNecessary fetches campaign items for the injected locale through RetrofitCampaignPopupApi
 * and shows a CampaignPopupFragment on the main thread when the list is not empty. The close and
 * action handlers each send a tracking event and then PATCH a clicked status for the item id. The
 * isCampaignPopupFetched flag is the only mutable state, and it gates every later fetch.
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.view.CampaignPopupFragment;
import com.dranolio.core.util.LogHelper;
import com.dranolio.core.util.network.ConnectivityUtils;
import com.dranolio.core.util.tracking.Category;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.google.common.collect.ImmutableList;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;

public class CampaignPopupManager {

    private static final String CLICKED = "clicked";

    private final RetrofitCampaignPopupApi retrofitCampaignPopupApi;
    private final DranolioTracking tracking;
    private final String locale;

    /**
     * Set before the request starts, so a second call while the request is running returns early.
     * Only an error resets it, so an empty or successful result blocks any further fetch by this
     * instance.
     */
    private boolean isCampaignPopupFetched = false;

    @Inject
    public CampaignPopupManager(RetrofitCampaignPopupApi retrofitCampaignPopupApi,
            DranolioTracking tracking,
            @Named String locale) {
        this.retrofitCampaignPopupApi = retrofitCampaignPopupApi;
        this.tracking = tracking;
        this.locale = locale;
    }

    public void showIfNecessary(final RxAppCompatActivity activity) {
        // Being offline returns without setting the flag, so a later call can still fetch.
        if (isCampaignPopupAlreadyFetched() || !ConnectivityUtils.isOnline(activity)) {
            return;
        }
        isCampaignPopupFetched = true;

        // Bound to the activity's DESTROY event, so results stop being delivered once the activity
        // is destroyed.
        getPopupContent().compose(activity.<ImmutableList<CampaignPopupItem>>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // allow a new fetch after a failed one
                        isCampaignPopupFetched = false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ImmutableList<CampaignPopupItem>>() {
                    @Override
                    public void call(ImmutableList<CampaignPopupItem> campaignPopupItems) {
                        if (!campaignPopupItems.isEmpty()) {
                            CampaignPopupFragment.newInstance(campaignPopupItems).show(activity.getSupportFragmentManager(), null);
                        }
                    }
                }, LogHelper.loggingAction());
    }

    public void onCloseClicked(CampaignPopupItem item) {
        tracking.trackEvent(Category.CAMPAIGN_POPUP, item.getCloseButtonTrackingEvent());
        updatePopupStatusClicked(item.getId());
    }

    public void onActionClicked(CampaignPopupInformation.Link link, int id) {
        tracking.trackEvent(Category.CAMPAIGN_POPUP, link.trackingEvent());
        updatePopupStatusClicked(id);
    }

    private boolean isCampaignPopupAlreadyFetched() {
        return isCampaignPopupFetched;
    }

    private Observable<ImmutableList<CampaignPopupItem>> getPopupContent() {
        return retrofitCampaignPopupApi.getPopupContent("android", locale);
    }

    /**
     * Fire-and-forget: the result is ignored and errors only reach LogHelper.loggingAction().
     */
    private void updatePopupStatusClicked(int id) {
        retrofitCampaignPopupApi.updatePopupStatus(id, CLICKED)
                .subscribe(Actions.empty(), LogHelper.loggingAction());
    }
}
