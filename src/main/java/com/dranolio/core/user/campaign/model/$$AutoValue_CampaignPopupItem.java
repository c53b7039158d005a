/*
 * Immutable value holder behind CampaignPopupItem. The constructor stores twelve fields and
 * rejects null for every one except the three nullable link fields, so the getters, equals and
 * hashCode can call methods on the other fields without null checks. The @SerializedName
 * annotations repeat the JSON keys declared on CampaignPopupItem. equals and hashCode cover all
 * twelve fields, with null-aware handling only for the link text, the link URL and the link-button
 * tracking event.
 */
package com.dranolio.core.user.campaign.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come from a subclass that calls this constructor.
 */
abstract class $$AutoValue_CampaignPopupItem extends CampaignPopupItem {
  private final int id;
  private final CampaignPopupItem.ItemImage itemImage;
  private final String title;
  private final String text;
  private final String whatsNewText;
  private final String nullableLinkText;
  private final String nullableLinkUrl;
  /**
   * These are boxed Booleans, so the constructor must check them for null like the Strings.
   */
  private final Boolean usesButtonForLink;
  private final Boolean usesActionButtons;
  private final String nullableLinkButtonTrackingEvent;
  private final String closeButtonTrackingEvent;
  private final String stringTheme;

  $$AutoValue_CampaignPopupItem(
      final int id,
      final CampaignPopupItem.ItemImage itemImage,
      final String title,
      final String text,
      final String whatsNewText,
      @Nullable final String nullableLinkText,
      @Nullable final String nullableLinkUrl,
      final Boolean usesButtonForLink,
      final Boolean usesActionButtons,
      @Nullable final String nullableLinkButtonTrackingEvent,
      final String closeButtonTrackingEvent,
      final String stringTheme) {
    this.id = id;
    // A null required argument fails at once with a NullPointerException whose message names the
    // field, for example "Null itemImage".
    if (itemImage == null) {
      throw new NullPointerException("Null itemImage");
    }
    this.itemImage = itemImage;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (whatsNewText == null) {
      throw new NullPointerException("Null whatsNewText");
    }
    this.whatsNewText = whatsNewText;
    // The three link values may be null; CampaignPopupItem exposes them as Optional through
    // getLinkText, getLinkUrl and getLinkButtonTrackingEvent.
    this.nullableLinkText = nullableLinkText;
    this.nullableLinkUrl = nullableLinkUrl;
    if (usesButtonForLink == null) {
      throw new NullPointerException("Null usesButtonForLink");
    }
    this.usesButtonForLink = usesButtonForLink;
    if (usesActionButtons == null) {
      throw new NullPointerException("Null usesActionButtons");
    }
    this.usesActionButtons = usesActionButtons;
    this.nullableLinkButtonTrackingEvent = nullableLinkButtonTrackingEvent;
    if (closeButtonTrackingEvent == null) {
      throw new NullPointerException("Null closeButtonTrackingEvent");
    }
    this.closeButtonTrackingEvent = closeButtonTrackingEvent;
    if (stringTheme == null) {
      throw new NullPointerException("Null stringTheme");
    }
    this.stringTheme = stringTheme;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("images")
  @Override
  public CampaignPopupItem.ItemImage getItemImage() {
    return itemImage;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("text")
  @Override
  public String getText() {
    return text;
  }

  @SerializedName("whats_new_text")
  @Override
  public String getWhatsNewText() {
    return whatsNewText;
  }

  @SerializedName("link_text")
  @Nullable
  @Override
  protected String getNullableLinkText() {
    // Protected: code outside the model package and its subclasses reads this value through the
    // Optional-returning getLinkText.
    return nullableLinkText;
  }

  @SerializedName("link_url")
  @Nullable
  @Override
  protected String getNullableLinkUrl() {
    return nullableLinkUrl;
  }

  @SerializedName("uses_button_for_link")
  @Override
  public Boolean getUsesButtonForLink() {
    return usesButtonForLink;
  }

  @SerializedName("uses_action_button")
  @Override
  public Boolean getUsesActionButtons() {
    return usesActionButtons;
  }

  @SerializedName("ga_tracking_event_for_link_button")
  @Nullable
  @Override
  protected String getNullableLinkButtonTrackingEvent() {
    return nullableLinkButtonTrackingEvent;
  }

  @SerializedName("ga_tracking_event_for_close_button")
  @Override
  public String getCloseButtonTrackingEvent() {
    return closeButtonTrackingEvent;
  }

  @SerializedName("theme")
  @Override
  protected String getStringTheme() {
    return stringTheme;
  }

  @Override
  public String toString() {
    // Nullable fields print as "null" through string concatenation.
    return "CampaignPopupItem{"
        + "id=" + id + ", "
        + "itemImage=" + itemImage + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "whatsNewText=" + whatsNewText + ", "
        + "nullableLinkText=" + nullableLinkText + ", "
        + "nullableLinkUrl=" + nullableLinkUrl + ", "
        + "usesButtonForLink=" + usesButtonForLink + ", "
        + "usesActionButtons=" + usesActionButtons + ", "
        + "nullableLinkButtonTrackingEvent=" + nullableLinkButtonTrackingEvent + ", "
        + "closeButtonTrackingEvent=" + closeButtonTrackingEvent + ", "
        + "stringTheme=" + stringTheme
        + "}";
  }

  /**
   * Identity check first, before the field-by-field comparison.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any CampaignPopupItem and reads the other side through getters, so equality does not
    // depend on the concrete class.
    if (o instanceof CampaignPopupItem) {
      CampaignPopupItem that = (CampaignPopupItem) o;
      return (this.id == that.getId())
           && (this.itemImage.equals(that.getItemImage()))
           && (this.title.equals(that.getTitle()))
           && (this.text.equals(that.getText()))
           && (this.whatsNewText.equals(that.getWhatsNewText()))
           && (this.nullableLinkText == null ? that.getNullableLinkText() == null : this.nullableLinkText.equals(that.getNullableLinkText()))
           && (this.nullableLinkUrl == null ? that.getNullableLinkUrl() == null : this.nullableLinkUrl.equals(that.getNullableLinkUrl()))
           && (this.usesButtonForLink.equals(that.getUsesButtonForLink()))
           && (this.usesActionButtons.equals(that.getUsesActionButtons()))
           && (this.nullableLinkButtonTrackingEvent == null ? that.getNullableLinkButtonTrackingEvent() == null : this.nullableLinkButtonTrackingEvent.equals(that.getNullableLinkButtonTrackingEvent()))
           && (this.closeButtonTrackingEvent.equals(that.getCloseButtonTrackingEvent()))
           && (this.stringTheme.equals(that.getStringTheme()));
    }
    // Anything that is not a CampaignPopupItem, including null, is unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field, in the same order as equals, and int
    // overflow wraps silently. With id 5, the first steps give 1 * 1000003 = 1000003, then 1000003
    // ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    // The id is XORed in as the raw int rather than through a hashCode call.
    h ^= this.id;
    h *= 1000003;
    h ^= this.itemImage.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.whatsNewText.hashCode();
    h *= 1000003;
    // A null field contributes 0, which is consistent with equals treating two nulls as equal.
    h ^= (nullableLinkText == null) ? 0 : this.nullableLinkText.hashCode();
    h *= 1000003;
    h ^= (nullableLinkUrl == null) ? 0 : this.nullableLinkUrl.hashCode();
    h *= 1000003;
    h ^= this.usesButtonForLink.hashCode();
    h *= 1000003;
    h ^= this.usesActionButtons.hashCode();
    h *= 1000003;
    h ^= (nullableLinkButtonTrackingEvent == null) ? 0 : this.nullableLinkButtonTrackingEvent.hashCode();
    h *= 1000003;
    h ^= this.closeButtonTrackingEvent.hashCode();
    h *= 1000003;
    h ^= this.stringTheme.hashCode();
    return h;
  }

}
