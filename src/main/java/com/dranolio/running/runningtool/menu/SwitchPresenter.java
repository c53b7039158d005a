/*
 * Drives the audio, vibration and auto-pause toggles of the settings screen, each backed by a
 * value in SharedPreferenceManager. The constructor injects dependencies, binds views from the
 * activity, then initialises the three switches in turn. Each switch shows the stored value and
 * writes back every change. The vibration toggle is hidden on devices without a vibrator, and the
 * auto-pause hint follows the stored auto-pause value.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.runningtool.ongoing.VibrationManager;

import javax.inject.Inject;

public final class SwitchPresenter {

    @Bind(R.id.pauseSwitch) SwitchCompat pauseSwitch;
    @Bind(R.id.audioSwitch) SwitchCompat audioSwitch;
    @Bind(R.id.vibrationSwitch) SwitchCompat vibrationSwitch;
    @Inject SharedPreferenceManager prefManager;
    @Inject Context context;
    @Inject VibrationManager vibrationManager;

    @Bind(R.id.vibrationSwitchDescription) TextView vibrationSwitchDescription;
    @Bind(R.id.autoPauseHint) View autoPauseHint;

    public static SwitchPresenter create(Activity activity) {
        return new SwitchPresenter(activity);
    }

    /**
     * Injection must come before initSwitches, which reads prefManager and vibrationManager.
     * Binding must come before it too, because every init step touches the bound views.
     */
    private SwitchPresenter(Activity activity) {
        BaseApplication.get(activity).appInjector().inject(this);
        ButterKnife.bind(this, activity);
        initSwitches();
    }

    private void initSwitches() {
        initAudioSwitch();
        initVibrationSwitch();
        initAutoPauseSwitch();
    }

    private void initAudioSwitch() {
        // The stored value is applied before the listener is attached, so this initial setChecked
        // does not write back to preferences.
        audioSwitch.setChecked(prefManager.isAudioEnabled());
        audioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefManager.setAudioEnabled(isChecked);
            }
        });
    }

    private void initVibrationSwitch() {
        // Without a vibrator the switch gets no listener, and it and its description are removed
        // from the layout, so the stored vibration value is left as it was.
        if (vibrationManager.hasVibrator()) {
            vibrationSwitch.setChecked(prefManager.isVibrationEnabled());
            vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    prefManager.setVibrationStatus(isChecked);
                }
            });
        } else {
            hideVibrationSetting();
        }
    }

    private void hideVibrationSetting() {
        vibrationSwitch.setVisibility(View.GONE);
        vibrationSwitchDescription.setVisibility(View.GONE);
    }

    private void initAutoPauseSwitch() {
        // Runs before the listener exists, so the switch and hint show the stored value without
        // causing a write.
        handleAutoPauseVisibleHint(); // for first render

        pauseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prefManager.setAutoPauseEnabled(isChecked);
                handleAutoPauseVisibleHint();
            }
        });
    }

    private void handleAutoPauseVisibleHint() {
        // Re-reads the stored value rather than trusting the switch. Inside the listener the value
        // just saved equals the switch's current state, so this setChecked triggers no further
        // change callback.
        pauseSwitch.setChecked(prefManager.isAutoPauseEnabled());
        if (pauseSwitch.isChecked()) {
            autoPauseHint.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the hint's space in the layout
            autoPauseHint.setVisibility(View.INVISIBLE);
        }
    }
}
