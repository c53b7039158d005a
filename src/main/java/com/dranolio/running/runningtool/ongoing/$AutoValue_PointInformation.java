/*
 * An immutable value holding three point counts: for completing, for a personal best and for a
 * star. Equality, hash code and text form all come from those three ints.
 */
package com.dranolio.running.runningtool.ongoing;

abstract class $AutoValue_PointInformation extends PointInformation {

  private final int pointsForCompletion;
  private final int pointsForPersonalBest;
  private final int pointsForStar;

  $AutoValue_PointInformation(
      int pointsForCompletion,
      int pointsForPersonalBest,
      int pointsForStar) {
    this.pointsForCompletion = pointsForCompletion;
    this.pointsForPersonalBest = pointsForPersonalBest;
    this.pointsForStar = pointsForStar;
  }

  @Override
  public int pointsForCompletion() {
    return pointsForCompletion;
  }

  @Override
  public int pointsForPersonalBest() {
    return pointsForPersonalBest;
  }

  @Override
  public int pointsForStar() {
    return pointsForStar;
  }

  @Override
  public String toString() {
    return "PointInformation{"
        + "pointsForCompletion=" + pointsForCompletion
        + ", pointsForPersonalBest=" + pointsForPersonalBest
        + ", pointsForStar=" + pointsForStar + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PointInformation with the same three accessor values counts as equal, whatever its
    // concrete class; fields are compared directly for this object and through the accessors for
    // the other.
    if (o instanceof PointInformation) {
      PointInformation that = (PointInformation) o;
      return (this.pointsForCompletion == that.pointsForCompletion())
          && (this.pointsForPersonalBest == that.pointsForPersonalBest())
          && (this.pointsForStar == that.pointsForStar());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, letting int overflow wrap. Field
    // order therefore matters: swapping the completion and star values usually changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= pointsForCompletion;
    h *= 1000003;
    h ^= pointsForPersonalBest;
    h *= 1000003;
    h ^= pointsForStar;
    return h;
  }

}
