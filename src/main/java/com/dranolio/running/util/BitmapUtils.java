/*
 * Shrinks image files: each file is decoded at a power-of-two sample size just large enough to fit
 * a target edge, turned upright from its EXIF orientation, and written to a new temporary JPEG.
 * resizeBitmap applies this to each file of an Rx stream, and resizeBitmapFile does the work for
 * one file. decodeFile and saveBitmap are also usable on their own. Errors are delivered as
 * Observable errors rather than thrown, and bitmaps are recycled as soon as a step no longer needs
 * them.
 */
package com.dranolio.running.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.dranolio.running.core.utils.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func1;

public final class BitmapUtils {

    private static final int DEGREES_270 = 270;
    private static final int DEGREES_180 = 180;
    private static final int DEGREES_90 = 90;
    private static final int JPEG_QUALITY = 90;
    private static final String LOG_TAG = "BitmapUtils";

    private BitmapUtils() {}

    /**
     * Each file emitted upstream is replaced by its resized copy; an error Observable for any one
     * file ends the whole stream.
     */
    public static Observable<File> resizeBitmap(final Context context, final Observable<File> fileObservable, final int size) {
        return fileObservable.flatMap(new Func1<File, Observable<File>>() {
            @Override
            public Observable<File> call(File input) {
                return resizeBitmapFile(context, input, size);
            }
        });
    }

    /**
     * The decode, rotation and write all run during this call; the returned Observable only
     * carries the finished file or the error.
     */
    public static Observable<File> resizeBitmapFile(final Context context, final File input, final int size) {
        Bitmap image = null;
        try {
            image = decodeFile(input, size);

            if (image == null) {
                // A null decode means BitmapFactory could not read the file as an image; the
                // Exception sent downstream carries no message.
                return Observable.error(new Exception());
            }

            File output = File.createTempFile("DRANOLIO_", ".jpg");
            // The path is resolved from the file's Uri because orientation is read from the file's
            // EXIF data on disk, not from the decoded bitmap.
            saveBitmap(fixBitmapRotation(FileHelper.getPath(context, Uri.fromFile(input)), image), output);
            return Observable.just(output);
        } catch (FileNotFoundException e) {
            L.e(LOG_TAG, "File not found", e);
            return Observable.error(e);
        } catch (IOException e) {
            L.e(LOG_TAG, "Couldn't create file", e);
            return Observable.error(e);
        } finally {
            // The decoded bitmap is recycled only after it has been written, so the output file is
            // the lasting result.
            if (image != null) {
                image.recycle();
            }
        }
    }

    /**
     * Orientations other than the three plain rotations, including undefined and flipped values,
     * leave the bitmap untouched, as does an EXIF header that cannot be read.
     */
    private static Bitmap fixBitmapRotation(final String inputImagePath, final Bitmap inputImage) {
        try {
            ExifInterface ei = new ExifInterface(inputImagePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotateBitmap(inputImage, DEGREES_90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotateBitmap(inputImage, DEGREES_180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotateBitmap(inputImage, DEGREES_270);
                default:
                    return inputImage;
            }
        } catch (IOException e) {
            L.e(LOG_TAG, "Error rotating picture", e);
        }

        return inputImage;
    }

    /**
     * The source bitmap is recycled here, so callers must use only the returned bitmap afterwards.
     */
    private static Bitmap rotateBitmap(final Bitmap bitmap, float degree) {
        Bitmap returnedBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        returnedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();

        return returnedBitmap;
    }

    /**
     * A failure to close the stream is logged and not rethrown, so the caller only sees the
     * FileNotFoundException raised when the file cannot be opened.
     */
    public static void saveBitmap(Bitmap bitmap, File filePath) throws FileNotFoundException {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fileOutputStream);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    L.e(LOG_TAG, "save image failed", e);
                }
            }
        }
    }

    /**
     * Reads the file twice, first for the dimensions only and then for the pixels at the chosen
     * sample size. For a 4000x3000 image and size 1024, scale goes 1 (4000 > 1024), then 2 (2000 >
     * 1024), then 4 (1000 and 750 both fit), so the result is about 1000x750.
     */
    public static Bitmap decodeFile(final File image, final int size) throws FileNotFoundException {
        // Decode image size
        Bitmap finalBitmap;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // Each pass opens its own stream because the bounds decode consumes this one.
        FileInputStream boundsStream = new FileInputStream(image);
        try {
            BitmapFactory.decodeStream(boundsStream, null, o);
        } finally {
            closeStream(boundsStream);
        }

        int scale = 1;
        while (o.outWidth / scale > size
                || o.outHeight / scale > size) {
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        FileInputStream sampleStream = new FileInputStream(image);
        try {
            finalBitmap = BitmapFactory.decodeStream(sampleStream, null, o2);
        } finally {
            closeStream(sampleStream);
        }
        return finalBitmap;
    }

    private static void closeStream(final FileInputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            L.e(LOG_TAG, "close image failed", e);
        }
    }
}
