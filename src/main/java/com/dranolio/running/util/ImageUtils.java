/*
 * Supplies static image helpers: a color filter that lightens an image with translucent white or
 * darkens it with translucent black by a signed percentage, and a lookup from an image name or
 * number to a drawable id through a table built once at class load.
 */
package com.dranolio.running.util;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.dranolio.running.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {

    private static final int PERCENTAGE = 100;
    private static final int RGB_0 = 0;
    private static final int RGB_255 = 255;

    private static final Map<String, Integer> IMAGE_MAPPING;

    static {
        Map<String, Integer> imageMapping = new HashMap<>();
        imageMapping.put("pic1.jpg", R.drawable.pic1);
        imageMapping.put("pic2.jpg", R.drawable.pic2);
        imageMapping.put("pic3.jpg", R.drawable.pic3);
        imageMapping.put("pic4.jpg", R.drawable.pic4);
        imageMapping.put("pic5.jpg", R.drawable.pic5);
        imageMapping.put("pic6.jpg", R.drawable.pic6);
        imageMapping.put("pic7.jpg", R.drawable.pic7);
        imageMapping.put("pic8.jpg", R.drawable.pic8);
        imageMapping.put("pic9.jpg", R.drawable.pic9);
        imageMapping.put("pic10.jpg", R.drawable.pic10);
        imageMapping.put("pic11.jpg", R.drawable.pic11);
        imageMapping.put("pic12.jpg", R.drawable.pic12);

        // Bare numbers map to the same drawables as the file names, so "3" and "pic3.jpg" give the
        // same id.
        imageMapping.put("1", R.drawable.pic1);
        imageMapping.put("2", R.drawable.pic2);
        imageMapping.put("3", R.drawable.pic3);
        imageMapping.put("4", R.drawable.pic4);
        imageMapping.put("5", R.drawable.pic5);
        imageMapping.put("6", R.drawable.pic6);
        imageMapping.put("7", R.drawable.pic7);
        imageMapping.put("8", R.drawable.pic8);
        imageMapping.put("9", R.drawable.pic9);
        imageMapping.put("10", R.drawable.pic10);
        imageMapping.put("11", R.drawable.pic11);
        imageMapping.put("12", R.drawable.pic12);

        IMAGE_MAPPING = Collections.unmodifiableMap(imageMapping);
    }

    /**
     * Positive values overlay white with SRC_OVER, while zero and negative values overlay black
     * with SRC_ATOP, which only tints pixels the image already has. Example: 50 gives alpha
     * 50*255/100 = 127 by integer division, -40 gives alpha 102, and 0 gives a fully transparent
     * black that leaves the image unchanged.
     */
    public static PorterDuffColorFilter adjustBrightness(int brightness) {
        if (brightness > 0) {
            int alpha = brightness * RGB_255 / PERCENTAGE;
            return new PorterDuffColorFilter(
                    Color.argb(alpha, RGB_255, RGB_255, RGB_255),
                    PorterDuff.Mode.SRC_OVER
            );
        } else {
            int percentage = brightness * -1;
            int alpha = percentage * RGB_255 / PERCENTAGE;
            return new PorterDuffColorFilter(
                    Color.argb(alpha, RGB_0, RGB_0, RGB_0),
                    PorterDuff.Mode.SRC_ATOP
            );
        }
    }

    /**
     * Unknown keys, including null, fall back to whichever entry the HashMap iterates first, so
     * the result is always one of the twelve drawables rather than an error.
     */
    public static int getResourceIdFromString(String imageMapPosition) {
        if (IMAGE_MAPPING.containsKey(imageMapPosition)) {
            return IMAGE_MAPPING.get(imageMapPosition);
        }

        // Return the first entry of the mapping, if we cannot resolve it:
        return IMAGE_MAPPING.entrySet().iterator().next().getValue();
    }
}
