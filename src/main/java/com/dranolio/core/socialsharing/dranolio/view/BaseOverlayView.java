/*
 * Builds a square overlay from a layout designed at a 320-pixel baseline width and paints it into
 * bitmaps. The constructor inflates the layout, scales text, sizes, margins and padding so it lays
 * out at baseSize, and lets a subclass fill it through the init hook. It then either scales that
 * view visually to targetSize, or hides it and shows a second copy built at targetSize.
 * resizeBitmap paints a background bitmap and then the baseSize view into a new square bitmap.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;

@SuppressLint("ViewConstructor")
public class BaseOverlayView extends FrameLayout {

  /**
   * Baseline width is the design width the same layout was once designed on and later scaled to
   * all sizes
   */
  private static final float BASELINE_WIDTH = 320;
  private View renderView;

  public enum Rendermode {
    /**
     * just scale the view
     */
    SCALING,
    /**
     * render the view as it would be displayed at full size and then render it as the view was
     * displayed at the size we need
     */
    RENDER_AND_DISPLAY_VIEW
  }

  private Rendermode renderMode;

  public BaseOverlayView(Context context, int layout, SharingCompletedEntity completedEntity,
      int targetSize, int baseSize, Rendermode rendermode) {
    super(context);
    init(layout, completedEntity, targetSize, baseSize, rendermode);
  }

  private void init(int layout, SharingCompletedEntity completedEntity, int targetSize, int baseSize,
      Rendermode rendermode) {
    renderMode = rendermode;
    int size;
    // Example: baseSize 640 gives scale 2 and size 640 / 2 = 320, so the root starts at the
    // baseline width and updateSize doubles it, with all its children, to 640.
    float scale = baseSize / BASELINE_WIDTH;
    renderView = LayoutInflater.from(getContext()).inflate(layout, null);
    size = (int) (baseSize / scale);
    // Layout params must be set before updateSize, because a view inflated with a null parent has
    // none and updateLayoutParams reads them.
    renderView.setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    updateSize(renderView, scale);
    addView(renderView);
    // The hook runs during this constructor, before subclass fields are initialised, and once per
    // inflated copy.
    init(renderView, completedEntity);

    if (rendermode == Rendermode.RENDER_AND_DISPLAY_VIEW) {
      // The baseSize copy stays laid out but hidden; the targetSize copy is the one that appears
      // on screen.
      renderView.setVisibility(INVISIBLE);
      scale = targetSize / BASELINE_WIDTH;
      View scaledView = LayoutInflater.from(getContext()).inflate(layout, null);
      size = (int) (targetSize / scale);
      scaledView.setLayoutParams(new FrameLayout.LayoutParams(size, size));
      updateSize(scaledView, scale);
      addView(scaledView);
      init(scaledView, completedEntity);
    } else if (rendermode == Rendermode.SCALING) {
      // just scale the view
      scale = targetSize / (float) baseSize;
      // Only the drawing is scaled, by the ratio of the two sizes; targetSize 320 and baseSize 640
      // give 0.5, while layout stays at baseSize.
      renderView.setScaleX(scale);
      renderView.setScaleY(scale);
    }
  }

  protected String fixFormattedDistance(String formattedDistance) {
    if (TextUtils.isEmpty(formattedDistance)) {
      return "";
    }
    String lowerCaseDistance = formattedDistance.toLowerCase();
    // km is tested before m because a km value also ends with m; "5.2 km" becomes "5.2K", "800 m"
    // becomes "800m", and anything else is only lower-cased.
    if (lowerCaseDistance.endsWith("km")) {
      formattedDistance = formattedDistance.replace(" ", "");
      formattedDistance = formattedDistance.replace("km", "K");
    } else if (lowerCaseDistance.endsWith("m")) {
      formattedDistance = formattedDistance.replace(" ", "");
    } else {
      formattedDistance = lowerCaseDistance;
    }
    return formattedDistance;
  }

  protected String formatTime(int totalSeconds) {
    String hoursText;
    String minutesText;
    String secondsText;
    // Splits the seconds into zero-padded fields; 3725 gives 1 h, 2 min, 5 s and "01:02:05", and
    // because a zero hours field is dropped, 65 gives "01:05".
    int seconds = totalSeconds % 60;
    int totalMinutes = (totalSeconds - seconds) / 60;
    int minutes = totalMinutes % 60;
    int hours = (totalMinutes - minutes) / 60;
    secondsText = seconds > 9 ? Integer.toString(seconds) : "0" + seconds;
    minutesText = minutes > 9 ? Integer.toString(minutes) : "0" + minutes;
    StringBuilder sb = new StringBuilder();
    if (hours > 0) {
      hoursText = hours > 9 ? Integer.toString(hours) : "0" + hours;
      sb.append(hoursText).append(":");
    }
    return sb.append(minutesText).append(":").append(secondsText).toString();
  }

  protected void init(View itemView, SharingCompletedEntity completedEntity) {
  }

  /**
   * Paddings dont scale correctly, so including them here.
   */
  private void updateSize(View view, float scale) {
    if (view instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) view;
      for (int i = 0; i < vg.getChildCount(); i++) {
        updateSize(vg.getChildAt(i), scale);
      }
    } else if (view instanceof TextView) {
      TextView tv = (TextView) view;
      float size = tv.getTextSize();
      tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * scale);
    }
    updateLayoutParams(view, scale);
    updatePadding(view, scale);
  }

  private void updatePadding(View view, float scale) {
    view.setPadding((int) (view.getPaddingLeft() * scale),
        (int) (view.getPaddingTop() * scale),
        (int) (view.getPaddingRight() * scale),
        (int) (view.getPaddingBottom() * scale));
  }

  private void updateLayoutParams(View view, float scale) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    // Only positive sizes are scaled, which leaves MATCH_PARENT, WRAP_CONTENT and zero unchanged;
    // the compound multiply truncates back to int.
    if (lp.width > 0) {
      lp.width *= scale;
    }
    if (lp.height > 0) {
      lp.height *= scale;
    }
    if (lp instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      mlp.leftMargin *= scale;
      mlp.rightMargin *= scale;
      mlp.topMargin *= scale;
      mlp.bottomMargin *= scale;
    }
  }

  public Bitmap resizeBitmap(Bitmap originalBitmap, int size) {
    Bitmap scaledBimap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(scaledBimap);
    if (originalBitmap != null) {
      // just scale the bitmap
      Matrix matrix = new Matrix();
      // A source that is not already size by size is stretched on each axis separately, so a 1280
      // by 960 source drawn at 640 gets factors 0.5 and about 0.667. A null source leaves the
      // background transparent.
      if ((originalBitmap.getWidth() != size) || (originalBitmap.getHeight() != size)) {
        matrix.setScale(size / (float) originalBitmap.getWidth(), size / (float) originalBitmap.getHeight());
      }
      canvas.drawBitmap(originalBitmap, matrix, null);
    }
    // In the two-copy mode, renderView is shown only for this draw and hidden again, so the screen
    // keeps showing the targetSize copy.
    if (renderMode == Rendermode.RENDER_AND_DISPLAY_VIEW) {
      renderView.setVisibility(VISIBLE);
    }
    renderView.draw(canvas);
    if (renderMode == Rendermode.RENDER_AND_DISPLAY_VIEW) {
      renderView.setVisibility(INVISIBLE);
    }
    return scaledBimap;
  }
}
