package com.dranolio.running.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store: the platform asks it for a content URI of a camera's file output,
 * which stands for that file; its image query lists those files. Set up with
 * {@code Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY)}.
 */
public class MediaFiles extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    /** The file that a content URI handed out here stands for. */
    public File file(Uri uri) {
        return files.get((int) ContentUris.parseId(uri));
    }

    @Override
    public Bundle call(String method, String path, Bundle extras) {
        files.add(new File(path));
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1));
        return out;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
        MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        for (File file : files) {
            rows.addRow(new Object[] {file.getPath()});
        }
        return rows;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
}
