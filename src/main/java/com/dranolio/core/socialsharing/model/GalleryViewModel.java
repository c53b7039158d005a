/*
 * Gallery entries report an integer type code: TYPE_IMAGE (0) or TYPE_OPEN_GALLERY (1).
 */
package com.dranolio.core.socialsharing.model;

public interface GalleryViewModel {

    int TYPE_IMAGE = 0;
    int TYPE_OPEN_GALLERY = 1;

    int getType();
}
