/*
 * Dagger subcomponent, scoped per fragment, that builds its graph from RateAppModule and takes on
 * everything RateAppInjector declares.
 */
package com.dranolio.running.rateapp.dagger;

import com.dranolio.core.util.dagger.PerFragment;
import com.dranolio.rateapp.di.RateAppInjector;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = RateAppModule.class)
public interface RateAppComponent extends RateAppInjector {
}
