/*
 * Defines the two weight units, each with its picker minimum, maximum and default, and the name
 * Gson reads and writes for it. fromSerializedName matches a name against those units and returns
 * KG for any name that matches neither, including null.
 */
package com.dranolio.running.coach.setup;

import com.dranolio.running.R;
import com.google.gson.annotations.SerializedName;

public enum WeightUnit {
  @SerializedName("kg")
  KG("kg", R.string.fl_and_run_kg, 20, 200, 80),
  @SerializedName("lbs")
  LBS("lbs", R.string.fl_and_run_lb, 40, 440, 173);

  public String serializedName;
  public final int textResId;
  public final int minValue;
  public final int maxValue;
  public final int defaultValue;

  WeightUnit(String serializedName, int textResId, int minValue, int maxValue, int defaultValue) {
    this.serializedName = serializedName;
    this.textResId = textResId;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.defaultValue = defaultValue;
  }

  public static WeightUnit fromSerializedName(String serializedName) {
    for (WeightUnit weightUnit : values()) {
      if (weightUnit.serializedName.equals(serializedName)) {
        return weightUnit;
      }
    }
    return KG;
  }
}
