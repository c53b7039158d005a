package com.dranolio.running.socialsharing.dagger;

import com.dranolio.running.core.dagger.PerService;

import dagger.Subcomponent;

/**
 * Service-scoped; declares no injection or provision methods of its own.
 */
@PerService
@Subcomponent(modules = DranolioSharingIntentServiceModule.class)
public interface DranolioSharingIntentServiceComponent {

}
