/*
 * Fills the default overlay layout from a completed entity, choosing texts and visibilities by the
 * entity's type string.
 */
package com.dranolio.core.socialsharing.dranolio.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.R;
import com.dranolio.core.socialsharing.dranolio.models.SharingCompletedEntity;

public class DefaultOverlayView extends BaseOverlayView {

  public DefaultOverlayView(Context context, SharingCompletedEntity completedEntity,
      int targetSize, int baseSize, Rendermode rendermode) {
    super(context, R.layout.sharing_overlay_default, completedEntity, targetSize, baseSize, rendermode);
  }

  /**
   * Runs once for each inflated copy of the layout, so it must only touch views found inside
   * itemView.
   */
  @Override protected void init(View itemView, SharingCompletedEntity completedEntity) {
    TextView runTypeTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_runtype);
    TextView nameTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_name);
    TextView intervalTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_interval_run);
    TextView timeTV = ButterKnife.findById(itemView, R.id.sharing_overlay_item_time);
    View pbView = ButterKnife.findById(itemView, R.id.sharing_overlay_item_pb);
    // The distance is normalised first and is shared by all branches, so "5.2 km" appears as
    // "5.2K".
    String distance = fixFormattedDistance(completedEntity.getFormattedDistance());
    // CompletedFreeRun uses the distance as the name and always hides the personal-best marker.
    // CompletedWorkout shows the upper-cased name, with the distance in the interval line. Any
    // other type is shown as a distance run.
    switch (completedEntity.getType()) {
      case "CompletedFreeRun":
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_type_free_run);
        nameTV.setText(distance);
        intervalTV.setVisibility(View.GONE);
        pbView.setVisibility(View.INVISIBLE);
        break;
      case "CompletedWorkout":
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_type_workout);
        nameTV.setText(completedEntity.getName().toUpperCase());
        intervalTV.setText(getResources().getString(R.string.socialsharing_dranolio_sharing_overlay_interval_with_distance, distance));
        pbView.setVisibility(completedEntity.isPersonalBest() ? View.VISIBLE : View.INVISIBLE);
        break;
      default:
        runTypeTV.setText(R.string.socialsharing_dranolio_sharing_overlay_type_distance_run);
        nameTV.setText(distance);
        intervalTV.setVisibility(View.GONE);
        pbView.setVisibility(completedEntity.isPersonalBest() ? View.VISIBLE : View.INVISIBLE);
    }
    String formattedTime = formatTime(completedEntity.getTime());
    // One leading zero is trimmed, so "01:05" shows as "1:05" and "01:02:05" as "1:02:05".
    timeTV.setText(formattedTime.startsWith("0") ? formattedTime.substring(1) : formattedTime);
  }
}
