/*
 * Shows a workout before it starts. A load through the injected client runs off the main thread,
 * picks the workout whose id came in the intent, and turns its rounds into sprint and rest rows
 * plus a footer view model. On success the list is filled, the title is set and a bar diagram is
 * built from the same rounds. Scrolling or tapping the list moves one shared highlight index in
 * both the adapter and the diagram, so row and bar positions must line up. The load is cancelled
 * in onStop and restarted in onRestart only if it was cancelled.
 */
package com.dranolio.running.runningtool.preworkout;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.Workout;
import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.runningtool.navigation.NavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.runningtool.prestart.PreStartActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PreWorkoutActivity extends NavigationActivity {

    /**
     * A round whose rest equals this value produces a sprint row only, with no rest row.
     */
    public final static int NO_REST = 0;
    public static final String EXTRA_WORKOUT_ID = "workout_id";
    public static final String EXTRA_TRAININGS_ID = "trainings id";
    public static final String TRAINING_NAME = "training_name";
    public static final String EXTRA_TRAININGS_INTENSITY = "training_intensity";

    private int workoutId;
    private String workoutName;
    private DiagramPresenter diagramPresenter;
    private int currentItemPos;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null until the first load succeeds; the start button does nothing until then.
     */
    private Workout workout;
    /**
     * Starts at -1 so the first position the scroll listener reads always counts as a change.
     */
    private int latestItemPos = -1;

    @Inject DranolioClient dranolioClient;
    private PreWorkoutAdapter preWorkoutAdapter;
    private Subscription preWorkoutSubscription;

    public static void start(Context context, Workout workout) {
        start(context, workout.getId(), 0, workout.getName(), "");
    }

    public static void start(Context context, int workoutId, int trainingsID, String workoutName, String trainingsIntensity) {
        Intent starter = new Intent(context, PreWorkoutActivity.class);
        starter.putExtra(EXTRA_WORKOUT_ID, workoutId);
        starter.putExtra(EXTRA_TRAININGS_ID, trainingsID);
        starter.putExtra(EXTRA_TRAININGS_INTENSITY, trainingsIntensity);
        starter.putExtra(TRAINING_NAME, workoutName);
        context.startActivity(starter);
    }

    @Bind(R.id.startTraining) TextView btnNext;
    @Bind(R.id.diagramContainer) ViewGroup diagramContainer;
    @Bind(R.id.errorView) TextView errorView;
    @Bind(R.id.progressCircle) ProgressBar progressCircle;
    @Bind(R.id.recyclerview) RecyclerView recyclerView;
    @Bind(R.id.toolbarTitle) TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife, since binding looks the views up in the
        // inflated layout; injection must come before fetchData, which uses dranolioClient.
        DataBindingUtil.setContentView(this, R.layout.activity_pre_workout);
        ButterKnife.bind(this);
        BaseApplication.get(this).appInjector().inject(this);


        workoutId = getIntent().getExtras().getInt(EXTRA_WORKOUT_ID);
        workoutName = getIntent().getExtras().getString(TRAINING_NAME);

        initToolbar();
        // The adapter and layout manager must exist before fetchData, because its callbacks use
        // both.
        initRecyclerView();

        setupNextButton();

        showLoading();

        fetchData();
    }

    /**
     * The load is cancelled when the screen stops. It is started in onCreate and started again in
     * onRestart when it was cancelled.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // A load that already finished, with a result or an error, is already unsubscribed, so the
        // reference stays set and onRestart does not load again.
        if (preWorkoutSubscription != null && !preWorkoutSubscription.isUnsubscribed()) {
            preWorkoutSubscription.unsubscribe();
            preWorkoutSubscription = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (preWorkoutSubscription == null) {
            fetchData();
        }
    }

    private void fetchData() {
        // The chain runs on the io scheduler and delivers on the main thread, since the callbacks
        // touch views.
        preWorkoutSubscription = getPreWorkoutViewModel(workoutId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<PreWorkoutViewModel>() {
                @Override
                public void call(PreWorkoutViewModel viewModel) {
                    // Rows are filled before showContent builds the diagram and sets the first
                    // highlight.
                    preWorkoutAdapter.updateList(viewModel);
                    toolbarTitle.setText(viewModel.getWorkoutName());
                    workout = viewModel.getWorkout();
                    showContent(workout);
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    L.e(PreWorkoutActivity.this, "get workout view model failed", throwable);
                    ErrorHandler.handleError(PreWorkoutActivity.this, throwable);
                    // On failure the spinner hides and the error text shows; the list stays
                    // invisible, as showLoading left it.
                    showError();
                }
            });
    }

    /**
     * Loads every workout, keeps the one with the requested id, expands its rounds into rows and
     * wraps them in one view model. For rounds with rests 60, 0 and 45, the rows are sprint 1,
     * rest 60, sprint 2, sprint 3, rest 45.
     */
    public Observable<PreWorkoutViewModel> getPreWorkoutViewModel(final int workoutId) {
        // One-element arrays let the anonymous functions below update values held in locals that
        // must be effectively final; each call to this method gets its own pair.
        final int[] sprintCount = {0};
        final Workout[] workoutModel = new Workout[1];
        return dranolioClient.getWorkouts()
                .flatMap(new Func1<List<Workout>, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(List<Workout> workouts) {
                        // Sets the counter to 0 when the list arrives; rounds are counted only
                        // later, so the first round becomes sprint 1.
                        sprintCount[0] = 0;

                        return Observable.from(workouts);
                    }
                })
                .filter(new Func1<Workout, Boolean>() {
                    @Override
                    public Boolean call(Workout workout) {
                        // Together with takeLast(1), this passes on only the last workout whose id
                        // matches. If none matches, nothing flows on, toList emits an empty list
                        // and workoutModel[0] stays null.
                        return workout.getId() == workoutId;
                    }
                })
                .takeLast(1)
                .flatMap(new Func1<Workout, Observable<Round>>() {
                    @Override
                    public Observable<Round> call(Workout workout) {
                        // Kept aside because the rows lose the link to their workout, and the
                        // final map needs it for the view model.
                        workoutModel[0] = workout;
                        return Observable.from(workout.getRounds());
                    }
                })
                .flatMap(new Func1<Round, Observable<PreWorkoutListItem>>() {
                    @Override
                    public Observable<PreWorkoutListItem> call(Round round) {
                        // Each inner Observable emits at once, so rounds are numbered and
                        // flattened in their original order.
                        sprintCount[0]++;
                        return createPreWorkoutListItems(round, sprintCount[0]);
                    }
                })
                .toList()
                .map(new Func1<List<PreWorkoutListItem>, PreWorkoutViewModel>() {
                    @Override
                    public PreWorkoutViewModel call(List<PreWorkoutListItem> preWorkoutListItemList) {
                        return createPreWorkoutViewModel(preWorkoutListItemList, workoutModel[0]);
                    }
                });
    }

    /**
     * Makes a sprint row for the round, followed by a rest row unless rest equals NO_REST.
     */
    private Observable<PreWorkoutListItem> createPreWorkoutListItems(Round round, int sprintCounter) {

        int rest = round.rest();
        if (rest != NO_REST) {
            return Observable.just(
                    new PreWorkoutListItem(this, sprintCounter, round.distance()),
                    new PreWorkoutListItem(this, rest)
            );
        }

        return Observable.just(new PreWorkoutListItem(this, sprintCounter, round.distance()));
    }

    /**
     * Sums getDistance and getRest over every row, sprint and rest alike, and passes the totals
     * into the view model together with the rows.
     */
    private PreWorkoutViewModel createPreWorkoutViewModel(List<PreWorkoutListItem> viewModelList, Workout workout) {
        int totalDistance = 0;
        int totalRest = 0;

        for (PreWorkoutListItem item : viewModelList) {
            totalDistance = totalDistance + item.getDistance();
            totalRest = totalRest + item.getRest();
        }

        return new PreWorkoutViewModel(this, workout, totalDistance, totalRest, viewModelList);
    }

    private void initRecyclerView() {
        // Starts with an empty placeholder view model so the adapter has a model and a list to
        // refill before data arrives.
        preWorkoutAdapter = new PreWorkoutAdapter(new PreWorkoutViewModel(this, new Workout(0, "", true, ""), 0, 0, new ArrayList<PreWorkoutListItem>()));
        recyclerView.setAdapter(preWorkoutAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Can be -1 when no row is fully visible; the adapter ignores that value, and the
                // diagram then highlights no bar.
                currentItemPos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                // Only a change of position updates the highlight, so small scrolls within one row
                // cause no rebind.
                if (latestItemPos != currentItemPos) {
                    latestItemPos = currentItemPos;

                    if (diagramPresenter != null) {
                        diagramPresenter.updateColor(latestItemPos);
                    }

                    preWorkoutAdapter.updateColor(latestItemPos);
                }
            }
        });

        preWorkoutAdapter.setOnItemClickListener(new PreWorkoutAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tap moves the highlight to that row at once, through the same updates as
                // scrolling; latestItemPos is left as it was.
                currentItemPos = position;

                if (diagramPresenter != null) {
                    diagramPresenter.updateColor(currentItemPos);
                }

                preWorkoutAdapter.updateColor(currentItemPos);
            }
        });
    }

    private void initToolbar() {

        ToolbarPresenter.createBuilder(this)
            .setTitle(workoutName)
            .setBackNavigation()
            .setMenu(R.menu.log_manual_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.add_logging:
                            gotoManualLogging();
                            return true;
                        default:
                            return false;
                    }
                }
            })
            .build();
    }

    private void gotoManualLogging() {
        // Reads the same trainings id extra as the start button, with 0 when it is absent; this
        // screen then finishes, so back navigation skips it.
        int trainingsID = getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0);

        ManualLoggingActivity.start(this, 0, workoutName, trainingsID, workoutId);
        finish();
    }

    private void setupNextButton() {
        final int trainingsId = getIntent().getIntExtra(EXTRA_TRAININGS_ID, 0);
        final String trainingsIntensity = getIntent().getStringExtra(EXTRA_TRAININGS_INTENSITY);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (workout != null) {
                    PreStartActivity.startWorkout(PreWorkoutActivity.this, workout, trainingsId, trainingsIntensity);
                }
            }
        });
    }

    private void showContent(Workout workout) {
            progressCircle.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The diagram is built from the loaded workout with its first bar highlighted, and the
            // list highlight is set to the first visible row.
            diagramPresenter = DiagramPresenter.create(diagramContainer, workout);
            preWorkoutAdapter.updateColor(linearLayoutManager.findFirstVisibleItemPosition());
    }

    private void showError() {
        progressCircle.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        recyclerView.setVisibility(View.INVISIBLE);
        progressCircle.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.INVISIBLE);
    }

    @Override protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.TRAINING;
    }
}
