/*
 * Final immutable holder for CampaignPopupInformation. The constructor requires all six reference
 * fields to be non-null, and an absent link is carried as an empty Optional rather than as null.
 * equals compares against any CampaignPopupInformation through its accessors, and hashCode mixes
 * the same seven values in the same order.
 */
package com.dranolio.core.user.campaign.model;

import com.google.common.base.Optional;

final class AutoValue_CampaignPopupInformation extends CampaignPopupInformation {

  private final int id;
  private final String imageSource;
  private final String headerText;
  private final String smallHeaderText;
  private final String contentText;
  /**
   * Never null; CampaignPopupInformation.create turns a null Link into Optional.absent() before it
   * reaches this class.
   */
  private final Optional<Link> link;
  private final CampaignPopupTheme theme;

  AutoValue_CampaignPopupInformation(
      int id,
      String imageSource,
      String headerText,
      String smallHeaderText,
      String contentText,
      Optional<Link> link,
      CampaignPopupTheme theme) {
    this.id = id;
    if (imageSource == null) {
      throw new NullPointerException("Null imageSource");
    }
    this.imageSource = imageSource;
    if (headerText == null) {
      throw new NullPointerException("Null headerText");
    }
    this.headerText = headerText;
    if (smallHeaderText == null) {
      throw new NullPointerException("Null smallHeaderText");
    }
    this.smallHeaderText = smallHeaderText;
    if (contentText == null) {
      throw new NullPointerException("Null contentText");
    }
    this.contentText = contentText;
    // Passing null here throws, so a caller with no link must pass Optional.absent(), as create
    // does.
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (theme == null) {
      throw new NullPointerException("Null theme");
    }
    this.theme = theme;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String imageSource() {
    return imageSource;
  }

  @Override
  public String headerText() {
    return headerText;
  }

  @Override
  public String smallHeaderText() {
    return smallHeaderText;
  }

  @Override
  public String contentText() {
    return contentText;
  }

  @Override
  public Optional<Link> link() {
    return link;
  }

  @Override
  public CampaignPopupTheme theme() {
    return theme;
  }

  @Override
  public String toString() {
    return "CampaignPopupInformation{"
        + "id=" + id + ", "
        + "imageSource=" + imageSource + ", "
        + "headerText=" + headerText + ", "
        + "smallHeaderText=" + smallHeaderText + ", "
        + "contentText=" + contentText + ", "
        + "link=" + link + ", "
        + "theme=" + theme
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CampaignPopupInformation) {
      CampaignPopupInformation that = (CampaignPopupInformation) o;
      // link is compared with Optional.equals: two absent links are equal, and two present links
      // are equal when their Link values are.
      return (this.id == that.id())
           && (this.imageSource.equals(that.imageSource()))
           && (this.headerText.equals(that.headerText()))
           && (this.smallHeaderText.equals(that.smallHeaderText()))
           && (this.contentText.equals(that.contentText()))
           && (this.link.equals(that.link()))
           && (this.theme.equals(that.theme()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the item holder: multiply by 1000003, then XOR in each field. For example, an
    // id of 0 leaves h at 1000003 after the first XOR.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.imageSource.hashCode();
    h *= 1000003;
    h ^= this.headerText.hashCode();
    h *= 1000003;
    h ^= this.smallHeaderText.hashCode();
    h *= 1000003;
    h ^= this.contentText.hashCode();
    h *= 1000003;
    // Uses Optional.hashCode, which is the same for every absent value, so popups without a link
    // differ only by their other fields.
    h ^= this.link.hashCode();
    h *= 1000003;
    h ^= this.theme.hashCode();
    return h;
  }

}
