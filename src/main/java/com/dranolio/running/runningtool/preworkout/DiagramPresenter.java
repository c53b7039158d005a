/*
 * Builds the bar diagram for a workout, adds it to a container, and then passes highlight
 * positions on to it. Each round becomes a sprint bar, followed by a rest bar when the round has
 * rest. Bar indexes therefore follow the same order as the rows PreWorkoutActivity builds for its
 * list, and one shared position can highlight both.
 */
package com.dranolio.running.runningtool.preworkout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.Workout;

import java.util.ArrayList;
import java.util.List;

public class DiagramPresenter {
    private final Context context;

    /**
     * Factor applied to a round's distance so sprint bars share one scale with rest seconds; a
     * distance of 400 gives a bar height of 104.
     */
    private static final float SPEED_SCALE = 0.26f;

    private Workout workout;
    private DiagramView diagramView;

    public static DiagramPresenter create(ViewGroup container, Workout workout) {
        return new DiagramPresenter(container, workout);
    }

    private DiagramPresenter(ViewGroup container, Workout workout) {
        context = container.getContext();
        ButterKnife.bind(this, container);
        this.workout = workout;
        // The dataset must exist before the view is made, because DiagramView takes its bar count
        // from the list in its constructor.
        diagramView = new DiagramView(context, createDiagramDataset());
        container.addView(diagramView);
    }

    public void updateColor(int currentItemPos) {
        diagramView.setHighlightedBar(currentItemPos);
    }

    private List<DiagramDataItem> createDiagramDataset() {
        List<DiagramDataItem> diagramDataItemList = new ArrayList<>();

        for (Round round : workout.getRounds()) {
            int restInSec = round.rest();

            diagramDataItemList.add(new DiagramDataItem(
                            scaleDistanceToSec(round.distance()),
                            ContextCompat.getColor(context, android.R.color.white),
                            ContextCompat.getColor(context, R.color.accent))
            );

            // Rounds without rest add no bar, which keeps bar indexes aligned with list rows.
            if(restInSec > 0) {
                diagramDataItemList.add(new DiagramDataItem(
                                restInSec,
                                ContextCompat.getColor(context, R.color.darklight),
                                ContextCompat.getColor(context, R.color.dark_orange))
                );
            }

        }
        return diagramDataItemList;
    }

    private float scaleDistanceToSec(int distance) {
        return (distance * SPEED_SCALE);
    }
}
