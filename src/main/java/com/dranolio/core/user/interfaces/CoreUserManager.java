package com.dranolio.core.user.interfaces;

import com.dranolio.core.user.model.CoreUser;

import java.io.File;

import rx.Observable;

/**
 * CoreUserManager extends {@link Logoutable}. It handles the basic user operations login and logout as well as other specific operations
 * e.g. Facebook connect, setting the user picture.
 */
public interface CoreUserManager extends Logoutable {

    /**
     * Returns a subtype of CoreUser, so implementations can emit their own user class.
     */
    Observable<? extends CoreUser> login(String accessToken);

    Observable<? extends CoreUser> login(String username, String password);

    boolean isLoggedIn();

    CoreUser getUser();

    Observable<? extends CoreUser> updateUserPicture(File photoFile);

    /**
     * Method handles connection between current user account and already existing facebook account
     *
     * @param facebookToken access token from successfully logged in facebook, NOTE that login into facebook itself should be done externally
     *         and not inside this library
     */
    Observable<Void> connectFacebook(String facebookToken);

    /**
     * Method disconnects currently logged in user with previously connected facebook account
     */
    Observable<Void> disconnectFacebook();

}
