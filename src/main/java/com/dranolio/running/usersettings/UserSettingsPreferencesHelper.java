/*
 * Typed accessors for the ask-for-rating flag, plus generic preference actions.
 */
package com.dranolio.running.usersettings;

import de.devland.esperandro.SharedPreferenceActions;

public interface UserSettingsPreferencesHelper extends SharedPreferenceActions {
    boolean shouldAskForRating();
    void shouldAskForRating(boolean value);
}
