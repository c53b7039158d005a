/*
 * Inflates page three's binding without a fragment, binds a view model to it, then changes the
 * model and checks that the slider and the level text follow. executePendingBindings applies the
 * pending updates at once; without it, data binding would apply them on a later frame, after the
 * assertions have run.
 */
package com.dranolio.running.coach.setup;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.running.databinding.FragmentCoachConfigThreeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The experience page shows its view model through data binding, and follows a changed value.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachConfigBindingTest {

    @Test
    public void boundPageFollowsTheViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        FragmentCoachConfigThreeBinding binding = FragmentCoachConfigThreeBinding.inflate(LayoutInflater.from(context));
        CoachConfigScreenThreeViewModel viewModel = new CoachConfigScreenThreeViewModel(context);
        String[] levels = context.getResources().getStringArray(com.dranolio.running.R.array.experience_level);
        // Level 0 is bound first, so the later change to 2 must come through observation, not
        // through the first bind.
        viewModel.setExperienceLevel(0);
        binding.setCoachConfigScreenThreeViewModel(viewModel);
        binding.executePendingBindings();

        viewModel.setExperienceLevel(2);
        viewModel.setProgressLevel(70);
        binding.executePendingBindings();

        assertEquals(70, binding.seekBar.getProgress());
        // The level text is the root's first child. It must show entry 2 of experience_level.
        TextView level = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertEquals(levels[2], level.getText().toString());
    }
}
