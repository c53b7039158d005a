/*
 * Shows the terms agreement screen and reports the user's choice back to the activity that started
 * it. startForResult launches it with the registration type as an extra and a fixed request code.
 * onCreate sets up the layout, injection and view binding, then turns the disclaimer text into
 * clickable links. Agree returns RESULT_OK with the launching intent, so the caller gets its
 * registration type back; disagree returns RESULT_CANCELED with no data.
 */
package com.dranolio.running.login;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.activities.HtmlResourceActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.LinksUtil;
import com.dranolio.running.util.UrlLauncher;

import javax.inject.Inject;

import rx.functions.Action1;

public class TCAgreementActivity extends Activity {

    public static final int REGISTRATION_TYPE_FB = 100;
    public static final int REGISTRATION_TYPE_EMAIL = 200;

    /**
     * Declared as a short but widened to int when passed to startActivityForResult; callers match
     * this value in onActivityResult.
     */
    public static final short REQUEST_CODE_TERMS_AND_CONDITIONS = 10110;
    public static final String REGISTRATION_TYPE_EXTRA = "registration_type";

    @Inject
    GATracker tracker;

    @Bind(R.id.tcAgreementPrivacyPolicy)
    TextView termsPolicy;

    public static void startForResult(Activity from, int registrationType) {
        from.startActivityForResult(new Intent(from, TCAgreementActivity.class)
            .putExtra(REGISTRATION_TYPE_EXTRA, registrationType), REQUEST_CODE_TERMS_AND_CONDITIONS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_tc_agreement);
        BaseApplication.get(this).appInjector().inject(this);
        // Binding must come before handleTermsPolicyClick, which writes to termsPolicy.
        ButterKnife.bind(this);
        handleTermsPolicyClick();
    }

    private void handleTermsPolicyClick() {

        // Each link text is formatted into the cdata_a_href string, and both results fill the
        // disclaimer's placeholders before Html.fromHtml parses the whole text into spans.
        String disclaimerReplaced = getString(R.string.fl_and_run_register_disclaimer_text,
            getString(R.string.cdata_a_href, getString(R.string.fl_mob_run_register_terms_of_use)),
            getString(R.string.cdata_a_href, getString(R.string.fl_mob_run_register_privacy_policy))
        );

        termsPolicy.setText(LinksUtil.linkClickableSpans(
            Html.fromHtml(disclaimerReplaced),
            new Action1<String>() {

                @Override
                public void call(String uri) {
                    // Terms of use is matched case-sensitively and opens an external URL. Privacy
                    // policy is matched ignoring case and opens a bundled HTML file. Any other
                    // string is ignored.
                    if (uri.equals(getString(R.string.fl_mob_run_register_terms_of_use))) {
                        UrlLauncher.launchUrlRes(TCAgreementActivity.this,
                            R.string.settings_terms_and_condition_url);
                    } else if (uri.equalsIgnoreCase(
                        getString(R.string.fl_mob_run_register_privacy_policy))) {
                        startActivity(HtmlResourceActivity
                            .newIntent(TCAgreementActivity.this, getString(R.string.privacy_file_name)));
                    }
                }
            })
        );

        // Without a LinkMovementMethod the TextView draws the link spans but does not pass taps to
        // them.
        termsPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void onResume() {
        super.onResume();
        tracker.sendScreenName("terms_and_conditions");
    }

    @OnClick(R.id.tcAgreementAgree)
    protected void accept() {
        // Returning getIntent() hands back the registration type extra that startForResult put in.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    @OnClick(R.id.tcAgreementDisagree)
    protected void decline() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
