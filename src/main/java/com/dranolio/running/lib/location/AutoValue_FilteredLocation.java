/*
 * Immutable holder for a raw Location and its filtered counterpart; the constructor rejects null
 * for either one, and equality and hashing cover both fields.
 */
package com.dranolio.running.lib.location;

import android.location.Location;

final class AutoValue_FilteredLocation extends FilteredLocation {
  private final Location unfiltered;
  private final Location filtered;

  AutoValue_FilteredLocation(
      Location unfiltered,
      Location filtered) {
    if (unfiltered == null) {
      throw new NullPointerException("Null unfiltered");
    }
    this.unfiltered = unfiltered;
    if (filtered == null) {
      throw new NullPointerException("Null filtered");
    }
    this.filtered = filtered;
  }

  @Override
  public Location unfiltered() {
    return unfiltered;
  }

  @Override
  public Location filtered() {
    return filtered;
  }

  @Override
  public String toString() {
    return "FilteredLocation{"
        + "unfiltered=" + unfiltered + ", "
        + "filtered=" + filtered
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FilteredLocation counts as equal when both locations match, not just instances of this
    // class.
    if (o instanceof FilteredLocation) {
      FilteredLocation that = (FilteredLocation) o;
      return (this.unfiltered.equals(that.unfiltered()))
           && (this.filtered.equals(that.filtered()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the order of the
    // fields matters: swapping unfiltered and filtered usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= unfiltered.hashCode();
    h *= 1000003;
    h ^= filtered.hashCode();
    return h;
  }

}
