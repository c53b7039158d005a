/*
 * Holds the eight string fields of an upload form as an immutable value object, each exposed
 * through an accessor annotated with its JSON key. The constructor rejects null for every field,
 * so equals and hashCode can dereference fields freely. Equality and hashing are value-based over
 * the same eight fields, and toString lists them under their Java names.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UploadFormData extends UploadFormData {

  private final String key;
  private final String acl;
  private final String successActionStatus;
  private final String policy;
  private final String xAmzCredential;
  private final String xAmzAlgorithm;
  private final String xAmzDate;
  private final String xAmzSignature;

  $AutoValue_UploadFormData(
      String key,
      String acl,
      String successActionStatus,
      String policy,
      String xAmzCredential,
      String xAmzAlgorithm,
      String xAmzDate,
      String xAmzSignature) {
    // Fields are checked in declaration order, so when several are null the exception names the
    // first. For example, with both acl and policy null it reports "Null acl", and the object is
    // never created.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    if (acl == null) {
      throw new NullPointerException("Null acl");
    }
    this.acl = acl;
    if (successActionStatus == null) {
      throw new NullPointerException("Null successActionStatus");
    }
    this.successActionStatus = successActionStatus;
    if (policy == null) {
      throw new NullPointerException("Null policy");
    }
    this.policy = policy;
    if (xAmzCredential == null) {
      throw new NullPointerException("Null xAmzCredential");
    }
    this.xAmzCredential = xAmzCredential;
    if (xAmzAlgorithm == null) {
      throw new NullPointerException("Null xAmzAlgorithm");
    }
    this.xAmzAlgorithm = xAmzAlgorithm;
    if (xAmzDate == null) {
      throw new NullPointerException("Null xAmzDate");
    }
    this.xAmzDate = xAmzDate;
    if (xAmzSignature == null) {
      throw new NullPointerException("Null xAmzSignature");
    }
    this.xAmzSignature = xAmzSignature;
  }

  /**
   * These annotated keys match the names the GsonTypeAdapter writes and reads by hand. Renaming a
   * key on one side without the other makes the two disagree.
   */
  @SerializedName("key")
  @Override
  public String key() {
    return key;
  }

  @SerializedName("acl")
  @Override
  public String acl() {
    return acl;
  }

  @SerializedName("success_action_status")
  @Override
  public String successActionStatus() {
    return successActionStatus;
  }

  @SerializedName("policy")
  @Override
  public String policy() {
    return policy;
  }

  @SerializedName("x-amz-credential")
  @Override
  public String xAmzCredential() {
    return xAmzCredential;
  }

  @SerializedName("x-amz-algorithm")
  @Override
  public String xAmzAlgorithm() {
    return xAmzAlgorithm;
  }

  @SerializedName("x-amz-date")
  @Override
  public String xAmzDate() {
    return xAmzDate;
  }

  @SerializedName("x-amz-signature")
  @Override
  public String xAmzSignature() {
    return xAmzSignature;
  }

  @Override
  public String toString() {
    // Labels use the Java field names, such as successActionStatus, rather than the JSON keys such
    // as success_action_status. Every value, including policy and signature, is printed in full.
    return "UploadFormData{"
        + "key=" + key + ", "
        + "acl=" + acl + ", "
        + "successActionStatus=" + successActionStatus + ", "
        + "policy=" + policy + ", "
        + "xAmzCredential=" + xAmzCredential + ", "
        + "xAmzAlgorithm=" + xAmzAlgorithm + ", "
        + "xAmzDate=" + xAmzDate + ", "
        + "xAmzSignature=" + xAmzSignature
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UploadFormData counts as a match, and its values are compared through accessors. An
    // object of another subclass with the same values is therefore equal. No null checks are
    // needed on this side because the constructor rejects nulls.
    if (o instanceof UploadFormData) {
      UploadFormData that = (UploadFormData) o;
      return (this.key.equals(that.key()))
           && (this.acl.equals(that.acl()))
           && (this.successActionStatus.equals(that.successActionStatus()))
           && (this.policy.equals(that.policy()))
           && (this.xAmzCredential.equals(that.xAmzCredential()))
           && (this.xAmzAlgorithm.equals(that.xAmzAlgorithm()))
           && (this.xAmzDate.equals(that.xAmzDate()))
           && (this.xAmzSignature.equals(that.xAmzSignature()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order: multiply the running value by 1000003, then XOR in
    // the next field's hash. The first step gives 1 * 1000003 ^ key.hashCode(). Overflow wraps
    // around silently, which is harmless for a hash. Because equals compares exactly these fields,
    // equal objects always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= acl.hashCode();
    h *= 1000003;
    h ^= successActionStatus.hashCode();
    h *= 1000003;
    h ^= policy.hashCode();
    h *= 1000003;
    h ^= xAmzCredential.hashCode();
    h *= 1000003;
    h ^= xAmzAlgorithm.hashCode();
    h *= 1000003;
    h ^= xAmzDate.hashCode();
    h *= 1000003;
    h ^= xAmzSignature.hashCode();
    return h;
  }

}
