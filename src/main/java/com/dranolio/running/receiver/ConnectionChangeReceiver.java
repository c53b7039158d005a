/*
 * Reacts to connectivity broadcasts by asking the client to upload cached data whenever the device
 * has a network. Each broadcast first injects the client, then checks the active network. Only
 * when it is online does it subscribe to the client's sync, with one callback for success and one
 * for failure.
 */
package com.dranolio.running.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;

import javax.inject.Inject;

import rx.functions.Action1;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    // Injected in onReceive, where a context is available.
    @Inject
    DranolioClient dranolioClient;

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Must run before syncCachedData is called, because otherwise the client field is still
        // null. It is repeated on every broadcast, so each broadcast takes a new value from the
        // provider.
        BaseApplication.get(context).appInjector().inject(this);

        // Broadcasts for lost connections stop here, so a sync is attempted only while a network
        // is connected or connecting.
        if (!isOnline(context)) {
            return;
        }

        L.d(this, "onReceive connection changed");

        // The subscription is not stored, so this receiver cannot cancel the sync. Any error is
        // delivered to the second action rather than being thrown out of onReceive.
        dranolioClient.syncCachedData()
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer uploadedItemCount) {
                        L.d(this, "sync success");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "sync failed", throwable);
                    }
                });
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network counts as offline, and a network that is still connecting already
        // counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
