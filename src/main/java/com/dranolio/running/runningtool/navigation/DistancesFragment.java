/*
 * Lists the user's runs in a RecyclerView, with a progress circle and an error text swapped in and
 * out by visibility. onCreateView builds an empty adapter and shows only the spinner, then
 * onViewCreated calls loadRuns. loadRuns either fills the adapter and shows the list, or hides the
 * spinner and shows the error. A personal-data change event from ConfigurationChangeObserver
 * rebuilds the adapter and reloads the runs. Tapping a row opens the pre-start screen as a free
 * run or a distance run. The runs request is cancelled on detach, and the config-change
 * subscription lives from onCreate to onDestroy.
 */
package com.dranolio.running.runningtool.navigation;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Run;
import com.dranolio.running.runningtool.prestart.PreStartActivity;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DistancesFragment extends Fragment {

  /**
   * Argument key written by newInstance.
   */
  private static final String ARG_SECTION_NUMBER = "section_number";

  @Bind(R.id.recyclerview) RecyclerView recyclerView;
  @Bind(R.id.errorView) TextView errorView;
  @Bind(R.id.progressCircle) ProgressBar progressCircle;

  @Inject GATracker tracker;
  @Inject DranolioClient dranolioClient;
  @Inject ConfigurationChangeObserver configChangeObserver;

  private Subscription configChangeSubscription;
  private RunAdapter runAdapter;
  /**
   * The one runs request in flight. loadRuns cancels the previous request before replacing it.
   */
  Subscription runSubscription;

  public static DistancesFragment newInstance(int sectionNumber) {
    DistancesFragment fragment = new DistancesFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_SECTION_NUMBER, sectionNumber);
    fragment.setArguments(args);
    return fragment;
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen before the subscription below, because that subscription uses
    // configChangeObserver.
    BaseApplication.get(getActivity()).appInjector().inject(this);

    // The handler switches to the main thread because it touches views. It replaces the adapter
    // with an empty one before reloading, so old rows disappear until the new list arrives.
    configChangeSubscription = configChangeObserver.registerForPersonalDataChange()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            setupRecyclerView();
            loadRuns();
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            L.e(this, "registration of config change failed", throwable);
          }
        });
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewDataBinding dataBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_workout_distance, container, false);
    ButterKnife.bind(this, dataBinding.getRoot());

    // Starts in the loading state: the spinner is visible and the list and error stay hidden until
    // loadRuns finishes.
    setupRecyclerView();
    progressCircle.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.INVISIBLE);
    errorView.setVisibility(View.INVISIBLE);

    return dataBinding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Stops a pending request from updating views once the fragment has left its activity.
    if (runSubscription != null && !runSubscription.isUnsubscribed()) {
      runSubscription.unsubscribe();
    }
  }

  public void onDestroy() {
    super.onDestroy();
    // Ends the config-change subscription opened in onCreate.
    RxUtils.safeUnsubscribe(configChangeSubscription);
  }

  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    loadRuns();
  }

  private void loadRuns() {
    // Cancelling first means a slow earlier response cannot arrive after a newer one and overwrite
    // it.
    RxUtils.safeUnsubscribe(runSubscription);
    runSubscription = dranolioClient.getRuns()
        .subscribe(new Action1<List<Run>>() {
          @Override
          public void call(List<Run> runs) {
            runAdapter.updateList(runs);
            progressCircle.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            L.e(this, "get runs failed", throwable);
            // The recycler's visibility is left as it was, so after a reload that fails, a list
            // that was already visible stays on screen under the error.
            progressCircle.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.VISIBLE);
            ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
          }
        });
  }

  private void setupRecyclerView() {
    // A fresh adapter on each call, so a rebuild also drops the earlier list and click listener.
    runAdapter = new RunAdapter(new ArrayList<Run>());
    recyclerView.setAdapter(runAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    runAdapter.setOnItemClickListener(new RunAdapter.OnItemClickListener() {
      @Override
      public void onClick(Run run) {
        // An id of 0 marks the free-run row and starts a free run. Any other id starts a distance
        // run with that Run.
        if (run.getId() == 0) {
          // its the free run item
          PreStartActivity.startFreeRun(getActivity());
        } else {
          PreStartActivity.startDistanceRun(getActivity(), run);
        }
      }
    });
  }
}
