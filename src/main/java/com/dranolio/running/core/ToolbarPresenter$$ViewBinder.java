/*
 * Binds a ToolbarPresenter's three toolbar views from a given source and clears them again. The
 * toolbar is looked up as required, so a layout without it makes findRequiredView fail. The action
 * button and title are optional lookups, so those fields stay null when the views are absent.
 */
package com.dranolio.running.core;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class ToolbarPresenter$$ViewBinder<T extends ToolbarPresenter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = ((Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.toolbarActionButton = ((TextView) finder.castView(finder.findOptionalView(source, R.id.toolbarButton, null), R.id.toolbarButton, "field 'toolbarActionButton'"));
        target.toolbarTitle = ((TextView) finder.castView(finder.findOptionalView(source, R.id.toolbarTitle, null), R.id.toolbarTitle, "field 'toolbarTitle'"));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.toolbarActionButton = null;
        target.toolbarTitle = null;
    }
}
