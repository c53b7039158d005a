/*
 * Image view that tints its image with a color chosen from a ColorStateList for the current
 * drawable state. The list is read from the TintableImageView styleable attribute or set in code,
 * and the color is updated whenever that state changes.
 */
package com.dranolio.running.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dranolio.running.R;

public class TintableImageView extends ImageView {

    private ColorStateList mTint;

    /**
     * No attributes are read here, so no tint applies until setColorFilter(ColorStateList) is
     * called.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView,
                defStyleAttr, 0);
        if (typedArray != null) {
            // Index 0 is the styleable's first attribute; in edit mode the default color is
            // applied here because updateTintColor skips edit mode.
            mTint = typedArray.getColorStateList(0);
            typedArray.recycle();
            if (isInEditMode() && mTint != null) {
                setColorFilter(mTint.getDefaultColor());
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mTint != null && mTint.isStateful()) {
            updateTintColor();
        }
    }

    public void setColorFilter(ColorStateList tintColor) {
        mTint = tintColor;
        // Falls back to color 0 when no state in the list matches.
        super.setColorFilter(tintColor.getColorForState(getDrawableState(), 0));
    }

    private void updateTintColor() {
        if (!isInEditMode()) {
            // This calls ImageView's int overload, so mTint stays as it is.
            setColorFilter(mTint.getColorForState(getDrawableState(), 0));
        }
    }
}
