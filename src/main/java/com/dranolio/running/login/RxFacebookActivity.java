/*
 * Base activity that wraps Facebook login in an RxJava Observable. onCreate initializes the SDK
 * and creates the callback manager, and onActivityResult passes results to it, so subclasses must
 * call super.onActivityResult for login results to reach the callback. Each subscription to
 * getLoginObservable logs out any current user, registers a callback and starts a read-permission
 * login. Success emits one LoginResult and completes, cancellation arrives as
 * FacebookLoginCancelException through onError, and SDK errors are passed on unchanged.
 */
package com.dranolio.running.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public abstract class RxFacebookActivity extends AppCompatActivity {

    private CallbackManager callbackManager;

    /**
     * The observable starts a new login on each subscription, and nothing happens until something
     * subscribes.
     */
    protected Observable<LoginResult> getLoginObservable(List<String> permissions) {
        return Observable.create(new FacebookLoginOnSubscribe(permissions));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the Facebook callback only through this call, so it runs before the
        // framework handling.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the callback manager is created and before any login can
        // start.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
    }

    private class FacebookLoginOnSubscribe implements Observable.OnSubscribe<LoginResult> {

        private List<String> permissions;

        public FacebookLoginOnSubscribe(List<String> permissions) {
            this.permissions = permissions;
        }

        @Override
        public void call(final Subscriber<? super LoginResult> subscriber) {
            //log out a previously logged in user before logging in again
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
            // Every branch checks isUnsubscribed, so a result arriving after the subscriber has
            // gone is dropped.
            FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(new FacebookLoginCancelException());
                    }
                }

                @Override
                public void onError(FacebookException e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(loginResult);
                        subscriber.onCompleted();
                    }
                }
            };

            // The unsubscribe action runs on the main thread through MainThreadSubscription.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    //drop the permissions once unsubscribed
                    permissions = null;
                }
            });

            // The callback is registered before the login starts, so the result always has a
            // receiver.
            LoginManager.getInstance().registerCallback(callbackManager, callback);
            LoginManager.getInstance().logInWithReadPermissions(RxFacebookActivity.this, permissions);
        }
    }

    /**
     * Extends Throwable so it travels through onError, and callers can test for it to treat a
     * cancel differently from a failure.
     */
    public static class FacebookLoginCancelException extends Throwable {
        public FacebookLoginCancelException() {
            super("Facebook register canceled");
        }
    }
}
