/*
 * Inflates the distance results layout straight into the given container and binds a view model to
 * it. The private constructor leaves create as the only way to build one.
 */
package com.dranolio.running.runningtool.postrun;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.databinding.DistanceResultsBinding;

public class DistanceResultsPresenter {

    private final DistanceResultsBinding binding;

    public static DistanceResultsPresenter create(ViewGroup resultsContainer, DistanceResultsViewModel distanceResultsViewModel) {
        return new DistanceResultsPresenter(resultsContainer, distanceResultsViewModel);
    }

    private DistanceResultsPresenter(ViewGroup resultsContainer, DistanceResultsViewModel distanceResultsViewModel) {
        // attachToRoot is true, so the view is added to resultsContainer here and the caller adds
        // nothing.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(resultsContainer.getContext()), R.layout.distance_results, resultsContainer, true);
        binding.setDistanceResultsViewModel(distanceResultsViewModel);
    }
}
