/*
 * Binds the general settings layout onto a GeneralSettingsActivity after the parent binder has
 * bound the navigation views. Two views are stored in the activity's fields. Ten rows get click
 * handlers that call the matching activity methods, and the logo gets one long-click handler. Each
 * lookup is required, so a layout without one of these ids makes bind fail before any later
 * listener is set. unbind undoes the parent binding and then clears only the two stored fields.
 */
package com.dranolio.running.runningtool.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;
import com.dranolio.running.view.UserAvatarView;

public class GeneralSettingsActivity$$ViewBinder<T extends GeneralSettingsActivity> extends NavigationActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the navigation fields are set before this screen's
        // lookups start.
        super.bind(finder, target, source);

        // One local is reused for every lookup. Each description string names the field or method
        // it is bound for, and ButterKnife puts it in the error when that view is missing.
        View view;
        view = (View) finder.findRequiredView(source, R.id.settings_avatar, "field 'userAvatarView'");
        // castView checks the found view against the field type, so a settings_avatar of another
        // class fails here with an error naming userAvatarView.
        target.userAvatarView = (UserAvatarView) finder.castView(view, R.id.settings_avatar, "field 'userAvatarView'");
        view = (View) finder.findRequiredView(source, R.id.settings_personalize_marketing, "field 'personalizedMarketinSwitch'");
        target.personalizedMarketinSwitch = (SwitchCompat) finder.castView(view, R.id.settings_personalize_marketing, "field 'personalizedMarketinSwitch'");
        view = (View) finder.findRequiredView(source, R.id.settings_coach, "method 'onCoachClicked'");
        // DebouncingOnClickListener drops clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap on a row runs its method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoachClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_contact, "method 'onContactUsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactUsClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_personal_info, "method 'onPersonalInfoClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPersonalInfoClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_logout, "method 'logout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_faq, "method 'onFaqClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam hands the clicked view to onFaqClicked as a TextView, because the
                // activity reads the link from that view's tag. A view of another type makes the
                // cast fail with an error naming this method.
                target.onFaqClicked(
                          (TextView) finder.castParam(p0, "doClick", 0, "onFaqClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_terms_and_conditions, "method 'onTermsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same cast as the FAQ row: onTermsClicked needs the TextView to read its tag.
                target.onTermsClicked(
                          (TextView) finder.castParam(p0, "doClick", 0, "onTermsClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_data_privacy, "method 'onInfoButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The data privacy row passes its TextView too, because its tag names the page to
                // open.
                target.onInfoButtonClicked(
                          (TextView) finder.castParam(p0, "doClick", 0, "onInfoButtonClicked", 0));
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_acknowledgements, "method 'onAcknowledgementsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcknowledgementsClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_delete_account, "method 'onDeleteAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteAccount();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_export_account_data, "method 'exportUserData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exportUserData();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.settings_logo, "method 'showBuildInformation'");
        // The logo only reacts to a long press. The activity's return value tells the platform
        // whether the press was consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.showBuildInformation();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first; the click listeners stay attached to their
        // views.
        super.unbind(target);

        target.userAvatarView = null;
        target.personalizedMarketinSwitch = null;
    }
}
