/*
 * Wires the views of CoachPurchaseFragment's layout into the fragment's @Bind fields and connects
 * its two setup-again buttons to showCoachSetup, following the ButterKnife ViewBinder contract.
 * bind looks each view up in the source by id and casts it where the field type is narrower than
 * View. unbind clears the same five fields so the fragment holds no views once its layout is gone.
 */
package com.dranolio.running.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachPurchaseFragment$$ViewBinder<T extends com.dranolio.running.purchase.CoachPurchaseFragment>
		extends Object
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws an exception naming the field when the id is absent from the
		// layout, so every bound id has to exist in the inflated view.
		view = finder.findRequiredView(source, R.id.buttonContainer, "field 'buttonContainer'");
		target.buttonContainer = finder.castView(view, R.id.buttonContainer, "field 'buttonContainer'");
		view = finder.findRequiredView(source, R.id.buttonContainer2, "field 'buttonContainer2'");
		target.buttonContainer2 = finder.castView(view, R.id.buttonContainer2, "field 'buttonContainer2'");
		view = finder.findRequiredView(source, R.id.coach_bg, "field 'coachBg'");
		target.coachBg = view;
		view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImageView'");
		target.backgroundImageView = finder.castView(view, R.id.backgroundImage, "field 'backgroundImageView'");
		view = finder.findRequiredView(source, R.id.coach_do_setup_again, "method 'showCoachSetup'");
		// The debouncing listener ignores a click that arrives right after another one, so a
		// double tap opens the setup screen once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showCoachSetup();
			}
		});
		view = finder.findRequiredView(source, R.id.coach_do_setup_again_dark, "method 'showCoachSetup'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showCoachSetup();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listeners stay on their views and go away with
		// them.
		target.buttonContainer = null;
		target.buttonContainer2 = null;
		target.coachBg = null;
		target.scrollView = null;
		target.backgroundImageView = null;
	}
}
