package com.dranolio.core.socialsharing;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranolio.core.socialsharing.model.ExternalGalleryViewModel;
import com.dranolio.core.socialsharing.model.GalleryViewModel;
import com.dranolio.core.socialsharing.model.ImageGalleryViewModel;
import com.dranolio.core.socialsharing.util.FileUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for image gallery.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    /**
     * Number of images to load as preview images.
     */
    private static final int SIZE_IMAGES_LIST = 20;

    /**
     * Callback to notify gallery events
     */
    public interface GalleryClickListener {
        /**
         * Listener for gallery click action.
         *
         * @param path The file to attach.
         */
        void onImageItemClicked(@NonNull File path);

        /**
         * Listener for open external gallery click action.
         */
        void onOpenExternalGalleryItemClicked();
    }

    /**
     * List will have the images of the device plus a last item to open an external gallery.
     */
    private final List<GalleryViewModel> list = new ArrayList<>();

    /**
     * Picasso instance for loading images.
     */
    private final Picasso picasso;
    /**
     * Size for dynamic layouting with width and height of the picture.
     */
    private final int pictureSize;
    /**
     * Listener for click action on imageview.
     */
    @NonNull
    private final GalleryClickListener clickListener;

    /**
     * Constructor of the class.
     *
     * @param context        Android context.
     * @param pictureSize    size of a picture(width and height).
     * @param clickListener  Listener for click action on imageview.
     */
    public GalleryAdapter(@NonNull Context context, int pictureSize,
                          @NonNull GalleryClickListener clickListener) {
        picasso = Picasso.with(context);
        this.clickListener = clickListener;
        this.pictureSize = pictureSize;
        initGalleryList(FileUtils.getSortedList(context));
    }

    /**
     * After receiving the file list it will be limited to the size of SIZE_IMAGES_LIST and added to the list.<br/>
     * A last item, to open an external gallery, will be added too.
     *
     * @param newFiles The complete list of files from gallery.
     */
    private void initGalleryList(@NonNull List<File> newFiles) {
        // Keeps the first SIZE_IMAGES_LIST files in the given order. Later files are skipped, but
        // the loop still runs over all of them. An empty input still leaves the single
        // external-gallery item.
        for (File newFile : newFiles) {
            if (list.size() < SIZE_IMAGES_LIST) {
                list.add(new ImageGalleryViewModel(newFile));
            }
        }
        // Show an "open external gallery" image after given images
        list.add(new ExternalGalleryViewModel());
    }

    /**
     * Adds a gallery item on top of the list. If the list size exceeds 21 elements, the element at position 20 is removed.
     *
     * @param item The new item to add to list.
     */
    public void addItem(@NonNull GalleryViewModel item) {
        // New items go to the front. With 20 images plus the external item, adding one makes 22
        // entries. Index 20, the oldest image, is then dropped, and the external item stays last
        // at index 20. With fewer than 20 images nothing is removed.
        list.add(0, item);
        // Only 20 images should be in list.
        if (list.size() > SIZE_IMAGES_LIST + 1) {
            list.remove(SIZE_IMAGES_LIST);
        }
        notifyDataSetChanged();
    }

    /**
     * View type 0 gets the image item layout and any other type gets the external gallery layout.
     * Both layouts must contain socialsharing_image_gallery_view, because the holder looks it up
     * and sizes it.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new View
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.gallery_item_layout : R.layout.gallery_last_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Type 0 is treated as an ImageGalleryViewModel here. Any other model that returns
                // 0 would fail this cast.
                final File file = ((ImageGalleryViewModel) list.get(position)).getFile();
                RequestCreator creator = picasso.load(file);
                // Resized and center-cropped to the square cell, so the image is decoded only at
                // display size.
                creator.resize(pictureSize, pictureSize).centerCrop().into(holder.imageView);
                break;
            default:
                // Nothing todo for now. A holder has only a static image for external gallery.
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    /**
     * ViewHolder implementation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * ImageView which shows the gallery image.
         */
        final ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.socialsharing_image_gallery_view);
            // Overrides the size from the layout so every cell is a pictureSize square, whatever
            // the layout declares.
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // set same width and height.
            layoutParams.height = GalleryAdapter.this.pictureSize;
            layoutParams.width = GalleryAdapter.this.pictureSize;
            imageView.setLayoutParams(layoutParams);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks follow the same type rule as binding: 0 passes the image file on, and any
            // other type opens the external gallery.
            final GalleryViewModel galleryItemViewModel = list.get(getLayoutPosition());
            if (galleryItemViewModel.getType() == 0) {
                clickListener.onImageItemClicked(((ImageGalleryViewModel) galleryItemViewModel).getFile());
            } else {
                clickListener.onOpenExternalGalleryItemClicked();
            }
        }
    }
}
