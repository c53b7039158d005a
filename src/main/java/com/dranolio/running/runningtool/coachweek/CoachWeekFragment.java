/*
 * Shows the coach week in a RecyclerView and keeps it current while the page is resumed.
 * onCreateView injects the dependencies and sets up the list. onResume subscribes to the client's
 * coach week and to personal data changes, and each change reloads the week from the network. Both
 * paths end in setCoachWeek, which builds a new adapter each time. onPause drops both
 * subscriptions and pauses the current adapter.
 */
package com.dranolio.running.runningtool.coachweek;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.FragmentCoachWeekBinding;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.runningtool.settings.ConfigurationChangeObserver;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * The coach tab's week page: the current coach week with a row per day. A change of the personal
 * data or coach settings loads the week again from the network.
 */
public class CoachWeekFragment extends Fragment {

    @Inject DranolioClient dranolioClient;
    @Inject ConfigurationChangeObserver configChangeObserver;

    private FragmentCoachWeekBinding binding;
    @Nullable
    private CoachWeekAdapter adapter;
    /**
     * clear() in onPause, rather than unsubscribe(), keeps this composite usable, so the next
     * onResume can add to it again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection happens here, so dranolioClient and configChangeObserver stay null until the
        // view is created.
        BaseApplication.get(getActivity()).appInjector().inject(this);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentCoachWeekBinding.inflate(inflater, container, false);
        // The layout manager is set at once; the adapter only arrives when a week has loaded.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for the week again, so coming back to the page shows it afresh.
        subscriptions.add(showCoachWeek(dranolioClient.getCoachWeek()));
        // flatMap starts a reload for each change. Reloads that overlap can both deliver, and the
        // one that arrives last sets the adapter.
        subscriptions.add(configChangeObserver.registerForPersonalDataChange()
                .flatMap(new Func1<Void, Observable<CoachWeek>>() {
                    @Override
                    public Observable<CoachWeek> call(Void aVoid) {
                        return dranolioClient.reloadCoachWeekFromNetwork();
                    }
                })
                .compose(RxUtils.<CoachWeek>scheduleObservable())
                .subscribe(new Action1<CoachWeek>() {
                    @Override
                    public void call(CoachWeek coachWeek) {
                        setCoachWeek(coachWeek);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A reload error is only logged, while a first-load error goes to
                        // ErrorHandler. After an error this chain is finished, so later changes
                        // reload only once the next onResume subscribes again.
                        L.e(CoachWeekFragment.this, "reloading the coach week failed", throwable);
                    }
                }));
    }

    /**
     * Requests that are still running are dropped, so no result reaches a paused page.
     */
    @Override
    public void onPause() {
        subscriptions.clear();
        // The adapter is null until the first week arrives.
        if (adapter != null) {
            adapter.onPause();
        }
        super.onPause();
    }

    private Subscription showCoachWeek(Observable<CoachWeek> coachWeek) {
        return coachWeek
                .compose(RxUtils.<CoachWeek>scheduleObservable())
                .subscribe(new Action1<CoachWeek>() {
                    @Override
                    public void call(CoachWeek coachWeek) {
                        setCoachWeek(coachWeek);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error handler needs the host activity as an AppCompatActivity, so it
                        // is cast here.
                        ErrorHandler.handleError((AppCompatActivity) getActivity(), throwable);
                    }
                });
    }

    private void setCoachWeek(CoachWeek coachWeek) {
        // The field keeps the newest adapter, so onPause pauses the one that is on screen.
        adapter = new CoachWeekAdapter(getActivity(), coachWeek);
        binding.recyclerView.setAdapter(adapter);
    }
}
