/*
 * Fills a sidebar overlay layout from a completed entity and shrinks text so the workout name,
 * distance and time fit their views' fixed widths. When a workout name is shown, it and the
 * distance share one size so they line up.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;

public class SidebarOverlayView extends BaseOverlayView {

  /**
   * Text may fill at most 90% of its view's width before getAdjustTextSize shrinks it.
   */
  private final static float MAX_RESIZEABLE_TEXTVIEW_FILLRATIO = 0.9f;

  public SidebarOverlayView(Context context, int layout, SharingCompletedEntity completedEntity,
      int targetSize, int baseSize, Rendermode rendermode) {
    super(context, layout, completedEntity, targetSize, baseSize, rendermode);
  }

  @Override protected void init(View itemView, SharingCompletedEntity completedEntity) {

    View workoutView = ButterKnife.findById(itemView, R.id.sharing_overlay_item_workout);
    TextView workoutNameTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_workout_name);
    TextView runTypeTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_runtype);
    TextView distanceTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_distance);
    TextView timeTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_time);
    View pbView = ButterKnife.findById(itemView, R.id.sharing_overlay_item_pb);
    // Zero means no workout name was measured; only the CompletedWorkout branch sets it.
    float workoutNameTextSize = 0;
    switch (completedEntity.getType()) {
      case "CompletedFreeRun":
        workoutView.setVisibility(View.INVISIBLE);
        workoutNameTV.setVisibility(View.INVISIBLE);
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_type_free_run);
        pbView.setVisibility(View.INVISIBLE);
        break;
      case "CompletedWorkout":
        String workoutName = completedEntity.getName().toUpperCase();
        workoutNameTextSize = getAdjustTextSize(workoutNameTV, workoutName);
        workoutNameTV.setText(workoutName);
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_interval);
        // A missing personal best here collapses the marker with GONE, whereas the free-run branch
        // only hides it.
        pbView.setVisibility(completedEntity.isPersonalBest() ? View.VISIBLE : View.GONE);
        break;
      default:
        workoutView.setVisibility(View.INVISIBLE);
        workoutNameTV.setVisibility(View.INVISIBLE);
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_type_distance_run);
        pbView.setVisibility(completedEntity.isPersonalBest() ? View.VISIBLE : View.GONE);
    }
    String distance = fixFormattedDistance(completedEntity.getFormattedDistance());
    float distanceTextSize = getAdjustTextSize(distanceTV, distance);
    // Example: a workout name sized 30 px and a distance sized 36 px both end up at 30 px.
    if (workoutNameTextSize != 0) {
      // we have a workout name, use a joint size
      distanceTextSize = Math.min(workoutNameTextSize, distanceTextSize);
      workoutNameTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, distanceTextSize);
    }
    distanceTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, distanceTextSize);
    distanceTV.setText(distance);
    String timeString = formatTime(completedEntity.getTime());
    if (timeString.startsWith("0")) {
      timeString = timeString.substring(1);
    }
    // One leading zero is trimmed before measuring, so the fit is computed for the string actually
    // shown.
    timeTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAdjustTextSize(timeTV, timeString));
    timeTV.setText(timeString);
  }

  /**
   * Measures the text with the view's current paint size against its layout width, which must be a
   * positive pixel width. Example: a width of 200 and text 250 px wide give a ratio of 1.25, above
   * 0.9, so the size is divided by 250 / 180, about 1.39, and the text then fills 180 px.
   */
  private float getAdjustTextSize(TextView textView, String text) {
    final int targetWidth = textView.getLayoutParams().width;
    final float textWidth = textView.getPaint().measureText(text);
    if (textWidth / targetWidth > MAX_RESIZEABLE_TEXTVIEW_FILLRATIO) {
      return textView.getTextSize() / (textWidth / (targetWidth * MAX_RESIZEABLE_TEXTVIEW_FILLRATIO));
    }
    return textView.getTextSize();
  }
}
