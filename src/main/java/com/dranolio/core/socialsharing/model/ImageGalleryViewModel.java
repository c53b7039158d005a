package com.dranolio.core.socialsharing.model;

import java.io.File;

/**
 * A photo of the gallery row, shown from its file.
 */
public class ImageGalleryViewModel implements GalleryViewModel {

    private final File file;

    public ImageGalleryViewModel(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getType() {
        return TYPE_IMAGE;
    }
}
