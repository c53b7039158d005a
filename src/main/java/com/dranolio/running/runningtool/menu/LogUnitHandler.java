/*
 * Base for screens that log a finished unit by hand. createView inflates the subclass layout into
 * a container, binds views, injects this object and sets the selected date to now, then lets
 * initLayout fill the form. updateDate draws the date label as two tappable spans, one for the
 * date and one for the time; each opens a picker that writes into the shared selectedDate and
 * calls refreshLayout. doUpload checks isInputValid, shows a loading dialog and subscribes to the
 * subclass upload observable, then opens the sharing screen or, on an HTTP error, an error dialog
 * whose code decides where to go. Every subscription sits in one CompositeSubscription that
 * onPause clears, and createView must run before any method that uses context, binding or the
 * injected fields.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.core.socialsharing.util.DialogUtils;
import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DatePickerDialogFragment;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.runningtool.navigation.TrainingActivity;
import com.dranolio.running.tracking.GATracker;
import com.dranolio.running.util.StringFormatter;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class LogUnitHandler {

    /**
     * Filled by the view binder inside createView, so it is null until createView has run.
     */
    @Bind(R.id.manual_logging_date_value) TextView date;
    /**
     * Cast from the container's context in createView; if the container is not inside an
     * AppCompatActivity, that cast throws. Pickers, dialogs and toasts all depend on it.
     */
    protected AppCompatActivity context;

    @Inject DranolioClient dataManager;
    @Inject SharedPreferences sharedPreferences;
    @Inject GATracker tracker;

    /**
     * Set in createView; subclasses put their view model on it.
     */
    protected ViewDataBinding binding;
    /**
     * Read only by endLogScreen: a positive value leads to the coach tab, zero or a negative value
     * to the workouts tab.
     */
    protected int trainingsId;
    /**
     * Starts at now in createView and is changed in place by both pickers, so getUnitDate returns
     * this same mutable instance.
     */
    protected Calendar selectedDate;
    /**
     * The three duration parts are combined by getDurationInSeconds; this class only reads them,
     * and subclasses write them.
     */
    protected int selectedDurationHour;
    protected int selectedDurationMinute;
    protected int selectedDurationSecond;

    /**
     * Holds the upload and error-refresh subscriptions. clear unsubscribes them but leaves the
     * container usable for a later doUpload.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public LogUnitHandler(int trainingsId) {
        this.trainingsId = trainingsId;
    }

    /**
     * Layout resource that createView inflates into the container.
     */
    @LayoutRes
    abstract int getLogView();

    /**
     * Called once, at the end of createView, after binding, injection, context and selectedDate
     * are all set.
     */
    abstract void initLayout();

    /**
     * Entry point for the save action; ManualLoggingActivity forwards its save click here.
     */
    abstract void onSave();

    /**
     * Subscribed only by doUpload, and only after isInputValid passes; each emitted entity goes to
     * launchSharingScreen.
     */
    abstract Observable<CompletedEntity> getUploadObservable();

    /**
     * Decides whether doUpload may start; false shows a toast and nothing is sent.
     */
    abstract boolean isInputValid();

    /**
     * Receives the server result, or CompletedEntity.EMPTY_COMPLETED_ENTITY when the upload fails
     * with an error that is not an HTTP error.
     */
    abstract void launchSharingScreen(CompletedEntity completedEntity);

    /**
     * Called after every picker choice so the form redraws from the current fields.
     */
    abstract void refreshLayout();

    /**
     * The order matters. The binding must exist before ButterKnife binds to its root, and
     * injection, context and selectedDate must all be set before initLayout, because a subclass
     * may draw the date or use injected fields there.
     */
    public View createView(ViewGroup container) {
        // Passing true attaches the inflated layout to the container, so the caller does not need
        // to add the returned view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                getLogView(), container, true);
        View layout = binding.getRoot();
        ButterKnife.bind(this, layout);
        BaseApplication.get(container.getContext()).appInjector().inject(this);
        context = (AppCompatActivity) container.getContext();
        // Calendar.getInstance, so the form opens at the current local date and time, including
        // its seconds and milliseconds.
        selectedDate = getCurrentDateAndTime();
        initLayout();
        return layout;
    }

    /**
     * Example: 1 h 5 min 30 s gives 300 + 3600 = 3900 after the cast to int, plus 30, for 3930
     * seconds.
     */
    protected int getDurationInSeconds() {
        return (int) (TimeUnit.MINUTES.toSeconds(selectedDurationMinute)
                + TimeUnit.HOURS.toSeconds(selectedDurationHour)) + selectedDurationSecond;
    }

    protected Calendar getUnitDate() {
        return selectedDate;
    }

    /**
     * Builds "date time" as one string and makes each part its own link. For example, a
     * 10-character date and a 5-character time give spans 0–10 and 11–16, which skips the space at
     * index 10.
     */
    protected void updateDate() {
        Calendar calendar = selectedDate;
        String formattedDate = StringFormatter.formatTimeStamp(context, calendar.getTime());
        String formattedTime  = StringFormatter.formatTimeToHoursAndMinutes(context, calendar);

        SpannableString output = new SpannableString(formattedDate + " " + formattedTime);
        ValueClickableSpan dateClickableSpan = new ValueClickableSpan() {
            @Override
            public void onClick(View widget) {
                showDatePickerDialog();
            }
        };
        ValueClickableSpan timeClickableSpan = new ValueClickableSpan() {
            @Override
            public void onClick(View widget) {
                showTimePickerDialog();
            }
        };

        output.setSpan(dateClickableSpan, 0, formattedDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        output.setSpan(timeClickableSpan, formattedDate.length() + 1, formattedDate.length() + 1 + formattedTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps never reach the spans' onClick; the transparent
        // highlight hides the tap color.
        date.setMovementMethod(LinkMovementMethod.getInstance());
        date.setHighlightColor(Color.TRANSPARENT);

        date.setText(output);
    }

    private void showTimePickerDialog() {

        // Today means the same year and day of the year as now; only then is the time limited.
        Calendar now = getCurrentDateAndTime();
        boolean isToday = selectedDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && selectedDate.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);

        TimeChooserDialogFragment timeChooserDialogFragment =
                TimeChooserDialogFragment.newInstance(context.getString(R.string.fl_mob_run_save_run_time),
                        TimeChooserDialogFragment.TimePickerFormat.HOUR_AND_MINUTE, isToday);

        // Seconds are passed as 0 because this picker shows only hours and minutes.
        timeChooserDialogFragment.setDefaultValue(selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE), 0);

        timeChooserDialogFragment.showDialog(context.getSupportFragmentManager(), "date_picker_time");
        timeChooserDialogFragment.setCallbackForTime(new TimeChooserDialogFragment.TimeChooserDialogCallback() {
            @Override
            public void onTimeChosen(int hour, int minute, int second) {
                // Only the hour and minute change; the day, the seconds and the milliseconds stay
                // as they were.
                selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                selectedDate.set(Calendar.MINUTE, minute);

                refreshLayout();
            }
        });
    }

    private void showDatePickerDialog() {
        // Hour and minute are captured before the picker opens, because the chosen date overwrites
        // the whole time value.
        final int minute = selectedDate.get(Calendar.MINUTE);
        final int hour = selectedDate.get(Calendar.HOUR_OF_DAY);

        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        // Calendar's zero-based month, where 0 is January, is passed as is.
        int month = selectedDate.get(Calendar.MONTH);
        int year = selectedDate.get(Calendar.YEAR);

        DatePickerDialogFragment datePickerDialogFragment =
                DatePickerDialogFragment.newInstance(context.getString(R.string.fl_mob_run_coachweek_day),
                        day, month, year);

        datePickerDialogFragment.showDialog(context.getSupportFragmentManager(), "date_picker_date");
        datePickerDialogFragment.setCallbackForDate(new DatePickerDialogFragment.DatePickerDialogCallback() {
            @Override
            public void onDateChosen(int date) {
                // The callback gives seconds since the epoch, which are converted to milliseconds
                // for the Calendar.
                selectedDate.setTimeInMillis(TimeUnit.SECONDS.toMillis(date));
                // keep the previously selected time of day
                selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                selectedDate.set(Calendar.MINUTE, minute);

                refreshLayout();
            }
        });
    }

    /**
     * Returns false and shows a toast when input is invalid. Otherwise it returns true as soon as
     * the subscription is made, before the upload ends, so true means started, not succeeded.
     */
    protected boolean doUpload() {
        if (!isInputValid()) {
            showError(context.getString(R.string.fl_mob_run_manual_logging_error));
            return false;
        } else {
            // This dialog is dismissed on success, on an error that is not an HTTP error, or later
            // by handleError once the user answers the error dialog.
            final Dialog loadingDialog = DialogUtils.createAppCompatLoadingDialog(context, R.string.fl_and_run_saving);
            loadingDialog.show();

            compositeSubscription.add(getUploadObservable()
                    .subscribe(
                            new Action1<CompletedEntity>() {
                                @Override
                                public void call(CompletedEntity completedEntity) {
                                    L.e(this, "upload successful");
                                    // Counted here, on success: the reloads that follow an upload
                                    // can end after the sharing screen has paused this one, and
                                    // onPause unsubscribes, so onCompleted may never run.
                                    trackCustomDimenCompletedRun();
                                    loadingDialog.dismiss();
                                    launchSharingScreen(completedEntity);
                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(final Throwable throwable) {
                                    L.e(this, "upload failed due to missing connection. skip error, run will be synced afterwards", throwable);
                                    // Errors that are not HTTP errors are not shown to the user:
                                    // the dialog closes and the sharing screen opens with the
                                    // empty entity.
                                    if (throwable instanceof HttpException) {
                                        // For HTTP errors the loading dialog stays open until the
                                        // user clicks in the error dialog, which passes its code
                                        // to handleError.
                                        ErrorHandler.getErrorDialog(context, ((HttpException) throwable), new ErrorHandler.OnErrorDialogClickListener() {
                                            @Override
                                            public void onClick(final int errorCode) {
                                                handleError(errorCode, loadingDialog);
                                            }
                                        });
                                    } else {
                                        loadingDialog.dismiss();
                                        launchSharingScreen(CompletedEntity.EMPTY_COMPLETED_ENTITY);
                                    }
                                }
                            })
            );
            return true;
        }
    }

    /**
     * 402 drops the cached claims and opens the coach tab. 400 and 409 reload data and leave only
     * when that reload ends. Any other code leaves at once through endLogScreen.
     */
    private void handleError(int errorCode, final Dialog loadingDialog) {

        switch (errorCode) {
            case 402:
                // clear the cached claims and go back to the trainings
                loadingDialog.dismiss();
                dataManager.clearClaimsCache();
                TrainingActivity.start(context, TrainingActivity.TAB_COACH);
                break;
            case 400:
            case 409:
                // refresh data before leaving the log screen
                compositeSubscription.add(
                        dataManager
                                .fetchData()
                                .doOnTerminate(new Action0() {
                                    @Override
                                    public void call() {
                                        loadingDialog.dismiss();
                                        endLogScreen();
                                    }
                                })
                                .subscribe(
                                        new Action1<Object>() {
                                            @Override
                                            public void call(Object data) { }
                                        },
                                        new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                L.e(this, "data refresh failed", throwable);
                                            }
                                        })
                );
                break;
            default:
                loadingDialog.dismiss();
                endLogScreen();
        }
    }

    private void endLogScreen() {
        // A positive trainingsId starts TrainingActivity on the coach tab, otherwise on the
        // workouts tab.
        if (trainingsId > 0) {
            TrainingActivity.start(context, TrainingActivity.TAB_COACH);
        } else {
            TrainingActivity.start(context, TrainingActivity.TAB_WORKOUTS);
        }
    }

    /**
     * Reads the stored count, or 0 if none is stored, sends that count plus one, then saves it.
     * For example, a stored 4 sends and saves 5. apply writes asynchronously.
     */
    private void trackCustomDimenCompletedRun() {
        int numberOfCompletedRuns = sharedPreferences.getInt("number of completed trainings", 0);
        tracker.sendTrainingExperience(++numberOfCompletedRuns);
        sharedPreferences.edit().putInt("number of completed trainings", numberOfCompletedRuns).apply();
    }

    private void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Single source of "now" for the start date and the today check in the time picker; being
     * protected, subclasses can override it.
     */
    protected Calendar getCurrentDateAndTime() {
        return Calendar.getInstance();
    }

    /**
     * After this, pending upload and refresh callbacks, including dialog dismissal and navigation,
     * no longer run.
     */
    public void onPause() {
        compositeSubscription.clear();
    }

    /**
     * Keeps the link color that super applies but removes the underline. The base onClick does
     * nothing, so updateDate overrides it for each span.
     */
    public static class ValueClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) { }
    }
}
