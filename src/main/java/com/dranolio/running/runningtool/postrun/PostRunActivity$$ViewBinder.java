/*
 * Connects the post-run activity's views for ButterKnife. bind looks up the container and the save
 * button by id, casts them into the target's fields, and sends button clicks to the target's
 * saveRun through a debouncing listener. unbind clears both fields.
 */
package com.dranolio.running.runningtool.postrun;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class PostRunActivity$$ViewBinder<T extends PostRunActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.postRunContainer = finder.castView(finder.findRequiredView(source, R.id.post_run_container, "field 'postRunContainer'"), R.id.post_run_container, "field 'postRunContainer'");
    // The view is looked up once, then used both for the field and for the click listener.
    View view = finder.findRequiredView(source, R.id.save_run, "field 'saveRunButton' and method 'saveRun'");
    target.saveRunButton = finder.castView(view, R.id.save_run, "field 'saveRunButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveRun();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.postRunContainer = null;
    target.saveRunButton = null;
  }
}
