package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.DranolioSharingInjector;
import com.dranolio.running.core.dagger.PerActivity;

import dagger.Subcomponent;

/**
 * Activity-scoped; all its injection methods come from DranolioSharingInjector.
 */
@PerActivity
@Subcomponent(modules = DranolioSharingModule.class)
public interface DranolioSharingComponent extends DranolioSharingInjector {

}
