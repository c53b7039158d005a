/*
 * Describes the content of one campaign popup view and builds its immutable instances. Both create
 * overloads end in AutoValue_CampaignPopupInformation; the shorter one passes no link.
 */
package com.dranolio.core.user.campaign.model;

import com.google.auto.value.AutoValue;
import com.google.common.base.Optional;

/**
 * This model represent the campaign content view
 */
@AutoValue
public abstract class CampaignPopupInformation {

    /**
     * The unique id of the item.
     */
    public abstract int id();

    /**
     * Url of remote image resource.
     */
    public abstract String imageSource();

    public abstract String headerText();

    public abstract String smallHeaderText();

    public abstract String contentText();

    public abstract Optional<Link> link();

    public abstract CampaignPopupTheme theme();

    public static CampaignPopupInformation create(
            int id,
            String imageSource,
            String headerText,
            String smallHeaderText,
            String contentText,
            Link link,
            CampaignPopupTheme theme
    ) {
        // Turns a null link into Optional.absent(), so the holder's non-null check passes when no
        // link is given.
        Optional<Link> links = Optional.fromNullable(link);
        return new AutoValue_CampaignPopupInformation(
                id,
                imageSource,
                headerText,
                smallHeaderText,
                contentText,
                links,
                theme);
    }

    public static CampaignPopupInformation create(
            int id,
            String imageSource,
            String headerText,
            String smallHeaderText,
            String contentText,
            CampaignPopupTheme theme
    ) {
        // Delegates with a null link, which becomes an absent Optional.
        return create(id, imageSource, headerText, smallHeaderText, contentText, null, theme);
    }

    /**
     * This model represent the link content view
     */
    @AutoValue
    public static abstract class Link {

        public abstract String text();

        public abstract String url();

        public abstract String trackingEvent();

        /**
         * The parameter order is text, trackingEvent, url, not the accessor order of text, url,
         * trackingEvent. A caller that follows the accessor order would swap the URL and the
         * tracking event.
         */
        public static Link create(String text, String trackingEvent, String url) {
            return new AutoValue_CampaignPopupInformation_Link(text, trackingEvent, url);
        }
    }
}
