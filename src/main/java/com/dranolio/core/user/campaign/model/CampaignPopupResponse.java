/*
 * Wire model for the campaign list response; UNWRAP_FUNCTION lets an Rx chain map it straight to
 * its items.
 */
package com.dranolio.core.user.campaign.model;

import com.google.common.collect.ImmutableList;
import com.google.gson.annotations.SerializedName;

import rx.functions.Func1;

public class CampaignPopupResponse {
    /**
     * Stateless, so one shared instance serves every chain.
     */
    public static final Func1<CampaignPopupResponse, ImmutableList<CampaignPopupItem>> UNWRAP_FUNCTION = new Func1<CampaignPopupResponse, ImmutableList<CampaignPopupItem>>() {
        @Override
        public ImmutableList<CampaignPopupItem> call(CampaignPopupResponse response) {
            return response.getCampaignItems();
        }
    };

    @SerializedName("campaigns")
    private CampaignPopupItem[] campaignItems;

    /**
     * Returns the campaign popup items, or an empty list if the response contained none.
     *
     * @return ImmutableList<CampaignPopupItem>
     */
    public ImmutableList<CampaignPopupItem> getCampaignItems() {
        // A missing "campaigns" key gives an empty list. Otherwise the array is copied, and
        // ImmutableList.copyOf throws NullPointerException on a null element.
        return campaignItems == null ? ImmutableList.<CampaignPopupItem>of() : ImmutableList.copyOf(campaignItems);
    }
}
