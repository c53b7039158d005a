/*
 * Fragment shown to users without a coach. It offers a button that starts coach setup.
 * createInstance stores an optional user profile in the arguments. onCreateView injects the
 * tracker, inflates the layout with data binding, binds views and picks the background image from
 * the stored gender. The button logs a tracking event before launching CoachConfigActivity, so the
 * event is sent once for each tap.
 */
package com.dranolio.running.runningtool.navigation;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachConfigActivity;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.login.GenderPickerDialog;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

import org.parceler.Parcels;

public class NoCoachFragment extends Fragment {

    /**
     * Bundle key shared by createInstance and onCreateView.
     */
    private static final String EXTRA_USER_DATA = "user data";

    @Bind(R.id.backgroundImage) ImageView backgroundImageView;
    @Inject GATracker tracker;

    /**
     * Use this factory rather than the constructor, because onCreateView reads the argument bundle
     * it sets.
     */
    public static NoCoachFragment createInstance(@Nullable UserProfile userData) {
        NoCoachFragment fragment = new NoCoachFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_USER_DATA, Parcels.wrap(userData));
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, before the view exists, so tracker is set before any button
        // click can reach startCoachConfig.
        final BaseApplication app = BaseApplication.get(getActivity());
        app.appInjector().inject(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        final ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_coach, container, false);
        final View view = inflate.getRoot();
        // Binding must follow inflation, since ButterKnife looks up backgroundImage inside this
        // view.
        ButterKnife.bind(this, view);

        UserProfile userData = Parcels.unwrap(getArguments().getParcelable(EXTRA_USER_DATA));
        // Compares the profile's gender code with the FEMALE short value. A missing profile or any
        // other code selects the male background.
        if (userData != null && GenderPickerDialog.Gender.FEMALE.getShortValue().equals(userData.getGender())) {
            backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_femle);
        } else {
            backgroundImageView.setBackgroundResource(R.drawable.bg_purchase_male);
        }
        return view;
    }

    @OnClick(R.id.button_getcoach)
    protected void startCoachConfig() {
        // Category and action strings sent to the tracker before the setup screen opens.
        tracker.sendEvent("Coach", "coach_setup_1_startsetup");
        startActivity(new Intent(getActivity(), CoachConfigActivity.class));
    }
}
