/*
 * Looks up the required subTitle and title TextViews by id in a presenter's inflated view and
 * assigns them to its fields; unbind sets both back to null. A missing view or a wrong type makes
 * the lookup fail with the quoted field name.
 */
package com.dranolio.running.runningtool.coachweek;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CoachWeekBaseTrainingsPresenter$$ViewBinder<T extends CoachWeekBaseTrainingsPresenter>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
        target.subTitle = finder.<TextView>castView(view, R.id.subTitle, "field 'subTitle'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        target.subTitle = null;
        target.title = null;
    }
}
