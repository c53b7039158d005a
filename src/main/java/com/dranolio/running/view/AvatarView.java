/*
 * Draws an image clipped to a hexagon: onDraw fills the hexagon path with a paint whose
 * BitmapShader samples a square, scaled copy of the current image. Picasso delivers the
 * placeholder, loaded and error bitmaps to this view as its Target. Each of them goes through
 * setOriginalBitmap, which keeps the unscaled original and rebuilds the scaled copy and the
 * shader. onSizeChanged rebuilds the path as well.
 */
package com.dranolio.running.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.core.util.design.Hexagon;
import com.dranolio.running.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class AvatarView extends View implements Target {

    private final Paint mPaint;

    private Bitmap mOriginalBitmap;
    private Bitmap mScaledBitmap;

    private Path mHexagonPath = new Path();
    private Matrix mMatrix = new Matrix();

    /**
     * Turns true on the first successful Picasso load and is never reset, so it stays true across
     * later setImage calls.
     */
    private boolean mTargetBitmapLoaded = false;


    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Padding is cleared, so the size math in generateHexagonPath and setOriginalBitmap starts
        // from zero insets unless padding is set again later.
        setPadding(0, 0, 0, 0);

        // Decoded before layout, while width and height are still 0, so only the original is
        // stored; the scaled copy is made once onSizeChanged runs.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.avatar_male);
        setOriginalBitmap(defaultBitmap);

    }

    public boolean isTargetBitmapLoaded() {
        return mTargetBitmapLoaded;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // The cast requires the error resource to decode as a BitmapDrawable, so setImage
        // placeholders must be bitmap images rather than vector or shape drawables.
        BitmapDrawable drawable = (BitmapDrawable) errorDrawable;
        setOriginalBitmap(drawable.getBitmap());
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        setOriginalBitmap(bitmap);
        mTargetBitmapLoaded = true;
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        // Remap to BitmapDrawable as Drawable and Bitmap are not directly compatible.
        BitmapDrawable drawable = (BitmapDrawable) placeHolderDrawable;
        setOriginalBitmap(drawable.getBitmap());
    }

    /**
     * For a load not served from memory, Picasso passes the placeholder to onPrepareLoad first,
     * then calls onBitmapLoaded, or onBitmapFailed with the same resource as the error image.
     */
    public void setImage(String imageUrl, @DrawableRes int placeHolder) {
        Picasso.with(getContext()).load(imageUrl)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(this);
    }

    public void setImage(Uri imageUri, @DrawableRes int placeHolder) {
        Picasso.with(getContext()).load(imageUri)
                .placeholder(placeHolder)
                .error(placeHolder)
                .into(this);
    }

    public void setImageResource(@DrawableRes int resId) {
        Picasso.with(getContext()).load(resId)
                .placeholder(resId)
                .error(resId)
                .into(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scales the kept original again, as onSizeChanged is not called when the size is the same.
        setOriginalBitmap(mOriginalBitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the scaled copy is recycled; the original is kept so it can be scaled again.
        cleanupScaledBitmap();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        canvas.drawPath(mHexagonPath, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0 && h > 0) {
            // With a zero width or height the previous path is kept; setOriginalBitmap below then
            // finds a minSize of 0 and makes no scaled copy.
            mHexagonPath = generateHexagonPath();
        }
        setOriginalBitmap(mOriginalBitmap);
    }

    private void cleanupScaledBitmap() {
        // createScaledBitmap can hand back its source when the size already matches, so the
        // identity check keeps the original from being recycled.
        if (mScaledBitmap != null && mScaledBitmap != mOriginalBitmap
                && !mScaledBitmap.isRecycled()) {
            mScaledBitmap.recycle();
        }
        mScaledBitmap = null;
    }

    private Path generateHexagonPath() {
        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 200 by 120 view with no padding gives radius 60 and center (100, 60).
        float radius = Math.min(availableWidth, availableHeight) / 2.f;
        float centerX = availableWidth / 2.0f + getPaddingLeft();
        float centerY = availableHeight / 2.0f + getPaddingTop();
        onHexagonDetails(centerX, centerY, radius);
        return Hexagon.generatePath(centerX, centerY, radius);
    }

    /**
     * Hook for subclasses, called each time the path is rebuilt, with the center and radius in
     * view pixels; it is empty here.
     */
    protected void onHexagonDetails(float centerX, float centerY, float radius) {
    }

    private void setOriginalBitmap(Bitmap originalBitmap) {
        cleanupScaledBitmap();
        mOriginalBitmap = originalBitmap;

        if (mOriginalBitmap != null) {
            final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

            int minSize = Math.min(availableWidth, availableHeight);

            if (minSize > 0) {
                // The square side is the smaller available dimension, which matches the hexagon's
                // diameter. For the 200 by 120 view it is 120, translated by (40, 0), so the image
                // spans x 40 to 160 around the hexagon center at 100.
                mScaledBitmap = Bitmap.createScaledBitmap(mOriginalBitmap, minSize, minSize, true);
                BitmapShader shader = new BitmapShader(mScaledBitmap, Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                // Shifts the square bitmap so it is centered like the hexagon. CLAMP repeats the edge
                // pixels outside the square.
                mMatrix.setTranslate(getPaddingLeft() + (availableWidth - minSize) / 2.0f,
                        getPaddingTop() + (availableHeight - minSize) / 2.0f);
                shader.setLocalMatrix(mMatrix);
                mPaint.setShader(shader);
            }

            invalidate();
        }
    }

}
