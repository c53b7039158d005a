/*
 * Asks a newly registering user whether to subscribe to the newsletter and returns the answer to
 * the caller. startForEmailResult parcels a UserData into the intent and starts the screen for
 * REQUEST_CODE_EMAIL. onCreate unwraps that data to show the first name and to pick a background
 * by gender. Both buttons finish with RESULT_OK, so the caller tells the answer apart only by the
 * boolean SHOULD_SUBSCRIBE_TO_NEWSLETTER extra.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

import org.parceler.Parcels;

public class NewsletterActivity extends Activity {

    public static final String EXTRA_USER_DATA = "extra user data";
    public static final short REQUEST_CODE_EMAIL = 10010;
    public static final short REQUEST_CODE_FACEBOOK = 20010;

    public static final String SHOULD_SUBSCRIBE_TO_NEWSLETTER = "SHOULD_SUBSCRIBE_TO_NEWSLETTER";

    @Inject GATracker tracker;

    @Bind(R.id.user_name) TextView userName;
    @Bind(R.id.backgroundImage) ImageView backgroundImageView;


    /**
     * @param activity The activity from which to start
     * @param userData The user data to show, must not be null
     */
    public static void startForEmailResult(Activity activity, @NonNull UserData userData) {
        // The data must be present because onCreate reads it back from EXTRA_USER_DATA;
        // Parcels.wrap makes the UserData storable in the intent.
        Utils.checkNotNull(userData, "User data passed is null…");

        Intent intent = new Intent(activity, NewsletterActivity.class);
        intent.putExtra(EXTRA_USER_DATA, Parcels.wrap(userData));

        activity.startActivityForResult(intent, REQUEST_CODE_EMAIL);
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_newsletter);
        // Injected before onResume, which sends a screen name through tracker.
        BaseApplication.get(this).appInjector().inject(this);
        ButterKnife.bind(this);

        // Each check covers one step of the extraction chain in turn: the intent, its extras, the
        // parcelable, and the unwrapped object.
        Utils.checkNotNull(getIntent(), "Intent is null…");
        Utils.checkNotNull(getIntent().getExtras(), "Extras of intent are null…");
        Parcelable userDataParcelable = getIntent().getParcelableExtra(EXTRA_USER_DATA);
        Utils.checkNotNull(userDataParcelable, "Extras don't contain user data parcelable…");
        UserData userData = Parcels.unwrap(userDataParcelable);
        Utils.checkNotNull(userData, "User data is null after unparceling…");
        userName.setText(userData.getFirstName());
        // Calling equals on MALE's code means a null gender in UserData falls to the female
        // background instead of throwing; only "m" selects asset_2.
        if (GenderPickerDialog.Gender.MALE.getShortValue().equals(userData.getGender())) {
            backgroundImageView.setBackgroundResource(R.drawable.asset_2);
        } else {
            backgroundImageView.setBackgroundResource(R.drawable.bg_confirmmail_female);
        }

        final TextView textView = ButterKnife.findById(this, R.id.privacy_policy);
        // Adds the underline flag while keeping the paint flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override protected void onResume() {
        super.onResume();

        tracker.sendScreenName("register_newsletter");
    }

	@OnClick(R.id.abort) protected void negative() {
        tracker.sendEvent("Register", "register_newsletter_reject");

        setResultAndFinish(false);
	}

	@OnClick(R.id.newsletter_subscribe) protected void positive() {
        tracker.sendEvent("Register", "register_newsletter_confirm");

        setResultAndFinish(true);
	}

    @OnClick(R.id.privacy_policy)
    protected void privacyPolicyClick() {
        startActivity(HtmlResourceActivity.newIntent(this, getString(R.string.privacy_file_name)));
    }

    private void setResultAndFinish(boolean subscribeResult) {
        Intent intent = new Intent();
        intent.putExtra(SHOULD_SUBSCRIBE_TO_NEWSLETTER, subscribeResult);
        // RESULT_OK is set for both a decline and a subscribe; the extra carries the choice.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
