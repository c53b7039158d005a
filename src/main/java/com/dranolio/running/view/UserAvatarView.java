package com.dranolio.running.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dranolio.core.util.design.Hexagon;
import com.dranolio.running.R;
import com.dranolio.core.util.design.ViewUtils;

/**
 * Displays a user icon. Use {@link #setUser(Avatar)} to provide the respective user. If the
 * {@link Avatar#isFeaturedAthlete()} is <code>true</code>
 * or the {@link Avatar#hasActiveCoach()} then a badge
 * will be displayed around the user icon.
 * <p>
 * A {@link OnBadgeClickListener} can be supplied to react to touch events on the badge. Use
 * {@link #getBadgeTooltipAnchorPoint()} to display anything relative to the badge, e.g., like
 * {@code android.widget.PopupWindow}.
 * <p>
 * The result looks like this:<br>
 * <pre>
 *
 *       ___
 *      /  _\
 *     /  /   ________
 *     |  |   |   _   |
 *     |  |___|  / \  |    < user icon
 *     |        | |_| |     < custom padding
 *     |        |_____|
 *      \      /
 *       \____/
 *           \ < custom badge
 *
 * </pre>
 */
public final class UserAvatarView extends AvatarView {
    private static final int BADGE_VERTEX_INDEX = 3;
    private static final int BADGE_DEFAULT_TEXT_SIZE_SP = 8;
    private static final int BADGE_HEXAGON_DEFAULT_RADIUS_DP = 8;
    private static final int BADGE_CLICK_AREA_PADDING_DP = 10;

    public static final String BADGE_FEATURED_ATHLETE = "F";
    public static final String BADGE_COACH_USER = "C";

    /**
     * Read from the layout attributes, with a default of true. When false, setUser never assigns
     * badge text.
     */
    private boolean mBadgeEnabled;
    // hexagon's positioning
    private final int mBadgeHexagonRadiusPx;
    private float mBadgeCenterX;
    private float mBadgeCenterY;
    private String mBadgeText;
    private final Paint mBadgePaint = new Paint();
    private final Paint mBadgeTextPaint = new Paint();
    private final RectF mBounds = new RectF();
    private final Rect mRect = new Rect();

    private Rect mBadgeClickArea = new Rect();
    private GestureDetector mGestureDetector;
    private OnBadgeClickListener mBadgeClickListener;

    public interface Avatar {
        @Nullable
        String getImageUrl();

        boolean isFeaturedAthlete();

        boolean hasActiveCoach();

        boolean isMale();
    }

    private Path mBadgePath = new Path();

    public UserAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final int defaultBadgeRadius = ViewUtils.dpToPx(getContext(), BADGE_HEXAGON_DEFAULT_RADIUS_DP);
        final int defaultBadgeTextSize = ViewUtils.spToPx(getContext(), BADGE_DEFAULT_TEXT_SIZE_SP);

