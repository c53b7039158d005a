/*
 * Gallery entry that stands for opening an external gallery, reporting TYPE_OPEN_GALLERY.
 */
package com.dranolio.core.socialsharing.model;

public class ExternalGalleryViewModel implements GalleryViewModel {
    @Override
    public int getType() {
        return TYPE_OPEN_GALLERY;
    }
}
