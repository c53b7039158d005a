/*
 * Injects a RateAppDialog; RateAppClient.build returns one for each dialog.
 */
package com.dranolio.rateapp.di;

import com.dranolio.rateapp.RateAppDialog;

public interface RateAppInjector {

    void inject(RateAppDialog rateAppDialog);
}
