/*
 * Base class for the main navigation screens. Subclasses supply a layout id and a title id.
 * onCreate sets the content view through data binding and keeps the binding for
 * getViewDataBinding. initToolbar builds a toolbar with the title, a dark primary background and a
 * menu icon that opens the navigation drawer.
 */
package com.dranolio.running.runningtool.navigation;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.core.ToolbarPresenter;

public abstract class MainNavigationActivity extends NavigationActivity {

  private ViewDataBinding viewDataBinding;

  @LayoutRes
  public abstract int getLayoutId();

  @StringRes
  public abstract int getTitleId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs right after NavigationActivity's onCreate, so getLayoutId must not depend on fields a
    // subclass sets later in its own onCreate.
    viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
  }

  /**
   * Nothing in this class calls initToolbar, so each subclass calls it when it wants the toolbar
   * built.
   */
  protected void initToolbar() {
    ToolbarPresenter.createBuilder(this)
        .setTitle(getString(getTitleId()))
        .setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
        .setNavigation(R.drawable.icon_menu, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openDrawer();
          }
        })
        .build();
  }

  /**
   * Returns null until onCreate has set the content view.
   */
  public ViewDataBinding getViewDataBinding() {
    return viewDataBinding;
  }
}
