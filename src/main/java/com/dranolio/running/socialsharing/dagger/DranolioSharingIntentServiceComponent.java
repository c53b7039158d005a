package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.dranolio.DranolioSharingIntentServiceInjector;
import com.dranolio.running.core.dagger.PerService;

import dagger.Subcomponent;

/**
 * Service-scoped; its injection method comes from DranolioSharingIntentServiceInjector.
 */
@PerService
@Subcomponent(modules = DranolioSharingIntentServiceModule.class)
public interface DranolioSharingIntentServiceComponent extends DranolioSharingIntentServiceInjector {

}
