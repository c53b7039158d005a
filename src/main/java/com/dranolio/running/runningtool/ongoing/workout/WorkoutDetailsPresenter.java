/*
 * Shows the steps of an ongoing workout in a RecyclerView and keeps them current with
 * StepStateList updates from the injected WorkoutObserver. The constructor injects, inflates,
 * binds and sets up the list. resume subscribes to step updates on the main thread, and pause
 * drops that subscription. The first update builds the adapter. Later updates either finish the
 * previously current step when the index advances, or update the current item. currentIndex is the
 * shared state that chooses between these paths.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.runningtool.postworkout.WorkoutStepListItem;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.SimpleDividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WorkoutDetailsPresenter {

    @Inject
    WorkoutObserver workoutObserver;

    @Bind(R.id.workout_detail_list)
    RecyclerView recyclerView;

    private Subscription subscription;
    private final Context context;

    private WorkoutStepsAdapter stepsAdapter;
    /**
     * Step index last handled; an update whose current step index exceeds it is treated as the
     * step having advanced.
     */
    int currentIndex = 0;

    public static final int HUNDRED_PERCENT = 100;
    /**
     * Set by resume so that the first non-advancing update after it re-marks earlier steps as
     * finished, covering steps completed while paused.
     */
    private boolean refreshItemList;

    public WorkoutDetailsPresenter(Context context, ViewGroup container) {
        this.context = context;

        // Injection must run before resume, which reads workoutObserver; binding must follow
        // inflation and precede initRecyclerView, which uses the bound recyclerView.
        BaseApplication.get(context).appInjector().inject(WorkoutDetailsPresenter.this);
        View root = LayoutInflater.from(context).inflate(R.layout.workout_detail_list, container, true);
        ButterKnife.bind(WorkoutDetailsPresenter.this, root);
        initRecyclerView();
    }

    public static WorkoutDetailsPresenter create(Context context, ViewGroup container) {
        return new WorkoutDetailsPresenter(context, container);
    }

    public void resume() {
        // Dropping any earlier subscription first keeps a repeated resume from leaving two
        // subscribers updating the same adapter.
        unsubscribe();
        refreshItemList = true;
        subscription = workoutObserver.registerForStepCollectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<StepStateList>() {
                    @Override
                    public void call(StepStateList stepCollectionState) {
                        if (WorkoutDetailsPresenter.this.stepsAdapter == null) {
                            initViewModel(stepCollectionState);
                        }
                        else {
                            int currentStepIndex = stepCollectionState.getCurrentStepIndex();
                            // E.g. with currentIndex 2 and an update at step 3, item 2 is finished
                            // and currentIndex becomes 3; this update does not call
                            // updateViewModel for the new current item.
                            if (currentStepIndex > WorkoutDetailsPresenter.this.currentIndex) {
                                handleFinishedItems(stepCollectionState,currentStepIndex);
                            }
                            else {
                                updateViewModel(stepCollectionState);
                                // If the first update after resume takes the advancing branch, the
                                // flag stays set until a later non-advancing update.
                                if (refreshItemList) {
                                    refreshItemList=false;
                                    refreshItemList(stepCollectionState);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "error consuming step state list update.", throwable);
                        ExceptionUtil.reportExceptionSilently(throwable);
                    }
                });
    }

    public void pause () {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(subscription);
    }

    private void handleFinishedItems(StepStateList stepCollectionState, int currentStepIndex) {
        // Only the item at the old index is finished; the index then jumps to the new step however
        // far it moved.
        WorkoutStepListItem item = stepsAdapter.getItem(currentIndex);
        finishItem(item, stepCollectionState, currentIndex);
        currentIndex = currentStepIndex;

    }

    private void finishItem(WorkoutStepListItem item, StepStateList stepStateList, int index) {
        item.setBackgroundColorId(R.color.gray);
        item.setTextColorId(ContextCompat.getColor(context, R.color.deepgray));
        item.setProgressInPercent(HUNDRED_PERCENT);
        // Non-run steps show their maximum value, run steps the time actually elapsed; both are
        // truncated to int.
        if (!item.isRun() ) {
            item.setTime((int) stepStateList.getStepStateByIndex(index).getMaxValue());
        }
        else {
            item.setTime((int) stepStateList.getStepStateByIndex(index).getCurrentElapsedTime());
        }
        stepsAdapter.notifyItemChanged(index);
    }

    private void initRecyclerView() {
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are turned off so the frequent notifyItemChanged calls redraw the item
        // in place.
        itemAnimator.setSupportsChangeAnimations(false);
    }

    private void initViewModel(StepStateList stepStateList) {
        stepsAdapter =  new WorkoutStepsAdapter(context, stepStateList);
        recyclerView.setAdapter(stepsAdapter);
        refreshItemList(stepStateList);
    }

    private void refreshItemList(StepStateList stepStateList) {
        int currentStepIndex =  stepStateList.getCurrentStepIndex();
        List<StepState> roundStates = stepStateList.getRoundStates();
        // E.g. current step 3 with five round states finishes items 0 to 2 and sets currentIndex
        // to 3; a current index of 0 finishes nothing.
        for (int i = 0; i < roundStates.size() ; i++) {
            if (i < currentStepIndex) {
                WorkoutStepListItem item = stepsAdapter.getItem(i);
                finishItem(item,stepStateList, i);
            }
        }
        currentIndex = currentStepIndex;
    }

    private void updateViewModel(StepStateList stepStateList) {
        stepsAdapter.updateItem(stepStateList.getCurrentStepIndex(),stepStateList);
    }
}
