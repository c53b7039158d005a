/*
 * Copies the bytes behind a content Uri into a local file through the given ContentResolver.
 * openStream opens a new stream on each call. writeToFile uses it to copy in 4 KB chunks and
 * reports success as a boolean instead of throwing.
 */
package com.dranolio.running.util;

import android.content.ContentResolver;
import android.net.Uri;

import com.dranolio.running.core.utils.L;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ContentResolverByteSource {

    private static final int BUFFER_SIZE = 4096;
    private final ContentResolver mContentResolver;
    private final Uri mUri;

    public ContentResolverByteSource(ContentResolver contentResolver, Uri uri) {
        mContentResolver = contentResolver;
        mUri = uri;
    }

    public InputStream openStream() throws IOException {
        return mContentResolver.openInputStream(mUri);
    }

    public boolean writeToFile(File file) {
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = openStream();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = -1;
            // Only the count actually read is written, so a 10000-byte source is copied as 4096,
            // 4096 and 1808 bytes before read returns -1.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
            return true;
        } catch (IOException e) {
            // Any open, read or write failure is logged and falls through to return false, and the
            // target file may be left partly written.
            L.e(this, "writeToFile failed", e);
        } finally {
            // close everything
            closeStream(inputStream);
            closeStream(fileOutputStream);
        }
        return false;
    }

    /**
     * Accepts null so the finally block can close whatever was opened before a failure.
     */
    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                L.e(this, "closeInputStream failed", e);
            }
        }
    }
}
