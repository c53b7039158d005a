package com.dranolio.rateapp.di;

import com.dranolio.rateapp.RateAppDialog;

/**
 * Implemented by the Application, which builds the injector of the rate-app dialog.
 */
public interface RateAppClient {

    /**
     * Builds a new {@link RateAppInjector} for the given dialog.
     */
    RateAppInjector build(RateAppDialog rateAppDialog);
}
