/*
 * Declares the one hook that fills a DranolioSharingIntentService's dependencies before it handles
 * any intent.
 */
package com.dranolio.core.socialsharing.dranolio;

import com.dranolio.core.socialsharing.dranolio.services.DranolioSharingIntentService;

/**
 * Interface used for injecting {@link DranolioSharingIntentService}s
 */
public interface DranolioSharingIntentServiceInjector {
    void inject(DranolioSharingIntentService dranolioSharingIntentService);
}
