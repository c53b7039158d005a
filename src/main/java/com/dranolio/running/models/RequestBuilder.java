/*
 * Static factory methods that turn app data into the request objects sent to the server, such as
 * user input, profile values, store purchases and tokens. Each method creates fresh request
 * objects, fills them through setters and returns the outer wrapper; no state is kept between
 * calls. The registration requests and the Facebook login request tag the user with the platform
 * and application constants. Both registration requests also add the device language from
 * getLocale().
 */
package com.dranolio.running.models;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;

import com.dranolio.running.login.UserData;
import com.dranolio.running.models.facebook.FacebookLoginRequest;
import com.dranolio.running.models.facebook.FacebookRegisterRequest;
import com.dranolio.running.models.password.EmailLoginRequest;
import com.dranolio.running.models.password.EmailRegisterRequest;
import com.dranolio.running.models.password.PasswordReset;
import com.dranolio.running.models.password.PasswordResetRequest;
import com.dranolio.running.models.password.UserBase;
import com.dranolio.running.models.password.UserPasswordRequest;
import com.dranolio.running.models.password.UserUpdateRequest;
import com.dranolio.running.models.profile.ChangeNewsletterSubscriptionRequest;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.token.RefreshRequest;
import com.dranolio.running.purchase.Product;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;

public class RequestBuilder {

    public static final String PLATFORM_SOURCE = "android";
    public static final String APPLICATION_SOURCE = "running";
    public static final int MS_TO_SEC_FACTOR = 1000;

