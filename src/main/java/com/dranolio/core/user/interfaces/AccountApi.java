/*
 * Account operations exposed as Observables. Registration by form or by Facebook token emits the
 * new CoreUser, while password reset and confirmation resend emit Void; fitness goal and level may
 * be null.
 */
package com.dranolio.core.user.interfaces;

import android.support.annotation.Nullable;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;

import rx.Observable;

public interface AccountApi {

    Observable<CoreUser> register(PersonalizedRegistrationRequest registrationRequest);

    Observable<CoreUser> facebookRegister(String facebookToken,
            @Nullable Integer fitnessGoal, @Nullable Integer fitnessLevel, boolean emailAllowed);

    Observable<Void> resetPassword(String mailAddress);

    Observable<Void> resendConfirmationEmail(String mailAddress);

}
