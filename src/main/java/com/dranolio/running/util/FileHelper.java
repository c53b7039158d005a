/*
 * Turns a Uri into a file system path. A file Uri returns its own path, and a content Uri is
 * queried for the MediaStore DATA column. Any other scheme, a null cursor or an empty result gives
 * null.
 */
package com.dranolio.running.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FileHelper {

    private FileHelper() {
    }

    /**
     * The file system path of a file or media content uri, or null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // The resolver can return null, for example when no provider answers the Uri; that
            // falls through to null.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // has no DATA column.
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    // The finally block closes the cursor on the return and on any exception
                    // alike.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
