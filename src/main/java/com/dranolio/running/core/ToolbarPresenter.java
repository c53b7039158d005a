/*
 * Configures an activity's toolbar from options collected by a fluent Builder. Each Builder setter
 * fills a single ToolbarPresenterSettings object, and build() passes it to the private
 * constructor. The constructor binds the views from the activity, then applies the title,
 * navigation, menu, background color and action button once, in that order. Nothing is applied
 * again later, so every option must be set before build().
 */
package com.dranolio.running.core;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;

public class ToolbarPresenter {
	@Bind(R.id.toolbar) Toolbar toolbar;
	/**
	 * Nullable because the layout may lack these views; setTitle and setActionButton check for
	 * null before touching them.
	 */
	@Bind(R.id.toolbarButton) @Nullable TextView toolbarActionButton;
	@Bind(R.id.toolbarTitle) @Nullable TextView toolbarTitle;

	public static final int TEXT_SIZE_ACTION_BTN = 14;

	private final Activity activity;
	private final ToolbarPresenterSettings settings;

	public static Builder createBuilder(Activity activity) {
		return new Builder(activity);
	}

	private ToolbarPresenter(Activity activity, ToolbarPresenterSettings settings) {
		this.activity = activity;
		// Binding must finish before any set* step runs, since each step reads the bound fields; a
		// bind failure is rethrown with a hint that the layout lacks a toolbar.
		try {
			ButterKnife.bind(this, activity);
		} catch (RuntimeException e) {
			throw new RuntimeException("Could not bind Toolbar. Did you include one in your activity?", e);
		}
		this.settings = settings;

		setTitle();
		setNavigation();
		setMenu();
		setBackgroundColor();
		setActionButton();
	}

	private void setActionButton() {
		// The button is filled and shown only when title, listener and view are all present;
		// otherwise its visibility stays as the layout set it.
		if (settings.actionButtonTitle == null || settings.actionButtonClickListener == null || toolbarActionButton == null) {
			return;
		}
		toolbarActionButton.setText(settings.actionButtonTitle);
		toolbarActionButton.setOnClickListener(settings.actionButtonClickListener);
		// Size is in scale-independent pixels, so the value 14 follows the user's font scale.
		toolbarActionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_ACTION_BTN);
		toolbarActionButton.setVisibility(View.VISIBLE);
	}

	private void setBackgroundColor() {
		// Always applied: backgroundColor is an ARGB int that stays 0, fully transparent, if the
		// Builder's setBackgroundColor was never called.
		toolbar.setBackgroundColor(settings.backgroundColor);
	}

	private void setMenu() {
		// A menuRes of 0 means no menu is inflated; the listener is attached independently, even
		// when no menu resource was given.
		if (settings.menuRes != 0) {
			toolbar.inflateMenu(settings.menuRes);
		}
		if (settings.onMenuItemClickListener != null) {
			toolbar.setOnMenuItemClickListener(settings.onMenuItemClickListener);
		}
	}

	private void setNavigation() {
		// Back navigation wins: when setBackNavigation was called, any drawer icon and listener
		// from setNavigation are ignored, and the arrow finishes the activity.
		if (settings.setBackNavigation) {
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24px);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		} else {
			// Icon and listener are applied separately, so either one can be given without the
			// other.
			if (settings.drawerIconRes != 0) {
				toolbar.setNavigationIcon(settings.drawerIconRes);
			}
			if (settings.onClickListener != null) {
				toolbar.setNavigationOnClickListener(settings.onClickListener);
			}
		}
	}

	private void setTitle() {
		// A null or empty title leaves the toolbar's title untouched; the custom title view, when
		// present, is used instead of the toolbar's built-in title.
		if (!TextUtils.isEmpty(settings.title)) {
			if (toolbarTitle != null) {
				toolbarTitle.setText(settings.title);
			} else {
				toolbar.setTitle(settings.title);
			}
		}
		// Centering only affects the custom title view; with the built-in title the flag has no
		// effect.
		if (settings.setToolbarTitleCenter && toolbarTitle != null) {
			toolbarTitle.setGravity(Gravity.CENTER);
		}
	}

	public static class Builder {
		private final Activity activity;
		/**
		 * build() passes this same instance, not a copy, so a second build() or any setter called
		 * afterwards shares it with earlier presenters.
		 */
		private ToolbarPresenterSettings settings = new ToolbarPresenterSettings();

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder setTitle(String title) {
			this.settings.title = title;
			return this;
		}

		public Builder setBackgroundColor(int backgroundColor) {
			this.settings.backgroundColor = backgroundColor;
			return this;
		}

		/**
		 * Used only when setBackNavigation was not called; a drawerIconRes of 0 sets no icon.
		 */
		public Builder setNavigation(@DrawableRes int drawerIconRes, View.OnClickListener onClickListener) {
			this.settings.drawerIconRes = drawerIconRes;
			this.settings.onClickListener = onClickListener;
			return this;
		}

		public Builder setBackNavigation() {
			this.settings.setBackNavigation = true;
			return this;
		}

		public Builder setMenu(@MenuRes int menuRes, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
			this.settings.menuRes = menuRes;
			this.settings.onMenuItemClickListener = onMenuItemClickListener;
			return this;
		}

		public Builder setActionButton(String actionButtonTitle, View.OnClickListener onClickListener) {
			this.settings.actionButtonTitle = actionButtonTitle;
			this.settings.actionButtonClickListener = onClickListener;
			return this;
		}

		public Builder setTitleCenter() {
			this.settings.setToolbarTitleCenter = true;
			return this;
		}

		public ToolbarPresenter build() {
			return new ToolbarPresenter(activity, settings);
		}
	}

	/**
	 * Holds the Builder's choices; null, 0 and false mean "not set" to the constructor's steps,
	 * except backgroundColor, which is always applied.
	 */
	private static class ToolbarPresenterSettings {
		public String title;
		public Toolbar.OnMenuItemClickListener onMenuItemClickListener;
		public View.OnClickListener onClickListener;
		public int drawerIconRes = 0;
		public boolean setBackNavigation;
		public int backgroundColor;
		public int menuRes = 0;
		public String actionButtonTitle;
		public View.OnClickListener actionButtonClickListener;
		public boolean setToolbarTitleCenter;
	}

}