        // Styleable indices: 0 = badge enabled, 1 = badge radius, 2 = badge text size
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView);
        final int textSize =
                typedArray.getDimensionPixelSize(2, defaultBadgeTextSize);
        mBadgeHexagonRadiusPx =
                typedArray.getDimensionPixelSize(1, defaultBadgeRadius);
        mBadgeEnabled = typedArray.getBoolean(0, true);
        typedArray.recycle();

        // This reserves one badge radius on the left and right. The badge is centered on a point
        // one avatar radius from the center, so it can stick out by its own radius.
        setPadding(mBadgeHexagonRadiusPx, 0, mBadgeHexagonRadiusPx, 0);

        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setAntiAlias(true);
        mBadgeTextPaint.setTextSize(textSize);
        mBadgeTextPaint.setFakeBoldText(true);
    }

    @Override
    protected void onHexagonDetails(float centerX, float centerY, float radius) {
        // Angle (in radians) of the point on the avatar hexagon where the badge is centered
        final double badgeAngle = 3.411592664318629;
        mBadgeCenterX = (float) (centerX + Math.cos(badgeAngle) * radius);
        mBadgeCenterY = (float) (centerY + radius * Math.sin(badgeAngle));

        mBadgePath = Hexagon.generatePath(mBadgeCenterX, mBadgeCenterY, mBadgeHexagonRadiusPx);
        mBadgePath.computeBounds(mBounds, true);

        computeBadgeClickArea();
    }

    private void computeBadgeClickArea() {
        // At density 2.0 this is 20 px. Badge bounds of 100..132 give a click area of 80..152.
        final int extensionPixels = ViewUtils.dpToPx(getContext(), BADGE_CLICK_AREA_PADDING_DP);

        final int left = (int) mBounds.left - extensionPixels;
        final int right = (int) mBounds.right + extensionPixels;
        final int top = (int) mBounds.top - extensionPixels;
        final int bottom = (int) mBounds.bottom + extensionPixels;
        mBadgeClickArea.set(left, top, right, bottom);
    }

    /**
     * Given a {@link Avatar} it decides which image it'll be creating
     * badges.
     *
     * @param avatar User information.
     */
    public void setUser(@Nullable Avatar avatar) {
        // Cleared first so that a null user, or one with no badge, drops the previous badge.
        mBadgeText = "";
        if (avatar == null || avatar.getImageUrl() == null) {
            // No user attached.
            setImageResource(R.drawable.stripe);
            return;
        }

        if (mBadgeEnabled) {
            // Use featured athlete badge.
            if (avatar.isFeaturedAthlete()) {
                mBadgeText = BADGE_FEATURED_ATHLETE;
                mBadgePaint.setColor(getResources().getColor(android.R.color.black));
            }
            // Render coach badge
            else if (avatar.hasActiveCoach()) {
                mBadgeText = BADGE_COACH_USER;
                mBadgePaint.setColor(getResources().getColor(android.R.color.holo_blue_bright));
            }
        }

        if (avatar.isMale()) {
            setImage(avatar.getImageUrl(), R.drawable.avatar_male);
        } else {
            setImage(avatar.getImageUrl(), R.drawable.avatar_female);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The layout editor preview always shows the featured badge when badges are enabled.
        if (isInEditMode() && mBadgeEnabled) {
            mBadgeText = BADGE_FEATURED_ATHLETE;
        }

        if (TextUtils.isEmpty(mBadgeText)) {
            return;
        }

        // If the badge reaches beyond the left edge, widen the clip region so it is not cut off.
        if (mBounds.left < 0) {
            // Insetting by the negative left bound widens the clip by that many pixels on both
            // sides. For example, -6 gives 6 px more at the left and right. REPLACE sets the clip
            // rather than intersecting it.
            canvas.getClipBounds(mRect);
            mRect.inset((int) mBounds.left, 0);
            canvas.clipRect(mRect, Region.Op.REPLACE);
        }
        // Draw the badge
        canvas.drawPath(mBadgePath, mBadgePaint);
        // Draw badge text, exact bounds help us to center the text in the badge
        mBadgeTextPaint.getTextBounds(mBadgeText, 0, 1, mRect);
        canvas.drawText(mBadgeText, 0, 1, mBadgeCenterX - mRect.exactCenterX(),
                mBadgeCenterY - mRect.exactCenterY(), mBadgeTextPaint);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The detector exists only while a badge listener is set. Touches are consumed only when
        // the detector claims them; all others fall through to super.
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Sets a {@link OnBadgeClickListener} to listen to touch events performed on the badge.
     *
     * @param listener Touch event listener
     */
    public void setOnBadgeClickListener(OnBadgeClickListener listener) {
        mBadgeClickListener = listener;

        if (listener == null) {
            mGestureDetector = null;
        } else {
            mGestureDetector = new GestureDetector(getContext(), new BadgeClickGestureListener());
        }
    }

    /**
     * Returns the screen point used to anchor any badge-related tooltip.
     * It is horizontally centered on the badge, at the bottom of the badge's click area.
     *
     * @return Screen Coordinates for the Tooltip
     */
    public Point getBadgeTooltipAnchorPoint() {
        // getX and getY are the view's position in its parent, including translation.
        return new Point(
                (int) (mBounds.centerX() + getX()), (int) (mBadgeClickArea.bottom + getY()));
    }

    /**
     * Implement this callback to handle touch events performed
     * on the rendered badge.
     */
    public interface OnBadgeClickListener {
        void onBadgeClick();
    }

    private class BadgeClickGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent event) {
            final int touchX = (int) event.getX();
            final int touchY = (int) event.getY();

            // Returning true only inside the click area lets the detector follow that gesture
            // through to its tap-up.
            return mBadgeClickArea.contains(touchX, touchY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // With no badge showing, taps inside the click area are not handled.
            if (mBadgeClickListener == null || TextUtils.isEmpty(mBadgeText)) {
                return false;
            }

            final int touchX = (int) event.getX();
            final int touchY = (int) event.getY();

            boolean clickedBadge = mBadgeClickArea.contains(touchX, touchY);
            if (clickedBadge) {
                mBadgeClickListener.onBadgeClick();
                return true;
            }
            return false;
        }
    }
}
