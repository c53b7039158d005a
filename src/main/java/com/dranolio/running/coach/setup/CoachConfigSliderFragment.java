/*
 * Base for the coach setup slider pages: it injects SharedPreferences and supplies a SeekBar
 * listener that forwards every progress change to switchProgress and, when the finger lifts, calls
 * saveProgressLevel then saveSliderMoved. Subclasses decide what a position means and where it is
 * stored, while the helpers here enable the next button and pad the slider.
 */
package com.dranolio.running.coach.setup;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import com.dranolio.running.core.BaseApplication;

import javax.inject.Inject;

public abstract class CoachConfigSliderFragment extends CoachConfigFragment {

    @Inject
    SharedPreferences sharedPreferences;

    public static final int HALF_THUMB_WIDTH = 12;
    // as default the next button only gets enabled after the user moved the slider
    public static final String SLIDER_MOVED = "coachconfig_four_slider_moved";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    protected abstract void saveProgressLevel();
    protected abstract void saveSliderMoved();
    protected abstract void switchProgress(int progress);

    protected void initChangeListener(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so programmatic changes also reach switchProgress.
                switchProgress(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveProgressLevel();
                saveSliderMoved();
            }
        });
    }

    protected void enableNextButton(View nextButton) {
        nextButton.setEnabled(true);
    }

    protected void initNextButton(View nextButton) {
        // Reads this class's key; a subclass constant of the same name does not change it.
        if (sharedPreferences.getBoolean(SLIDER_MOVED, false)) {
            enableNextButton(nextButton);
        }
    }

    /*
     * pads both sides of the seekBar by half the thumb width
     */
    protected void adjustSeekBarToFullWidth(SeekBar seekBar) {
        // At density 2.0, 12 dp gives 24 px; the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HALF_THUMB_WIDTH,
                getResources().getDisplayMetrics());
        seekBar.setPadding(padding, 0, padding, 0);
    }
}
