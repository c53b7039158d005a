package com.dranolio.core.socialsharing;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;
import com.dranolio.core.socialsharing.dranolio.view.BaseOverlayView;
import com.dranolio.core.socialsharing.dranolio.view.DefaultOverlayView;
import com.dranolio.core.socialsharing.dranolio.view.SidebarOverlayView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager of overlay designs drawn over the shared result. Pages created by the pager are kept by
 * position so callers can reach the live view.
 */
public class OverlayAdapter extends PagerAdapter {

    /**
     * The amount of overlays if user has selected a background image.
     */
    private static final int OVERLAY__WITH_IMAGE_COUNT = 5;

    /**
     * The amount of overlays if user has not selected a background image.
     */
    private static final int OVERLAY_NO_IMAGE_COUNT = 1;

    private SharingCompletedEntity completedEntity;
    private int overlayCount;
    private int renderSize;
    private int screenWidth;
    private Map<Integer, BaseOverlayView> overlayViewMap = new HashMap<>();

    private BaseOverlayView.Rendermode renderMode;
    private View.OnClickListener overlayElementClickedListener;


    /**
     * Constructor for a new {@link OverlayAdapter}
     * @param completedEntity user job result
     * @param hasImage the user has selected an image
     * @param renderSize overlays will be rendered in a canvas of this size
     * @param screenWidth the width of the screen
     * @param renderMode the render mode of the overlays
     * @param overlayElementClickedListener the listener to inform if one of the overlays has been clicked
     */
    public OverlayAdapter(SharingCompletedEntity completedEntity, boolean hasImage, int renderSize,
            int screenWidth, BaseOverlayView.Rendermode renderMode, View.OnClickListener overlayElementClickedListener) {
        this.completedEntity = completedEntity;
        // Without an image only position 0 exists, so only the default overlay is offered.
        this.overlayCount = hasImage ? OVERLAY__WITH_IMAGE_COUNT : OVERLAY_NO_IMAGE_COUNT;
        this.renderSize = renderSize;
        this.screenWidth = screenWidth;
        this.renderMode = renderMode;
        this.overlayElementClickedListener = overlayElementClickedListener;
    }

    @Override
    public int getCount() {
        return overlayCount;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        final BaseOverlayView view;
        // Positions 1 to 4 map to fixed layouts. Position 0 and any other position fall back to
        // the default overlay.
        if (position == 1) {
            view = new SidebarOverlayView(collection.getContext(), R.layout.sharing_overlay_1, completedEntity, screenWidth, renderSize, renderMode);
        } else if (position == 2) {
            view = new SidebarOverlayView(collection.getContext(), R.layout.sharing_overlay_2, completedEntity, screenWidth, renderSize, renderMode);
        } else if (position == 3) {
            view = new BaseOverlayView(collection.getContext(), R.layout.sharing_overlay_3, completedEntity, screenWidth, renderSize, renderMode);
        } else if (position == 4) {
            view = new BaseOverlayView(collection.getContext(), R.layout.sharing_overlay_4, completedEntity, screenWidth, renderSize, renderMode);
        } else {
            view = new DefaultOverlayView(collection.getContext(), completedEntity, screenWidth, renderSize, renderMode);
        }
        view.setOnClickListener(overlayElementClickedListener);
        // The map holds only pages that are currently attached. destroyItem removes them again, so
        // getOverlayView returns null for pages the pager has released.
        overlayViewMap.put(position, view);
        collection.addView(view);
        return view;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        overlayViewMap.remove(position);
        container.removeView((View) object);
    }

    /**
     * @param position position in ViewPager
     * @return the overlay view if instantiated, null otherwise
     */
    public BaseOverlayView getOverlayView(int position) {
        return overlayViewMap.get(position);
    }

}
