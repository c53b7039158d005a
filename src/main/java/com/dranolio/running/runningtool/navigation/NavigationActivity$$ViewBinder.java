package com.dranolio.running.runningtool.navigation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;
import com.dranolio.running.view.UserAvatarView;

/**
 * A view binder targeted at {@link android.app.Activity Activity} type
 * subclass {@link com.dranolio.running.runningtool.navigation.NavigationActivity NavigationActivity}.
 * {@link ButterKnife} will automatically use the most "specific" version
 * of this binder for implementations. You should not explicitly call this class.
 * @see ButterKnife.ViewBinder
 */
public class NavigationActivity$$ViewBinder<T extends NavigationActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Bind the fields and methods of {@code target} to the specified {@code source}.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every view here is required. A layout missing any of these ids, including drawer_profile and
    // drawer_menu_list_view, fails binding, so each subclass layout must hold the full drawer.
    View view;
    view = finder.findRequiredView(source, R.id.navigation_menu, "field 'navigationMenu'");
    target.navigationMenu = (LinearLayout) finder.castView(view, R.id.navigation_menu, "field 'navigationMenu'");
    view = finder.findRequiredView(source, R.id.navigation_avatar, "field 'userAvatar'");
    target.userAvatar = (UserAvatarView) finder.castView(view, R.id.navigation_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.navigation_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.navigation_name, "field 'name'");
    target.coach = finder.findRequiredView(source, R.id.navigation_coach, "field 'coach'");
    // drawer_profile is not kept in a field; only its click is used. The debounced listener keeps
    // a quick double tap from starting ProfileActivity twice.
    view = finder.findRequiredView(source, R.id.drawer_profile, "method 'profileImageClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          @SuppressWarnings("unused") android.view.View p0) {
          target.profileImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.drawer_menu_list_view, "method 'onDrawerItemClicked'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the row position is passed on, and NavigationItem.getItemByPosition resolves it.
          // The view and row id are dropped.
          target.onDrawerItemClicked(p2);
        }
      });
  }

  /** Unbind the views for the specified {@code target} in preparation for GC. */
  @Override public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay on their views.
    target.navigationMenu = null;
    target.userAvatar = null;
    target.name = null;
    target.coach = null;
  }
}
