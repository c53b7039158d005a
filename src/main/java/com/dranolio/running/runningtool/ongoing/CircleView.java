/*
 * Draws a progress ring as a 270-degree arc that starts at 135 degrees, leaving a gap at the
 * bottom. A full background arc is drawn first, then a progress arc whose sweep is 270 times the
 * progress fraction. Callers set a maximum with setCurrentMaxValue and then pass readings to
 * setCurrentValue, which turns them into a fraction capped at 1. setStrokeDesign switches between
 * the countdown look and the normal look. Stroke width and background color come from the
 * CircleView styleable attributes, with defaults of 28 and white.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.running.R;

public class CircleView extends View {
    private static final int DEFAULT_STROKE_WIDTH = 28;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.WHITE;
    public static final float HUNDRED_PERCENT = 1f;
    private static final float COMPLETE = 270f;
    private static final float START = 135f;
    public static final int TRANSPARENT_ALPHA = 50;
    public static final int FULL_OPAQUE = 255;
    /**
     * Makes entering countdown mode fill the ring only on the first switch in; leaving countdown
     * mode resets it.
     */
    private boolean firstTimeStrokeDesignIsSet = false;

    /**
     * A negative value means no maximum has been set yet; while it stays negative, setCurrentValue
     * keeps the current progress.
     */
    private float maxValue = -1;
    /**
     * Fraction of the arc to fill, used as the sweep multiplier in onDraw.
     */
    private float progress = 0;
    private int backgroundColor;
    private float strokeWidth;
    private RectF rect;
    private Paint backgroundPaint;
    private Paint progressPaint;
    private AttributeSet attrs;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        init();
    }

    /**
     * A negative reading fills the ring, and a zero reading leaves an already full ring full. With
     * a maximum set, progress becomes current divided by max, capped at 1. For example, with max
     * 400, a reading of 100 gives 0.25, or a 67.5-degree sweep, and a reading of 500 gives 1.25,
     * capped to 1.
     */
    public void setCurrentValue(float current) {

        if (current < 0) {
            progress = HUNDRED_PERCENT;
            invalidate();
            return;
        }
        if (current == 0 && progress == HUNDRED_PERCENT) {
            invalidate();
            return;
        }

        if (maxValue < 0) {
            invalidate();
        } else {
            progress = current / maxValue;
            if (progress > HUNDRED_PERCENT) {
                progress = HUNDRED_PERCENT;
            }
            if (current >= maxValue && maxValue > 0) {
                progress = HUNDRED_PERCENT;
            }
            invalidate();
        }
    }

    /**
     * Only stores the maximum; the ring changes on the next setCurrentValue or redraw.
     */
    public void setCurrentMaxValue(float max) {
        maxValue = max;
    }

    public void setStrokeDesign(boolean isCountDown) {
        // In countdown mode the ring is filled only on the first call, the background drops to
        // alpha 50 of 255 and the progress turns dark orange. Normal mode restores an opaque
        // background and the accent color.
        if (isCountDown) {
            if ( !firstTimeStrokeDesignIsSet ) {
                progress = HUNDRED_PERCENT;
                firstTimeStrokeDesignIsSet = true;
            }
            backgroundPaint.setAlpha(TRANSPARENT_ALPHA);
            progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.dark_orange));
        } else {
            firstTimeStrokeDesignIsSet = false;
            backgroundPaint.setAlpha(FULL_OPAQUE);
            progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.accent));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arcs share the same rectangle and start angle, and the progress arc is drawn second
        // so it lies on top.
        canvas.drawArc(rect, START, COMPLETE, false, backgroundPaint);
        canvas.drawArc(rect, START, COMPLETE * progress, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is resolved from padding plus the suggested minimum, and the height is then
        // resolved against that width without its state bits, so the view asks for a square.
        int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int w = resolveSizeAndState(minW, widthMeasureSpec, 1);

        int h = resolveSizeAndState(MeasureSpec.getSize(w), heightMeasureSpec, 0);

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Centers the largest square in the view. For example, a 300 by 200 view gives dx 50 and a
        // 200 by 200 square from x 50 to 250. The square is then inset by the padding and by half
        // the stroke, so the centered stroke stays inside the bounds.
        int viewWidth = w;
        int viewHeight = h;
        int dx = 0;
        int dy = 0;
        if (w > h) {
            dx = (viewWidth - viewHeight) / 2;
        } else {
            dy = (viewHeight - viewWidth) / 2;
        }

        rect = new RectF(
                getPaddingLeft() + dx + strokeWidth / 2f,
                getPaddingTop() + dy + strokeWidth / 2f,
                viewWidth - dx - getPaddingRight() - strokeWidth / 2f,
                viewHeight - dy - getPaddingBottom() - strokeWidth / 2f);
    }

    private void init() {
        // attrs is null when the view is built from code, and then both reads below fall back to
        // their defaults. Indexes 0 and 1 are positions in the CircleView styleable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleView);
        strokeWidth = a.getDimension(0, DEFAULT_STROKE_WIDTH);
        backgroundColor = a.getColor(1, DEFAULT_BACKGROUND_COLOR);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.accent));

        progressPaint.setStrokeWidth(strokeWidth);
        // The rectangle stays empty until onSizeChanged sets it.
        rect = new RectF();

        // The TypedArray is recycled only after both values have been read from it.
        a.recycle();
    }
}
