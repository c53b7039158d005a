/*
 * Binds the profile screen's list and pull-to-refresh views from the layout into a
 * ProfileActivity, after the navigation parent's own views, and nulls them again on unbind.
 */
package com.dranolio.running.runningtool.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class ProfileActivity$$ViewBinder<T extends com.dranolio.running.runningtool.profile.ProfileActivity> extends NavigationActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The parent binder runs first, so the inherited navigation fields are set before these two;
    // findRequiredView fails with the quoted field text if an id is absent from the inflated
    // layout.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
