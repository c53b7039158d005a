/*
 * Immutable value holding what the navigation screen uses to pick a coach fragment: claims,
 * optional coach settings, coach week and user profile. The constructor rejects null for every
 * field except coachSettings, so equals and hashCode null-check only that one. equals accepts any
 * NavigationFragmentModel and compares it field by field through its accessors.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.annotation.Nullable;

import com.dranolio.running.models.Claim;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.profile.UserProfile;

import java.util.List;

final class AutoValue_NavigationFragmentModel extends NavigationFragmentModel {

  private final List<Claim> claims;
  private final CoachSettings coachSettings;
  private final CoachWeek coachWeek;
  private final UserProfile userProfile;

  AutoValue_NavigationFragmentModel(
      List<Claim> claims,
      @Nullable CoachSettings coachSettings,
      CoachWeek coachWeek,
      UserProfile userProfile) {
    if (claims == null) {
      throw new NullPointerException("Null claims");
    }
    this.claims = claims;
    this.coachSettings = coachSettings;
    if (coachWeek == null) {
      throw new NullPointerException("Null coachWeek");
    }
    this.coachWeek = coachWeek;
    if (userProfile == null) {
      throw new NullPointerException("Null userProfile");
    }
    this.userProfile = userProfile;
  }

  @Override
  public List<Claim> claims() {
    return claims;
  }

  @Nullable
  @Override
  public CoachSettings coachSettings() {
    return coachSettings;
  }

  @Override
  public CoachWeek coachWeek() {
    return coachWeek;
  }

  @Override
  public UserProfile userProfile() {
    return userProfile;
  }

  @Override
  public String toString() {
    return "NavigationFragmentModel{"
        + "claims=" + claims + ", "
        + "coachSettings=" + coachSettings + ", "
        + "coachWeek=" + coachWeek + ", "
        + "userProfile=" + userProfile
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NavigationFragmentModel) {
      NavigationFragmentModel that = (NavigationFragmentModel) o;
      // coachSettings counts as equal when both sides are null; otherwise equals on this side's
      // value decides.
      return (this.claims.equals(that.claims()))
           && ((this.coachSettings == null) ? (that.coachSettings() == null) : this.coachSettings.equals(that.coachSettings()))
           && (this.coachWeek.equals(that.coachWeek()))
           && (this.userProfile.equals(that.userProfile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then xors in
    // that field's hash, with a null coachSettings adding 0. The same fields as in equals are
    // used, so equal models give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.claims.hashCode();
    h *= 1000003;
    h ^= (coachSettings == null) ? 0 : this.coachSettings.hashCode();
    h *= 1000003;
    h ^= this.coachWeek.hashCode();
    h *= 1000003;
    h ^= this.userProfile.hashCode();
    return h;
  }

}
