/*
 * File filter that accepts names ending in jpg, png or gif, compared in lowercase so "PHOTO.JPG"
 * passes.
 */
package com.dranolio.core.socialsharing.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public class ImageFileFilter implements FileFilter {

    private static final String[] FILE_EXTENSIONS = new String[] {"jpg", "png", "gif"};

    @Override
    public boolean accept(File file) {
        for (String extension : FILE_EXTENSIONS) {
            // The match is on the bare suffix with no dot, so a name like "mypng" is accepted as
            // well.
            if (file.getName().toLowerCase(Locale.US).endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

}
