/*
 * Holds BuildConfigInfo's three strings, with equality and hash based on their values.
 */
package com.dranolio.rateapp.models;

/**
 * Immutable value holder; every field is required.
 */
final class AutoValue_BuildConfigInfo extends BuildConfigInfo {

  private final String version;
  private final String device;
  private final String osVersion;

  AutoValue_BuildConfigInfo(
      String version,
      String device,
      String osVersion) {
    // Each field is checked before it is assigned, so a null argument makes the constructor throw
    // before the object exists.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (osVersion == null) {
      throw new NullPointerException("Null osVersion");
    }
    this.osVersion = osVersion;
  }

  @Override
  public String version() {
    return version;
  }

  @Override
  public String device() {
    return device;
  }

  @Override
  public String osVersion() {
    return osVersion;
  }

  @Override
  public String toString() {
    return "BuildConfigInfo{"
        + "version=" + version + ", "
        + "device=" + device + ", "
        + "osVersion=" + osVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any BuildConfigInfo compares equal when all three accessors return equal strings; the fields
    // are never null, so equals needs no null checks.
    if (o instanceof BuildConfigInfo) {
      BuildConfigInfo that = (BuildConfigInfo) o;
      return (this.version.equals(that.version()))
           && (this.device.equals(that.device()))
           && (this.osVersion.equals(that.osVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The running value is multiplied by 1000003 and then XORed with each field's hash in turn, so
    // the order of the fields affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.osVersion.hashCode();
    return h;
  }

}
