/*
 * Blocks the app behind a non-cancelable dialog whose only button opens the app's store page
 * through a market URI view intent. The dialog is shown in onResume and dismissed in onPause.
 * showUpgradeDialog skips building a new dialog while one is showing, so returning to the activity
 * brings the dialog back without stacking copies. start launches the activity from any Context.
 */
package com.dranolio.running.runningtool.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;

public class AppUpdateActivity extends Activity {

    private static final String BASE_MARKET_URL = "market://details?id=";
    private static final String APP_PACKAGE = "com.dranolio.android.running";
    private static final String APP_STORE_URI = BASE_MARKET_URL + APP_PACKAGE;

    private Dialog upgradeDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        // NEW_TASK lets contexts that are not activities, such as the application context, start
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUpgradeDialog();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isUpgradeDialogShown()) {
            upgradeDialog.dismiss();
        }
        
    }

    private void showUpgradeDialog() {
        if (isUpgradeDialogShown()) {
            return;
        }
        // Back presses and outside taps cannot close the dialog, so its update button is the only
        // action.
        upgradeDialog = DranolioDialog
                .build(this)
                .message(R.string.fl_and_run_hard_upgrade_dialog_message)
                .positiveButton(R.string.fl_mob_run_force_update_update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doUpgrade();
                    }
                })
                .cancelable(false)
                .build();
        upgradeDialog.show();
    }

    private void doUpgrade() {
        openAppInPlayStore();
    }

    private void openAppInPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(APP_STORE_URI));
        startActivity(intent);
    }

    private boolean isUpgradeDialogShown() {
        return upgradeDialog != null && upgradeDialog.isShowing();
    }

}
