/*
 * Shows the entry screen with a background image and login and register buttons. start opens it as
 * the root of a fresh task, and onCreate binds views, injects the tracker and loads the image.
 * Button clicks are handled through Rx subscriptions made in onResume and released in onPause. As
 * a result, clicks send tracking events and open the next screen only while the activity is in the
 * foreground.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class WelcomeActivity extends Activity {

  @Inject
  GATracker tracker;

  @Bind(R.id.login)
  View loginButton;
  @Bind(R.id.register)
  View registerButton;
  @Bind(R.id.welcome_image)
  ImageView welcomeImage;

  private Subscription loginSubscription;
  private Subscription registerSubscription;

  public static void start(Activity caller) {
    Intent login = new Intent(caller, WelcomeActivity.class);
    // CLEAR_TASK combined with NEW_TASK clears the existing task, leaving this screen as its only
    // activity.
    login.addFlags(
      Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    caller.startActivity(login);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DataBindingUtil.setContentView(this, R.layout.activity_welcome);
    ButterKnife.bind(this);
    BaseApplication.get(this).appInjector().inject(this);

    // fit() waits until welcomeImage is measured and scales the drawable to that size; centerCrop
    // then fills the view and crops the overflow.
    Picasso.with(this)
      .load(R.drawable.welcome_background)
      .fit()
      .centerCrop()
      .into(welcomeImage);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Unsubscribing here pairs with the new subscriptions made in each onResume, so resuming again
    // does not stack duplicate click handlers.
    RxUtils.safeUnsubscribe(registerSubscription);
    RxUtils.safeUnsubscribe(loginSubscription);
  }

  @Override
  protected void onResume() {
    super.onResume();

    tracker.sendScreenName("login_start");
    
    registerSubscription = RxView.clicks(registerButton).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        tracker.sendEvent("Login", "login_start_register");
        RegisterActivity.start(WelcomeActivity.this);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        L.e(this, "register button click failed", throwable);
      }
    });

    loginSubscription = RxView.clicks(loginButton).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        tracker.sendEvent("Login", "login_start_login");
        LoginActivity.start(WelcomeActivity.this);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        L.e(this, "login button click failed", throwable);
      }
    });
  }
}
