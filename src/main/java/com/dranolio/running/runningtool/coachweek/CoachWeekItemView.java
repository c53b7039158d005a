/*
 * Draws two vertical connector lines through the horizontal center of the circleFlipper child: one
 * from the circle's bottom edge up to the top of the view, one from there down to the view's
 * bottom. Line width comes from a dimension resource and starting colors from styled attributes.
 * Data binding can change either color later through the two binding adapters, which redraw the
 * view. Nothing is drawn until circleFlipper has been bound after inflation.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CoachWeekItemView extends RelativeLayout {
    private Paint topLinePain;
    private Paint bottomLinePain;

    @Bind(R.id.circleFlipper)
    View circleFlipper;

    public CoachWeekItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public CoachWeekItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CoachWeekItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only after inflation, so circleFlipper is bound here rather than in
        // the constructors.
        ButterKnife.bind(this);
    }

    private void init(AttributeSet attrs, int defStyle) {
        Resources res = getResources();
        // A ViewGroup skips onDraw by default; clearing this flag makes onDraw run so the lines
        // appear.
        setWillNotDraw(false);

        float lineWidth = res.getDimension(R.dimen.coach_week_line_width);
        bottomLinePain = new Paint();
        bottomLinePain.setStrokeWidth(lineWidth);
        topLinePain = new Paint();
        topLinePain.setStrokeWidth(lineWidth);

        // Attributes are read only after both paints exist, because their colors are set there.
        initAttributes(attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before binding, or in a layout without circleFlipper.
        if (circleFlipper == null) {
            return;
        }

        drawTopLine(canvas);
        drawBottomLine(canvas);
    }

    private void drawBottomLine(Canvas canvas) {
        // Center x of the circle in this view's coordinates; e.g. left 20 and right 60 give 40.
        int bottomLinePositionX = circleFlipper.getLeft() + (circleFlipper.getRight() - circleFlipper.getLeft()) / 2;
        int bottomLinePositionY = circleFlipper.getBottom();
        int totalHeight = getHeight();
        canvas.drawLine(bottomLinePositionX, bottomLinePositionY, bottomLinePositionX, totalHeight, bottomLinePain);
    }

    private void drawTopLine(Canvas canvas) {
        int topLinePositionX = circleFlipper.getLeft() + (circleFlipper.getRight() - circleFlipper.getLeft()) / 2;
        int topLinePositionY = circleFlipper.getBottom();
        canvas.drawLine(topLinePositionX, topLinePositionY, topLinePositionX, 0, topLinePain);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // Views built in code have no attributes, so both paints keep Paint's default color.
        if (attrs == null) {
            return;
        }

        Resources res = getResources();
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CoachWeekItemView, defStyle, 0);

        int defaultColor = res.getColor(android.R.color.black);
        // Styleable indexes 0 and 1 feed the bottom and top paints, each falling back to black
        // when unset.
        bottomLinePain.setColor(a.getColor(0, defaultColor));
        topLinePain.setColor(a.getColor(1, defaultColor));

        // recycle hands the TypedArray back to the system; it must not be used afterwards.
        a.recycle();
    }

    @BindingAdapter(value={"app:bottomLineColor"})
    public static void setBottomLineColor(CoachWeekItemView itemView, int colorId) {
        // colorId is a color resource id, such as a view model's line color, not a color value, so
        // it is resolved here; invalidate then triggers onDraw with the new color.
        itemView.bottomLinePain.setColor(itemView.getResources().getColor(colorId));
        itemView.invalidate();
    }

    @BindingAdapter(value={"app:topLineColor"})
    public static void setTopLineColor(CoachWeekItemView itemView, int colorId) {
        itemView.topLinePain.setColor(itemView.getResources().getColor(colorId));
        itemView.invalidate();
    }
}
