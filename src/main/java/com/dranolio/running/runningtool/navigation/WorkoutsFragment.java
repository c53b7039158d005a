/*
 * Shows the user's workouts in a list. Once the view exists, it fetches the user's claims, then
 * the workouts, drops hidden workouts and wraps each one in a WorkoutViewModel that knows whether
 * the claims include a subscription. Fetching runs on an io thread and results arrive on the main
 * thread, where the progress circle gives way to the list or to an error view. The load is dropped
 * on pause and started again on resume only if it had not yet finished. Tapping a free or coached
 * workout opens the pre-workout screen; any other workout shows the coach dialog.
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
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.Workout;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.preworkout.PreWorkoutActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutsFragment extends Fragment {

    /**
     * Key under which newInstance stores the section number in the fragment's arguments.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    @Inject
    DranolioClient dranolioClient;

    @Inject
    GATracker tracker;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.errorView)
    TextView errorView;

    @Bind(R.id.progressCircle)
    ProgressBar progressCircle;

    /**
     * Handle for the current load. It stays null until onViewCreated first calls loadWorkouts, and
     * onResume reads its unsubscribed state to decide whether to reload.
     */
    Subscription workoutSubscription;

    /**
     * Created empty in setupRecyclerView and filled by the success callback in loadWorkouts.
     */
    private WorkoutAdapter workoutAdapter;

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static WorkoutsFragment newInstance(final int sectionNumber) {
        final WorkoutsFragment fragment = new WorkoutsFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public Observable<List<WorkoutViewModel>> getWorkoutViewModel() {
        // flatMap starts the workouts request only after a claims list arrives, so a failure in
        // either request reaches the same error callback in loadWorkouts.
        return dranolioClient.getClaims().flatMap(new Func1<List<Claim>, Observable<List<WorkoutViewModel>>>() {
            @Override
            public Observable<List<WorkoutViewModel>> call(List<Claim> claims) {
                return getWorkoutViewModelWithClaims(claims);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Injection must come before anything reads dranolioClient or tracker, and onViewCreated
        // subscribes right after this returns.
        BaseApplication.get(getActivity()).appInjector().inject(this);
        // attachToRoot is false because the fragment returns the root view instead of adding it to
        // the container.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_workout_distance, container, false);
        final View view = binding.getRoot();
        // Binding must come before setupRecyclerView and the visibility calls below, because they
        // all read the bound fields.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        // Only the progress circle starts visible. onResume treats a still-visible circle as a
        // sign that no result or error has arrived.
        progressCircle.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onPause() {
        // This drops a pending load so its callbacks do not run against a paused view. Resuming
        // restarts a load that was dropped before it finished.
        RxUtils.safeUnsubscribe(workoutSubscription);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null handle means no load has started yet, and onViewCreated starts one. An
        // unsubscribed handle with the circle still visible means onPause cut the load off midway.
        // For example, pausing during the fetch and then resuming reloads, while resuming after a
        // success or an error, both of which hide the circle, does not.
        if (workoutSubscription != null && workoutSubscription.isUnsubscribed()
                && progressCircle.getVisibility() == View.VISIBLE) {
            loadWorkouts();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadWorkouts();
    }

    private void loadWorkouts() {
        // The requests run on the io scheduler and both callbacks run on the main thread, because
        // they change views.
        workoutSubscription = getWorkoutViewModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<WorkoutViewModel>>() {
                    @Override
                    public void call(List<WorkoutViewModel> workoutViewModelList) {
                        // On success the adapter's content is replaced and the list takes the
                        // circle's place; the error view stays hidden.
                        workoutAdapter.updateList(workoutViewModelList);
                        progressCircle.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Hiding the circle here also keeps onResume from retrying after a
                        // failure. The host activity must be an AppCompatActivity, or the cast for
                        // ErrorHandler throws.
                        progressCircle.setVisibility(View.INVISIBLE);
                        errorView.setVisibility(View.VISIBLE);
                        L.e(WorkoutsFragment.this, throwable.getMessage(), throwable);
                        ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
                    }
                });
    }

    private Observable<List<WorkoutViewModel>> getWorkoutViewModelWithClaims(final List<Claim> claims) {
        return dranolioClient.getWorkouts().map(new Func1<List<Workout>, List<WorkoutViewModel>>() {
            @Override
            public List<WorkoutViewModel> call(List<Workout> workouts) {
                // Every view model gets the same hasSubscription(claims) result, because the same
                // claims list is used for each workout. For example, 5 workouts with 2 hidden give
                // 3 view models in their original order.
                List<WorkoutViewModel> workoutViewModels = new ArrayList<WorkoutViewModel>();
                for (Workout workout : removeHiddenWorkouts(workouts)) {
                    workoutViewModels.add(
                            new WorkoutViewModel(workout, PurchaseManager.hasSubscription(claims), getActivity()));
                }
                return workoutViewModels;
            }
        });
    }

    private List<Workout> removeHiddenWorkouts(List<Workout> workouts) {
        // Returns a new list of the visible workouts in input order and leaves the input
        // unchanged; an empty input gives an empty list.
        List<Workout> clearedList = new ArrayList<Workout>();
        for (final Workout workout : workouts) {
            if (!workout.isHidden()) {
                clearedList.add(workout);
            }
        }
        return clearedList;
    }


    private void setupRecyclerView() {
        // The adapter starts with an empty list, so nothing shows until loadWorkouts delivers
        // data.
        workoutAdapter = new WorkoutAdapter(new ArrayList<WorkoutViewModel>());
        recyclerView.setAdapter(workoutAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        workoutAdapter.setOnItemClickListener(new WorkoutAdapter.OnItemClickListener() {
            @Override
            public void onClick(final WorkoutViewModel workoutViewModel) {
                // Free or coached workouts are tracked by name and opened; every other workout
                // leads to the coach dialog.
                if (workoutViewModel.isFreeOrHasCoach()) {
                    tracker.sendEventWithLabel("Workouts", "workouts_list_chooseworkout",
                            workoutViewModel.getWorkoutName());
                    PreWorkoutActivity.start(getActivity(), workoutViewModel.getWorkout());
                } else {
                    showCoachDialog();
                }
            }
        });
    }

    private void showCoachDialog() {
        // The blocked screen is recorded before the dialog is shown.
        tracker.sendScreenName("workouts_blocked");
        CoachDialogFragment.newInstance().showDialog(getFragmentManager());
    }

}
