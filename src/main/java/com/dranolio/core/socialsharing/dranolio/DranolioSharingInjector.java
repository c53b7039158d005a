/*
 * Declares one inject overload per sharing activity type, through which a dependency graph
 * supplies that activity's members.
 */
package com.dranolio.core.socialsharing.dranolio;

import com.dranolio.core.socialsharing.dranolio.view.DranolioSharingActivity;
import com.dranolio.core.socialsharing.dranolio.view.SocialNetworksSharingActivity;

public interface DranolioSharingInjector {

    void inject(DranolioSharingActivity activity);

    void inject(SocialNetworksSharingActivity activity);
}
