/*
 * Shows the fitness-level setup page, a slider whose progress is split into equal sections, each
 * mapped to one entry of the fitness_level string array. onCreate injects the preferences and
 * tracker, onCreateView inflates the data-binding layout with a fresh view model, and onResume
 * rebuilds the section map, restores the saved position and attaches the base class's listener.
 * While dragging, switchProgress updates the view model; on release the base listener calls
 * saveProgressLevel and then saveSliderMoved, which persist the level and enable the next button.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.databinding.FragmentCoachConfigTwoBinding;
import com.dranolio.running.tracking.GATracker;

import java.util.NavigableMap;
import java.util.TreeMap;

import javax.inject.Inject;

public class CoachConfigScreenTwoFragment extends CoachConfigSliderFragment {

    private static final String SLIDER_MOVED = "coachconfig_three_slider_moved";

    @Bind(R.id.seekBar) SeekBar seekBar;
    private CoachConfigScreenTwoViewModel viewModel;
    private FragmentCoachConfigTwoBinding binding;


    /**
     * Hides the base class field of the same name; the members injector sets both.
     */
    @Inject SharedPreferences sharedPreferences;
    @Inject GATracker tracker;
    /**
     * Built by createSectionMap in onResume; switchProgress must not run before it.
     */
    private NavigableMap<Integer, Integer> navigableMap;
    private int START_POINT;

    @OnClick(R.id.coachConfigButton)
    void onNextClicked() {
        tracker.sendEvent("Coach", "coach_setup_3_next");
        getOnCoachButtonClickListener().onButtonClicked();
    }

    public CoachConfigScreenTwoFragment() {
    }

    public static CoachConfigScreenTwoFragment newInstance() {
        Bundle args = new Bundle();
        CoachConfigScreenTwoFragment fragment = new CoachConfigScreenTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_coach_config_two, container, false);
        viewModel = new CoachConfigScreenTwoViewModel(getActivity());
        binding.setCoachConfigScreenTwoViewModel(viewModel);
        final View view = binding.getRoot();
        ButterKnife.bind(this, view);

        adjustSeekBarToFullWidth(seekBar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initSeekBar();
        // This page's flag is its own, not the one the base class reads for page three.
        if (sharedPreferences.getBoolean(SLIDER_MOVED, false)) {
            enableNextButton(binding.coachConfigButton);
        }
    }

    // maps the lower progress bound of each section to its fitness level index
    private void createSectionMap() {
        // With max 100 and four levels, increment is 25, the keys are 0, 25, 50 and 75 mapping to
        // indices 0 to 3, and START_POINT is 50. The array must not be empty, or the division
        // throws.
        int max = binding.seekBar.getMax();
        int sections = getResources().getStringArray(R.array.fitness_level).length;
        int increment = max / sections;

        START_POINT = max / 2;

        navigableMap = new TreeMap<>();
        for (int i = 0; i < sections; i++) {
            navigableMap.put((increment * i),i);
        }
    }
    private void initSeekBar() {
        createSectionMap();
        initStartPosition();
        initChangeListener(binding.seekBar);
    }

    private void initStartPosition() {
        // -1 means no level was saved yet, so any saved progress is ignored and the slider starts
        // mid-way.
        if (sharedPreferences.getInt(CoachConfigUtils.KEY_FITNESS_LEVEL, -1) != -1) {
            final int fitnessProgress = sharedPreferences.getInt(CoachConfigUtils.KEY_PROGRESS_FITNESS, START_POINT);
            switchProgress(fitnessProgress);
        } else {
            switchProgress(START_POINT);
        }
    }

    @Override
    protected void saveProgressLevel() {
        // The label is one-based: index 2 is sent as "3".
        tracker.sendEventWithLabel("Coach", "coach_setup_3_fitnesslevel",
                Integer.toString(viewModel.getFitnessLevelValue() + 1));
        sharedPreferences.edit().putInt(CoachConfigUtils.KEY_FITNESS_LEVEL, viewModel.getFitnessLevelValue()).apply();
        sharedPreferences.edit().putInt(CoachConfigUtils.KEY_PROGRESS_FITNESS, viewModel.getProgressLevel()).apply();
    }

    @Override
    protected void saveSliderMoved() {
        sharedPreferences.edit()
                .putBoolean(SLIDER_MOVED, true)
                .apply();
        enableNextButton(binding.coachConfigButton);
    }

    @Override
    protected void switchProgress(int progress) {
        viewModel.setProgressLevel(progress);
        // floorKey finds the section whose lower bound is at or below progress; progress 60 with
        // keys 0, 25, 50 and 75 gives key 50 and index 2. Key 0 is always present, so any
        // non-negative progress matches.
        viewModel.setFitnessLevel(navigableMap.get(navigableMap.floorKey(progress)));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // send new screen name whenever the fragments becomes visible
        if (isVisibleToUser && tracker != null) {
            tracker.sendScreenName("coach_setup_3");
        }
    }
}
