/*
 * Builds a closed hexagon Path around a center point; the six unit-circle vertices are computed
 * once in the static block, and each call only scales them by the radius and shifts them by the
 * center.
 */
package com.dranolio.core.util.design;

import android.graphics.Path;

public final class Hexagon {
    public static final int SIDE_COUNT = 6;
    public static final float TILT = 0.27f;
    private static final float[] VERTICES = new float[SIDE_COUNT * 2];

    static {
        // compute cached vertex coordinates
        for (int i = 0; i < SIDE_COUNT; i++) {
            // Vertices are 60 degrees apart and rotated by TILT radians, so vertex 0 lies at about
            // (0.964, 0.267) before scaling.
            final double angle = TILT + 2d * Math.PI * i / (double) SIDE_COUNT;
            VERTICES[i * 2] = (float) Math.cos(angle);
            VERTICES[i * 2 + 1] = (float) Math.sin(angle);
        }
    }

    private Hexagon() {
    }

    public static Path generatePath(float centerX, float centerY, float radius) {
        final Path path = new Path();
        path.reset();
        path.moveTo(centerX + VERTICES[0] * radius, centerY + VERTICES[1] * radius);
        for (int i = 1; i < SIDE_COUNT; i++) {
            path.lineTo(centerX + VERTICES[i * 2] * radius, centerY + VERTICES[i * 2 + 1] * radius);
        }
        path.close();

        return path;
    }
}
