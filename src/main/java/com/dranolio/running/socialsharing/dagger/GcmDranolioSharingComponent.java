package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.GcmDranolioSharingInjector;
import com.dranolio.running.core.dagger.PerService;

import dagger.Subcomponent;

/**
 * Service-scoped; all its injection methods come from GcmDranolioSharingInjector.
 */
@PerService
@Subcomponent(modules = GcmDranolioSharingModule.class)
public interface GcmDranolioSharingComponent extends GcmDranolioSharingInjector {

}
