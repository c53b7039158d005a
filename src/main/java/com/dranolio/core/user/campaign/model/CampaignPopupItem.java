package com.dranolio.core.user.campaign.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * This model represents a campaign item
 */
@AutoValue
public abstract class CampaignPopupItem implements Parcelable {

    /**
     * Gson cannot instantiate this abstract type itself, so this adapter builds the instances.
     */
    public static TypeAdapter<CampaignPopupItem> typeAdapter(Gson gson) {
        return new $AutoValue_CampaignPopupItem.GsonTypeAdapter(gson);
    }

    /**
     * The unique id of the item.
     */
    @SerializedName("id")
    public abstract int getId();

    /**
     * the images of the popup.
     */
    @SerializedName("images")
    public abstract ItemImage getItemImage();

    /**
     * the title of the popup
     */
    @SerializedName("title")
    public abstract String getTitle();

    /**
     * the text of the popup
     */
    @SerializedName("text")
    public abstract String getText();

    /**
     * the what's new text of the popup
     */
    @SerializedName("whats_new_text")
    public abstract String getWhatsNewText();

    /**
     * link text
     */
    @SerializedName("link_text")
    @Nullable
    protected abstract String getNullableLinkText();

    /**
     * Absent when no link text is set. The nullable getter stays protected, so callers go through
     * this Optional.
     */
    public final Optional<String> getLinkText() {
        return Optional.fromNullable(getNullableLinkText());
    }

    /**
     * link url
     */
    @SerializedName("link_url")
    @Nullable
    protected abstract String getNullableLinkUrl();

    /**
     * Absent when no link URL is set.
     */
    public final Optional<String> getLinkUrl() {
        return Optional.fromNullable(getNullableLinkUrl());
    }

    /**
     * whether a button is used for the link
     */
    @SerializedName("uses_button_for_link")
    public abstract Boolean getUsesButtonForLink();

    /**
     * whether action buttons are used
     */
    @SerializedName("uses_action_button")
    public abstract Boolean getUsesActionButtons();

    /**
     * the tracking event for the link button.
     */
    @SerializedName("ga_tracking_event_for_link_button")
    @Nullable
    protected abstract String getNullableLinkButtonTrackingEvent();

    /**
     * Absent when no tracking event is set for the link button.
     */
    public final Optional<String> getLinkButtonTrackingEvent() {
        return Optional.fromNullable(getNullableLinkButtonTrackingEvent());
    }

    /**
     * the tracking event for close button.
     */
    @SerializedName("ga_tracking_event_for_close_button")
    public abstract String getCloseButtonTrackingEvent();

    /**
     * the theme of popup.
     */
    @SerializedName("theme")
    protected abstract String getStringTheme();

    /**
     * Matching ignores case, and an unknown string falls back to BODYWEIGHT instead of failing.
     */
    public final CampaignPopupTheme getTheme(){
        return CampaignPopupTheme.getCampaignTheme(getStringTheme());
    }

    /**
     * URLs of the popup image in three sizes, read from the "images" object.
     */
    @AutoValue
    public static abstract class ItemImage implements Parcelable {

        public static TypeAdapter<ItemImage> typeAdapter(Gson gson) {
            return new $AutoValue_CampaignPopupItem_ItemImage.GsonTypeAdapter(gson);
        }

        /**
         * small image
         */
        @SerializedName("small")
        public abstract String getSmall();

        /**
         * medium image
         */
        @SerializedName("medium")
        public abstract String getMedium();

        /**
         * large image
         */
        @SerializedName("large")
        public abstract String getLarge();

    }
}
