/*
 * Helpers for camera image files: reading EXIF rotation, naming temporary and output image files,
 * copying streams, and finding pictures. getOutputMediaFile picks its directory by permission.
 * With write permission it uses getMediaStorageDir, which is either a given external path or the
 * first existing DCIM camera folder; otherwise it uses the app's own pictures directory.
 * getSortedList gathers images from the known camera folders, falls back to every image MediaStore
 * lists, and orders them newest first. close logs failures instead of throwing, so copy can
 * release both streams in finally.
 */
package com.dranolio.core.socialsharing.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FileUtils {

    /**
     * Checked in this order: getDeviceSpecificFolder returns the first one that exists, while
     * getSortedList collects images from all of them.
     */
    private static final String[] CAMERA_FOLDERS =
            new String[] {"100ANDRO/", "100MEDIA/", "Camera/"};

    private FileUtils() {
    }

    /**
     * Converts the EXIF orientation tag into degrees of rotation. Missing tags and any orientation
     * other than the three plain rotations, including mirrored ones, give 0.
     */
    public static float exifOrientationRotate(File file) {
        final int orientation;
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (IOException e) {
            // A read failure is treated as no rotation instead of being passed on.
            return 0f;
        }

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0f;
        }
    }

    public static File tmpFile(Context context) {
        @SuppressLint("SimpleDateFormat")
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss.SSS", Locale.US).format(new Date());
        return new File(context.getCacheDir(), "IMG_" + timestamp);
    }

    /**
     * Opens both streams here and closes them in finally, even if opening dest or copying fails.
     * The inner copy is told not to close them, so each is closed once.
     */
    public static void copy(File source, File dest) throws IOException {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(dest);
            copy(in, out, false);
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * This overload closes both streams when done, including on failure.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        copy(inputStream, outputStream, true);
    }

    public static void copy(InputStream inputStream, OutputStream outputStream, boolean closeAfterwards)
            throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read reports the end of the stream.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } finally {
            if (closeAfterwards) {
                close(inputStream);
                close(outputStream);
            }
        }
    }

    /**
     * Null is ignored and a close failure is only logged, so cleanup in a finally block cannot
     * replace the exception that was already being thrown.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.e(FileUtils.class.getSimpleName(), "Error occured while closing stream");
            }
        }
    }

    @Nullable
    public static File getMediaStorageDir(String localPath) {
        File pictureDir = TextUtils.isEmpty(localPath) ? getDeviceSpecificFolder() :
                          new File(Environment.getExternalStorageDirectory().getPath() + "/" + localPath);

        return createDirIfNotExists(pictureDir);
    }

    @Nullable
    private static File createDirIfNotExists(File pictureDir) {
        // The exists check comes first because mkdirs returns false for a directory that is
        // already there; mkdirs also creates missing parents.
        if (!pictureDir.exists() && !pictureDir.mkdirs()) {
            Log.d("Camera", "failed to create directory");
            return null;
        }
        return pictureDir;
    }

    @Nullable
    private static File getDeviceSpecificFolder() {
        File dcimFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        for (String cameraFolderSuffix : CAMERA_FOLDERS) {
            File cameraFolder = new File(dcimFolder, cameraFolderSuffix);
            if (cameraFolder.exists()) {
                return cameraFolder;
            }
        }

        // Falls back to DCIM itself when none of the known camera subfolders exist.
        return dcimFolder;
    }

    public static List<File> getSortedList(Context context) {
        File dcimFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        List<File> fileList = new ArrayList<>();

        for (String cameraFolderSuffix : CAMERA_FOLDERS) {
            File cameraFolder = new File(dcimFolderPath, cameraFolderSuffix);
            // listFiles returns null on I/O errors or when the path is not a directory; such
            // folders are skipped.
            File[] images = cameraFolder.exists() ? cameraFolder.listFiles(new ImageFileFilter()) : null;
            if (images != null) {
                fileList.addAll(Arrays.asList(images));
            }
        }

        // The MediaStore query runs only when the camera folders held no images.
        if (fileList.isEmpty()) {
            fileList = getAllImages(context);
        }

        fileList = new ArrayList<>(fileList);
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                // Compares by the sign of the difference instead of casting it to int, which would
                // wrap for gaps beyond the int range, such as 3,000,000,000 ms.
                long diff = file1.lastModified() - file2.lastModified();
                if (diff < 0) {
                    return -1;
                } else if (diff > 0) {
                    return 1;
                }
                return 0;
            }

        });
        // Sorting ascending and then reversing gives newest first. Because the sort is stable,
        // files with equal times end up in reverse of their collected order.
        Collections.reverse(fileList);
        return fileList;
    }

    /**
     * Second-resolution name, so two calls within one second give the same file. Null when there
     * is no directory to write to.
     */
    @Nullable
    public static File getOutputMediaFile(Context context, @Nullable String savePath) {
        @SuppressLint("SimpleDateFormat")
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

        // Without write permission the app-specific pictures directory is used, and savePath is
        // ignored.
        File mediaStorageDir = Permissions.hasPermissions(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                               ? getMediaStorageDir(savePath) : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getMediaStorageDir returns null when mkdirs fails, and getExternalFilesDir can return
        // null when storage is unavailable.
        if (mediaStorageDir == null) {
            return null;
        }

        return new File(mediaStorageDir.getPath() + File.separator +
                        "IMG_" + timestamp + ".jpg");
    }

    /**
     * Reads the DATA column path of every image MediaStore lists on external storage; a null
     * cursor gives an empty list.
     */
    private static List<File> getAllImages(Context context) {
        List<File> allImages = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return allImages;
        }

        try {
            while (cursor.moveToNext()) {
                final int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                allImages.add(new File(cursor.getString(column)));
            }
        } finally {
            // The cursor is closed in finally, so an exception while reading rows still releases
            // it.
            cursor.close();
        }

        return allImages;
    }
}
