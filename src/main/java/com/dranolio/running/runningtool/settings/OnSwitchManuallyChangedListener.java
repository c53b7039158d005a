/*
 * Passes checked-state changes to onChanged only while the flag is true. Callers can clear the
 * flag around programmatic checked changes so that only user-driven changes reach onChanged.
 */
package com.dranolio.running.runningtool.settings;

import android.widget.CompoundButton;

public abstract class OnSwitchManuallyChangedListener implements CompoundButton.OnCheckedChangeListener {

    private boolean updatingCheckedStateManuallyFromUser = true;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (updatingCheckedStateManuallyFromUser) {
            onChanged(isChecked);
        }
    }

    abstract void onChanged(boolean isChecked);

    public void setUpdatingCheckedStateManuallyFromUser(boolean updatingCheckedStateManuallyFromUser) {
        this.updatingCheckedStateManuallyFromUser = updatingCheckedStateManuallyFromUser;
    }
}
