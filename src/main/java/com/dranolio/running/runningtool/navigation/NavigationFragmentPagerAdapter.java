/*
 * Pager adapter with three fixed pages, coach, workouts and distances, each with its string title.
 * The coach page is built from the model passed to setModel. FragmentPagerAdapter calls getItem
 * only when a page's fragment does not exist yet, so a later setModel does not rebuild a coach
 * page that was already created.
 */
package com.dranolio.running.runningtool.navigation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;

import javax.inject.Inject;

public class NavigationFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must match the cases handled in getItem and getPageTitle.
     */
    private static final int PAGE_COUNT = 3;

    @Inject CoachFragmentGenerator coachFragmentGenerator;
    private NavigationFragmentModel navigationFragmentModel;
    private Context context;

    public NavigationFragmentPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // Injection happens in the constructor, so coachFragmentGenerator is ready before the
        // pager first asks for a page.
        BaseApplication.get(context).appInjector().inject(this);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                // Passes null if setModel has not been called yet.
                return coachFragmentGenerator.buildCoachFragment(navigationFragmentModel);
            case 1:
                // The page index becomes the new fragment's only argument, here 1.
                return WorkoutsFragment.newInstance(position);
            case 2:
                return DistancesFragment.newInstance(position);
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fl_mob_run_navigation_coach_title);
            case 1:
                return context.getString(R.string.fl_mob_run_navigation_workouts_title);
            case 2:
                return context.getString(R.string.fl_mob_run_navigation_exercises_title);
        }
        // Any position outside 0 to 2 has no title.
        return null;
    }

    public void setModel(NavigationFragmentModel model) {
        this.navigationFragmentModel = model;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
