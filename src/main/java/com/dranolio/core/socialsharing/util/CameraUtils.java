/*
 * Camera flash modes, each pairing a numeric flash ID with its icon. The modes are linked in a
 * cycle, so repeated nextMode calls step AUTO to OFF to ON and back to AUTO.
 */
package com.dranolio.core.socialsharing.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.DrawableRes;

import com.dranolio.core.socialsharing.R;

public class CameraUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public enum FlashMode {
        AUTO(2, R.drawable.icon_flashauto),
        ON(3, R.drawable.icon_flashon),
        OFF(0, R.drawable.icon_flashoff);

        static {
            AUTO.nextMode = OFF;
            ON.nextMode = AUTO;
            OFF.nextMode = ON;
        }

        FlashMode(int flashID, @DrawableRes int flashIcon) {
            this.flashIcon = flashIcon;
            this.flashID = flashID;
        }

        public final int flashID;
        @DrawableRes
        public final int flashIcon;

        private FlashMode nextMode;

        public FlashMode nextMode() {
            return nextMode;
        }
    }
}