    /**
     * Returns only the language part of the current resource locale, e.g. "de" for a
     * German-in-Germany locale, without the region. The configuration is read on every call, so a
     * language change shows up in the next request built.
     */
    public static String getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.locale.getLanguage();
    }

    /**
     * Builds a request whose user object has only the e-mail permission flag set.
     */
    public static ChangeNewsletterSubscriptionRequest buildChangeNewsletterSubscriptionRequest(boolean value) {
        ChangeNewsletterSubscriptionRequest request = new ChangeNewsletterSubscriptionRequest();
        ChangeNewsletterSubscriptionRequest.UserWithSubscriptionFieldOnly user =
                new ChangeNewsletterSubscriptionRequest.UserWithSubscriptionFieldOnly();
        user.setEmailsAllowed(value);
        request.setUser(user);

        return request;
    }

    public static ConfirmMailRequest buildConfirmMailRequest(final String email) {
        return new ConfirmMailRequest(email);
    }

    public static EmailLoginRequest buildEmailLoginRequest(final String mail, final String password) {
        EmailLoginRequest result = new EmailLoginRequest();
        result.setLogin(new EmailLoginRequest.Login(mail, password));

        return result;
    }

    /**
     * userInfo must not be null. First and last name, password, gender and e-mail are copied from
     * it, while the newsletter choice comes from the separate flag.
     */
    public static EmailRegisterRequest buildEmailRegisterRequest(final Context context,
            @NonNull UserData userInfo, boolean newsletter) {
        EmailRegisterRequest result = new EmailRegisterRequest();
        UserPasswordRequest user = new UserPasswordRequest();
        user.setLocale(getLocale(context));
        user.setFirstName(userInfo.getFirstName());
        user.setLastName(userInfo.getLastName());
        user.setApplicationSource(RequestBuilder.APPLICATION_SOURCE);
        user.setPlatformSource(RequestBuilder.PLATFORM_SOURCE);
        user.setPassword(userInfo.getPassword());
        user.setGender(userInfo.getGender());
        user.setEmailsAllowed(newsletter);
        user.setEmail(userInfo.getEmail());
        result.setUser(user);

        return result;
    }

    /**
     * Facebook login sends the access token with the platform and application tags but, unlike
     * buildFacebookRegisterRequest, no locale.
     */
    public static FacebookLoginRequest buildFacebookLoginRequest(final String token) {
        FacebookLoginRequest result = new FacebookLoginRequest();
        FacebookLoginRequest.FacebookUser user = new FacebookLoginRequest.FacebookUser();
        user.setAccessToken(token);
        user.setPlatformSource(PLATFORM_SOURCE);
        user.setApplicationSource(APPLICATION_SOURCE);
        result.setFacebookUser(user);

        return result;
    }

    public static FacebookRegisterRequest buildFacebookRegisterRequest(final Context context,
            final String token) {
        FacebookRegisterRequest result = new FacebookRegisterRequest();
        FacebookRegisterRequest.FacebookUser user = new FacebookRegisterRequest.FacebookUser();
        user.setAccessToken(token);
        user.setLocale(getLocale(context));
        user.setApplicationSource(APPLICATION_SOURCE);
        user.setPlatformSource(PLATFORM_SOURCE);
        result.setFacebookUser(user);

        return result;
    }

    /**
     * Combines the store purchase with the store's price data into one claim with a fixed product
     * type. The purchase supplies the token, the order id and the sku, which is used as the
     * subscription id. The price data supplies the amount in micro-units and the currency code;
     * for example, 4.99 arrives as 4,990,000.
     */
    public static OrderRequest buildOrderRequest(SkuDetails skuDetails, Purchase purchase) {
        OrderRequest result = new OrderRequest();
        OrderClaim orderClaim = new OrderClaim();
        orderClaim.setPurchaseToken(purchase.getToken());
        orderClaim.setOrderId(purchase.getOrderId());
        orderClaim.setSubscriptionId(purchase.getSku());
        orderClaim.setAmountMicros(skuDetails.getPriceAmountMicros());
        orderClaim.setCurrencyCode(skuDetails.getPriceCurrencyCode());
        orderClaim.setProductType("running-coach");
        result.setClaim(orderClaim);

        // For the debug one-month product the order id is overwritten with a random string. This
        // still takes effect after setClaim() because the request holds the same claim object.
        if (Product.DEBUG_ONE_MONTH.productId.equals(skuDetails.getSku())) {
            // for testing only
            orderClaim.setOrderId(PurchaseManager.generateRandomString());
        }

        return result;
    }

    /**
     * Reuses RefreshRequest, so a logout sends the user id together with the refresh token.
     */
    public static RefreshRequest buildLogoutRequest(long userId, String token) {
        RefreshRequest result = new RefreshRequest();
        result.setUserId(userId);
        result.setRefreshToken(token);
        return result;
    }

    public static PasswordResetRequest buildResetPasswordRequest(String email) {
        PasswordResetRequest request = new PasswordResetRequest();
        PasswordReset passwordReset = new PasswordReset();
        passwordReset.setEmail(email);
        request.setPasswordReset(passwordReset);

        return request;
    }

    /**
     * Copies the editable profile fields, including the marketing consent flag, into a fresh
     * UserBase. Attaching it to the request before filling it works because the request keeps the
     * same object.
     */
    public static UserUpdateRequest buildUserUpdateRequest(UserProfile inputObject) {
        UserUpdateRequest userUpdateRequest = new UserUpdateRequest();

        UserBase userBase = new UserBase();
        userUpdateRequest.setUser(userBase);

        userBase.setEmail(inputObject.getEmail());
        userBase.setFirstName(inputObject.getFirstName());
        userBase.setLastName(inputObject.getLastName());
        userBase.setGender(inputObject.getGender());
        userBase.setMeasurementSystem(inputObject.getMeasurementSystem());
        userBase.setHeight(inputObject.getHeight());
        userBase.setHeightUnit(inputObject.getHeightUnit());
        userBase.setWeight(inputObject.getWeight());
        userBase.setWeightUnit(inputObject.getWeightUnit());
        userBase.setPersonalizedMarketingConsent(inputObject.isPersonalizedMarketingConsent());

        return userUpdateRequest;
    }

    /**
     * Takes no arguments; the only content is the completed flag set to true.
     */
    public static CompletedCoachWeekRequest buildCompleteCoachWeekRequest() {
        CompletedCoachWeekRequest completeCoachWeekRequest = new CompletedCoachWeekRequest();
        completeCoachWeekRequest.setIsCompleted(true);
        return completeCoachWeekRequest;
    }

    /**
     * numberOfDays is passed through as given; no range is enforced here.
     */
    public static CreateCoachWeekRequest buildCreateCoachWeekRequest(int numberOfDays) {
        CreateCoachWeekRequest createCoachWeekRequest = new CreateCoachWeekRequest();
        createCoachWeekRequest.setTrainingDays(numberOfDays);
        return createCoachWeekRequest;
    }
}
