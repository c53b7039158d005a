package com.dranolio.core.user.campaign.interfaces;

import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.google.common.collect.ImmutableList;

import rx.Observable;

/**
 * Fetches the active campaigns for a platform and locale, and reports user interaction with a
 * campaign back to the server.
 */
public interface CampaignPopupApi {
    /**
     * Gets a list of active campaigns based on the platform and its locale.
     *
     * @param platform The platform like android
     * @param locale   the locale for the campaigns.
     */
    Observable<ImmutableList<CampaignPopupItem>> getPopupContent(String platform, String locale);

    /**
     * Updates the popup status on the server
     *
     * @param id     id of the campaigns item
     * @param status the status to be updated like - clicked
     */
    Observable<Void> updatePopupStatus(int id, String status);
}
