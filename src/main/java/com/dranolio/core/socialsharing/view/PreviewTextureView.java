package com.dranolio.core.socialsharing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Square camera preview: the shared photo is cropped to a square, so the preview shows just that.
 */
public class PreviewTextureView extends TextureView {

    public PreviewTextureView(Context context) {
        super(context);
    }

    public PreviewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
