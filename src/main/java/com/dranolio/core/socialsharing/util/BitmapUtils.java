/*
 * Bitmap helpers for shared photos: decode a file at a reduced sample size, crop to the centred
 * square, scale, rotate, and write a JPEG at quality 90.
 */
package com.dranolio.core.socialsharing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public final class BitmapUtils {

    private static final int JPEG_QUALITY = 90;

    private BitmapUtils() {
    }

    /**
     * Decodes the image file, halving its size while the shorter side stays at least size pixels.
     */
    public static Bitmap decodeStream(File file, int size) throws FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the dimensions are read and no pixels are allocated.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int shorter = Math.min(bounds.outWidth, bounds.outHeight);
        int sampleSize = 1;
        // Example: for 4000x3000 and size 700, shorter is 3000. The sample size goes 1→2 (3000/2 =
        // 1500 ≥ 700) and 2→4 (3000/4 = 750 ≥ 700), then stops (3000/8 = 375), which gives about
        // 1000x750.
        while (shorter / (sampleSize * 2) >= size) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that exists but can't be decoded also ends up as FileNotFoundException.
        if (bitmap == null) {
            throw new FileNotFoundException("Not an image: " + file.getPath());
        }
        return bitmap;
    }

    /**
     * The centred square of the bitmap; the bitmap itself when it is square already.
     */
    public static Bitmap square(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == height) {
            return bitmap;
        }
        int side = Math.min(width, height);
        // Example: 1200x800 gives side 800 and offsets (200, 0).
        return Bitmap.createBitmap(bitmap, (width - side) / 2, (height - side) / 2, side, side);
    }

    /**
     * Scales a square bitmap to size by size pixels.
     */
    public static Bitmap resize(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        // Zero returns the same instance; any other angle returns a new, filtered bitmap.
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG; false when that fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // try-with-resources closes the stream on both paths. compress returning false is passed
        // on as false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            Timber.e(e, "Cannot save bitmap to %s", file);
            return false;
        }
    }
}
