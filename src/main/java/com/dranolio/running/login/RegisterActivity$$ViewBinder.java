/*
 * Fills RegisterActivity's view fields from the layout by resource id and wires the email and
 * Facebook buttons to the activity's click handlers. Each findRequiredView call is given a
 * description naming the field and, for the buttons, the method, which Butter Knife uses in its
 * error when the view is absent. bind must run after the content view is set, and unbind nulls
 * every field it set, so the activity must not touch them after unbinding.
 */
package com.dranolio.running.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.agreementSeparator = finder.<View>findRequiredView(source, R.id.agreement_separator, "field 'agreementSeparator'");
        // castView checks that the found view has the field's declared type, here ViewGroup,
        // before the cast.
        target.container = (ViewGroup) finder.castView(finder.<View>findRequiredView(source, R.id.register_container, "field 'container'"), R.id.register_container, "field 'container'");
        (target.emailButton = finder.<View>findRequiredView(source, R.id.email_button, "field 'emailButton' and method 'emailButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing listener suppresses rapid repeated clicks, so a double tap does not
            // start the agreement screen twice.
            @Override
            public void doClick(
                    View view) {
                // The clicked view is passed on because emailButtonClick reads its activated state
                // to choose between expanding the form and registering.
                target.emailButtonClick(view);
            }
        });
        (target.facebookButton = finder.<View>findRequiredView(source, R.id.fb_register_button, "field 'facebookButton' and method 'loginButtonClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View view) {
                // loginButtonClick takes no argument, so the clicked view is dropped here.
                target.loginButtonClick();
            }
        });
        target.headline = finder.<View>findRequiredView(source, R.id.headline, "field 'headline'");
        target.subHeadline = finder.<View>findRequiredView(source, R.id.sub_headline, "field 'subHeadline'");
        // termsPolicy must be a TextView because the activity sets clickable link text and a
        // movement method on it.
        target.termsPolicy = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.terms_policy, "field 'termsPolicy'"), R.id.terms_policy, "field 'termsPolicy'");
        target.userInfoContainer = (ViewGroup) finder.castView(finder.<View>findRequiredView(source, R.id.user_info_container, "field 'userInfoContainer'"), R.id.user_info_container, "field 'userInfoContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind so the activity holds no views after unbinding.
        target.agreementSeparator = null;
        target.container = null;
        target.emailButton = null;
        target.facebookButton = null;
        target.headline = null;
        target.subHeadline = null;
        target.termsPolicy = null;
        target.userInfoContainer = null;
    }
}
