/*
 * Experience-level step. The SeekBar's range is split into equal sections, one for each entry of
 * the experience_level array, and the section holding the current progress becomes the view
 * model's experience level. onResume rebuilds the section map, restores the saved progress or the
 * midpoint, and attaches the change listener. The class overrides CoachConfigSliderFragment's
 * saveProgressLevel, saveSliderMoved and switchProgress so that they write preferences, enable
 * Next and update the view model.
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
import com.dranolio.running.databinding.FragmentCoachConfigThreeBinding;
import com.dranolio.running.tracking.GATracker;

import java.util.NavigableMap;
import java.util.TreeMap;

import javax.inject.Inject;

public class CoachConfigScreenThreeFragment extends CoachConfigSliderFragment {

  private NavigableMap<Integer, Integer> navigableMap;
  private CoachConfigScreenThreeViewModel viewModel;
  private FragmentCoachConfigThreeBinding binding;
  /**
   * Midpoint of the SeekBar range; it is set by createSectionMap and stays 0 until then.
   */
  private int START_POINT;
  @Bind(R.id.seekBar) SeekBar seekBar;
  @Inject GATracker tracker;
  @Inject SharedPreferences sharedPreferences;

  @SuppressWarnings("unused")
  @OnClick(R.id.coachConfigButton) void onNextClicked() {
    tracker.sendEvent("Coach", "coach_setup_4_next");
    getOnCoachButtonClickListener().onButtonClicked();
  }

  public static CoachConfigScreenThreeFragment newInstance() {
    return new CoachConfigScreenThreeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseApplication.get(getActivity()).appInjector().inject(this);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_coach_config_three, container, false);
    viewModel = new CoachConfigScreenThreeViewModel(getActivity());
    binding.setCoachConfigScreenThreeViewModel(viewModel);
    View root = binding.getRoot();
    ButterKnife.bind(this, root);
    adjustSeekBarToFullWidth(seekBar);
    return root;
  }

  @Override public void onResume() {
    super.onResume();
    initNextButton(binding.coachConfigButton);
    initSeekBar();
  }

  /**
   * Maps the start of each section to its index. Example: with max 100 and 3 levels, parts is 33,
   * so the keys are 0, 33 and 66, mapped to 0, 1 and 2, and START_POINT is 50. Integer division
   * leaves the remainder to the last section, 66 to 100. The array must not be empty, because its
   * length is the divisor.
   */
  private void createSectionMap() {
    int chunk = binding.seekBar.getMax();
    int size = getResources().getStringArray(R.array.experience_level).length;
    int parts = chunk / size;
    START_POINT = chunk / 2;
    navigableMap = new TreeMap<>();
    for (int i = 0; i < size; i++) {
      navigableMap.put(parts * i, i);
    }
  }

  private void initSeekBar() {
    createSectionMap();
    initStartPosition();
    initChangeListener(binding.seekBar);
  }

  /**
   * A saved experience level means this step was completed before, so the saved progress is
   * restored, with START_POINT as the fallback; otherwise the slider starts in the middle.
   */
  private void initStartPosition() {
    if (sharedPreferences.getInt("coachconfig_running_experience", -1) != -1) {
      switchProgress(sharedPreferences.getInt("coachconfig_progress_running_experience", START_POINT));
    } else {
      switchProgress(START_POINT);
    }
  }

  @Override
  protected void saveProgressLevel() {
    // The tracked level is one-based, while the stored level stays zero-based.
    tracker.sendEventWithLabel("Coach", "coach_setup_4_experiencelevel", Integer.toString(viewModel.getExperienceLevelValue() + 1));
    sharedPreferences.edit()
        .putInt("coachconfig_running_experience", viewModel.getExperienceLevelValue())
        .apply();
    sharedPreferences.edit()
        .putInt("coachconfig_progress_running_experience",
            viewModel.getProgressLevel())
        .apply();
  }

  @Override
  protected void saveSliderMoved() {
    sharedPreferences.edit()
        .putBoolean("coachconfig_four_slider_moved", true)
        .apply();
    enableNextButton(binding.coachConfigButton);
  }

  /**
   * Key 0 is always in the map, so floorKey finds a section for any progress of 0 or more; a
   * progress of 70 in the example above resolves to key 66 and level 2.
   */
  @Override
  protected void switchProgress(int progress) {
    viewModel.setProgressLevel(progress);
    viewModel.setExperienceLevel(navigableMap.get(navigableMap.floorKey(progress)));
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Same guard as on step one: the tracker may still be null if this is called before onCreate
    // has injected it.
    if (isVisibleToUser && tracker != null) {
      tracker.sendScreenName("coach_setup_4");
    }
  }
}
