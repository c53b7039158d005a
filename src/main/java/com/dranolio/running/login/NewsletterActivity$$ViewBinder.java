/*
 * Binds the newsletter screen: looks up the user-name text and background image into the
 * activity's fields, and connects the cancel, subscribe and privacy-policy views to negative,
 * positive and privacyPolicyClick.
 */
package com.dranolio.running.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class NewsletterActivity$$ViewBinder<T extends com.dranolio.running.login.NewsletterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing from the layout.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.backgroundImage, "field 'backgroundImageView'");
    // The three clickable views are not stored. DebouncingOnClickListener ignores a click that
    // follows another too quickly, so a quick double tap does not run the handler twice.
    view = finder.findRequiredView(source, R.id.abort, "method 'negative'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.negative();
        }
      });
    view = finder.findRequiredView(source, R.id.newsletter_subscribe, "method 'positive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.positive();
        }
      });
    view = finder.findRequiredView(source, R.id.privacy_policy, "method 'privacyPolicyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.privacyPolicyClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // Unbinding clears only the two fields; the click listeners stay attached to their views.
    target.userName = null;
    target.backgroundImageView = null;
  }
}
