/*
 * Runs account deletion as a dialog. The dialog starts the delete request as soon as its view is
 * created and shows a loading view while the request runs. On failure it shows an error view whose
 * retry button sends the request again. On completion it dismisses itself and notifies the hosting
 * activity through AccountSuccessfullyDeletedListener. The cast there requires the activity to
 * implement that interface. The subscription field holds at most one live request, and it is
 * cancelled when a new request starts or the view is destroyed.
 */
package com.dranolio.running.runningtool.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.dataloading.DranolioClient;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeleteUserAccountFragment extends DialogFragment {

    @Inject
    DranolioClient api;
    private View loadingView;
    private View errorView;
    private Subscription subscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatAlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_delete_account, container, false);
        // Injection must run before doHttpRequest at the end of this method, because that call
        // uses api.
        BaseApplication.get(getActivity()).appInjector().inject(this);

        // Set Activity View Title (instead of Fragment Title)
        getDialog().setTitle(R.string.fl_mob_run_settings_delete_account_cta);

        // Get views and set listeners
        loadingView = root.findViewById(R.id.loading);
        errorView = root.findViewById(R.id.errorContainer);
        root.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doHttpRequest();
            }
        });

        // A new request starts each time the view is created, not only on retry.
        doHttpRequest();
        return root;
    }

    private void doHttpRequest() {
        // Cancels a request that is still running, so a retry never leaves two requests delivering
        // callbacks to the same views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Resets the views to the loading state, which also hides an error view left over from a
        // failed attempt.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // The call runs on the IO scheduler, and its results arrive on the main thread, where
        // touching views is allowed.
        subscription = api.deleteAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
                // The answer may come after the activity saved its state, when the user left the app.
                dismissAllowingStateLoss();
                // getActivity returns null once the fragment is detached, and the null check skips
                // the notification in that case.
                AccountSuccessfullyDeletedListener listener = (AccountSuccessfullyDeletedListener) getActivity();
                if (listener != null) {
                    listener.onAccountDeletedSuccessfully();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the error view is shown; the user retries with the retry button.
                errorView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onNext(Void aVoid) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks from reaching loadingView and errorView after the view hierarchy is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface AccountSuccessfullyDeletedListener {
        void onAccountDeletedSuccessfully();
    }
}
