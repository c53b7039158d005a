/*
 * Holds one user file record as an immutable value object: an int id, three strings and a nested
 * UploadFormData, each exposed through an accessor annotated with its JSON key. The constructor
 * rejects null for the four reference fields. equals, hashCode and toString are value-based over
 * all five fields.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserFile extends UserFile {

  private final int id;
  private final String downloadUrl;
  private final String uploadUrl;
  private final String uploadUrlExpiresAt;
  private final UploadFormData uploadFormData;

  $AutoValue_UserFile(
      int id,
      String downloadUrl,
      String uploadUrl,
      String uploadUrlExpiresAt,
      UploadFormData uploadFormData) {
    // id is a primitive, so it needs no check. The four references are validated in order, and the
    // first null one is named in the NullPointerException.
    this.id = id;
    if (downloadUrl == null) {
      throw new NullPointerException("Null downloadUrl");
    }
    this.downloadUrl = downloadUrl;
    if (uploadUrl == null) {
      throw new NullPointerException("Null uploadUrl");
    }
    this.uploadUrl = uploadUrl;
    if (uploadUrlExpiresAt == null) {
      throw new NullPointerException("Null uploadUrlExpiresAt");
    }
    this.uploadUrlExpiresAt = uploadUrlExpiresAt;
    if (uploadFormData == null) {
      throw new NullPointerException("Null uploadFormData");
    }
    this.uploadFormData = uploadFormData;
  }

  @SerializedName("id")
  @Override
  public int id() {
    return id;
  }

  @SerializedName("download_url")
  @Override
  public String downloadUrl() {
    return downloadUrl;
  }

  @SerializedName("upload_url")
  @Override
  public String uploadUrl() {
    return uploadUrl;
  }

  @SerializedName("upload_url_expires_at")
  @Override
  public String uploadUrlExpiresAt() {
    return uploadUrlExpiresAt;
  }

  @SerializedName("upload_form_data")
  @Override
  public UploadFormData uploadFormData() {
    return uploadFormData;
  }

  @Override
  public String toString() {
    return "UserFile{"
        + "id=" + id + ", "
        + "downloadUrl=" + downloadUrl + ", "
        + "uploadUrl=" + uploadUrl + ", "
        + "uploadUrlExpiresAt=" + uploadUrlExpiresAt + ", "
        + "uploadFormData=" + uploadFormData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserFile) {
      UserFile that = (UserFile) o;
      // id is compared with ==, and the other fields with equals. uploadFormData equality
      // therefore goes on to UploadFormData's field-by-field comparison.
      return (this.id == that.id())
           && (this.downloadUrl.equals(that.downloadUrl()))
           && (this.uploadUrl.equals(that.uploadUrl()))
           && (this.uploadUrlExpiresAt.equals(that.uploadUrlExpiresAt()))
           && (this.uploadFormData.equals(that.uploadFormData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int id is XORed in directly and serves as its own hash. The nested uploadFormData hash
    // is folded in last.
    h ^= id;
    h *= 1000003;
    h ^= downloadUrl.hashCode();
    h *= 1000003;
    h ^= uploadUrl.hashCode();
    h *= 1000003;
    h ^= uploadUrlExpiresAt.hashCode();
    h *= 1000003;
    h ^= uploadFormData.hashCode();
    return h;
  }

}
