/*
 * Wires a TCAgreementActivity to its layout: bind looks up the privacy-policy text view and the
 * agree and disagree buttons in source, and sends button clicks to accept and decline. unbind
 * later clears the text view field.
 */
package com.dranolio.running.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class TCAgreementActivity$$ViewBinder<T extends com.dranolio.running.login.TCAgreementActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description if the ID is absent, and castView then
    // gives the view the field's TextView type.
    target.termsPolicy = finder.castView((View) finder
      .findRequiredView(source, R.id.tcAgreementPrivacyPolicy, "field 'termsPolicy'"),
      R.id.tcAgreementPrivacyPolicy, "field 'termsPolicy'");
    ((View) finder.findRequiredView(source, R.id.tcAgreementAgree, "method 'accept'"))
      .setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.accept();
        }
      });
    ((View) finder.findRequiredView(source, R.id.tcAgreementDisagree, "method 'decline'"))
      .setOnClickListener(new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View p0)
        {
          target.decline();
        }
      });
  }

  /**
   * Only the field is cleared here; the click listeners stay attached to the two buttons.
   */
  @Override public void unbind(T target)
  {
    target.termsPolicy = null;
  }
}
