/*
 * Declares the single inject method through which the background sharing task service receives its
 * dependencies.
 */
package com.dranolio.core.socialsharing.dranolio;

import com.dranolio.core.socialsharing.dranolio.services.GcmDranolioSharingTaskService;

public interface GcmDranolioSharingInjector {

    void inject(GcmDranolioSharingTaskService target);

}
