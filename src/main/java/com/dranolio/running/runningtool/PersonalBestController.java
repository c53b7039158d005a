/*
 * Looks up the stored personal best for a training type and id, then either compares a time
 * against it or shows it in TextViews. getPersonalBestByTypeAndId is the shared source: it fetches
 * all bests from the client and emits the first match, or null if there is none. The methods that
 * subscribe apply RxUtils scheduling to that stream and map the result to the inner view model.
 * They then set the time text, an icon chosen from the star, personal-best and light/dark flags,
 * and in one path the completion date. A null model stands for "no record" and shows placeholders
 * with no icon.
 */
package com.dranolio.running.runningtool;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.PersonalBest;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.util.StringFormatter;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PersonalBestController {

    /**
     * Fetched from again on every lookup; nothing is cached in this controller.
     */
    private final DranolioClient client;

    public PersonalBestController(DranolioClient client) {
        this.client = client;
    }

    /**
     * Emits true when no record exists or the stored time is strictly greater than the reference,
     * so a lower time counts as better. For example, a stored 300 against a reference of 280 gives
     * true, and an equal 300 gives false. No scheduler is applied here, and nothing is fetched
     * until a subscriber arrives.
     */
    public Observable<Boolean> isNewPersonalBest(TrainingsType trainingsType,
            final int referenceTimeInSeconds, int trainingId) {
        return getPersonalBestByTypeAndId(trainingsType, trainingId)
                .flatMap(new Func1<PersonalBest, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(PersonalBest personalBest) {
                        if (personalBest == null) {
                            return Observable.just(true);
                        } else {
                            return Observable.just(personalBest.getTime() > referenceTimeInSeconds);
                        }
                    }
                });
    }

    /**
     * Shows pbInSeconds itself, not the stored time, in textView. It is marked as a personal best
     * when no record exists or the stored record is slower, using the same strict rule as
     * isNewPersonalBest.
     */
    public void determinePersonalBest(final TextView textView,
            final int pbInSeconds,
            TrainingsType trainingsType,
            int trainingId,
            final boolean hasStar,
            final boolean lightColor,
            final boolean showText) {

        getPersonalBestByTypeAndId(trainingsType, trainingId)
                .compose(RxUtils.<PersonalBest>scheduleObservable())
                .subscribe(new Action1<PersonalBest>() {
                    @Override
                    public void call(PersonalBest personalBest) {
                        PersonalBestViewModel model = mapToViewModel(personalBest);
                        // For example, pbInSeconds 250 against a stored 260 is a best. Against a
                        // stored 250 it is not, so one of the non-best icons is chosen.
                        boolean isPersonalBest = (model == null || model.time > pbInSeconds);

                        updatePersonalBestTextView(textView, pbInSeconds, isPersonalBest, hasStar, lightColor);
                        // Clearing happens after the update because the update always writes the
                        // time text; the icon and padding it set stay in place.
                        if (!showText) {
                            textView.setText("");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "determine personal best failed", throwable);
                    }
                });
    }

    /**
     * Fetches the whole list on every call and scans it in order. The type must match the enum
     * name ignoring case and the id must match exactly; if several entries fit, the first one
     * wins. A null list, a null type or no match gives a single null emission rather than an empty
     * stream, so subscribers get one value for each list emitted.
     */
    public Observable<PersonalBest> getPersonalBestByTypeAndId(final TrainingsType trainingsType,
            final int id) {

        return client.getPersonalBests()
                .flatMap(new Func1<List<PersonalBest>, Observable<PersonalBest>>() {
                    @Override
                    public Observable<PersonalBest> call(List<PersonalBest> personalBests) {
                        if (personalBests != null && trainingsType != null) {
                            for (PersonalBest personalBest : personalBests) {
                                // For example, TrainingsType.Run matches a stored training type of
                                // "run" or "RUN".
                                if (trainingsType.name()
                                        .equalsIgnoreCase(personalBest.getTrainingType()) &&
                                        personalBest.getTrainingId() == id) {

                                    return Observable.just(personalBest);
                                }
                            }
                        }
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Builds a model from the values the caller supplies and renders it. completedAt stays 0,
     * because rendering the time and icon never reads it.
     */
    public void updatePersonalBestTextView(TextView textView,
            int time,
            boolean isPersonalBest,
            boolean hasStar,
            boolean isLightColor) {

        PersonalBestViewModel model = new PersonalBestViewModel();
        model.time = time;
        model.hasStar = hasStar;
        model.isPersonalBest = isPersonalBest;
        model.isLightColor = isLightColor;

        updatePersonalBestTextView(model, textView);
    }

    /**
     * Renders the stored record into two views: the time with its icon, and the completion date.
     * With no record the time view shows --:-- with no icon, and the date view is cleared.
     */
    public void updatePersonalBestTextView(final TextView personalBestTextView,
            final TextView personBestPassedTextView,
            TrainingsType trainingsType, int trainingId) {

        getPersonalBestByTypeAndId(trainingsType, trainingId)
                .compose(RxUtils.<PersonalBest>scheduleObservable())
                .subscribe(new Action1<PersonalBest>() {
                    @Override
                    public void call(PersonalBest personalBest) {
                        PersonalBestViewModel model = mapToViewModel(personalBest);

                        updatePersonalBestTextView(model, personalBestTextView);
                        updateCompletedAtTextView(model, personBestPassedTextView);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "update personal best failed", throwable);
                    }
                });
    }

    /**
     * Picks one of eight drawables from three flags. The personal-best branches are tested first:
     * star plus best gives the star best icon, a star alone gives the plain star icon, and the
     * light/dark flag only picks within each pair. A model built by mapToViewModel has hasStar and
     * isLightColor false and isPersonalBest true, so it gets pb_time_dark.
     */
    private int getIconResourceId(PersonalBestViewModel model) {
        if (model.hasStar && model.isPersonalBest) {
            if (model.isLightColor) {
                return R.drawable.star_pb_time_light;
            } else {
                return R.drawable.star_pb_time_dark;
            }
        } else if (!model.hasStar && model.isPersonalBest) {
            if (model.isLightColor) {
                return R.drawable.pb_time_light;
            } else {
                return R.drawable.pb_time_dark;
            }
        } else if (model.hasStar) {
            if (model.isLightColor) {
                return R.drawable.star_time_light;
            } else {
                return R.drawable.star_time_dark;
            }
        } else {
            if (model.isLightColor) {
                return R.drawable.time_light;
            } else {
                return R.drawable.time_dark;
            }
        }
    }

    /**
     * Null stays null so callers can treat it as "no record". A stored record is marked as a
     * personal best by definition and has no star.
     */
    private PersonalBestViewModel mapToViewModel(PersonalBest personalBest) {
        if (personalBest == null) {
            return null;
        }
        PersonalBestViewModel model = new PersonalBestViewModel();
        model.completedAt = personalBest.getCompletedAt();
        model.time = personalBest.getTime();
        model.isPersonalBest = true;
        model.hasStar = false;

        return model;
    }

    /**
     * A null model clears the text, so a reused view does not keep an earlier date.
     */
    private void updateCompletedAtTextView(PersonalBestViewModel model, TextView textView) {
        if (model != null) {
            textView.setText(
                    StringFormatter.formatTimeStampInSeconds(textView.getContext(), model.completedAt));

        } else {
            textView.setText("");
        }
    }

    private void updateIcon(PersonalBestViewModel model, TextView textView) {
        if (model != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(getIconResourceId(model), 0, 0, 0);
            // The dimension is resolved in pixels and truncated to an int.
            textView.setCompoundDrawablePadding(
                    (int) textView.getContext().getResources().getDimension(R.dimen.pb_drawable_padding));
        } else {
            // Removing the drawables and the padding together means a reused view loses any icon
            // shown earlier.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setCompoundDrawablePadding(0);
        }
    }

    private void updatePersonalBestTextView(PersonalBestViewModel model, TextView textView) {
        if (model != null) {
            // formatElapsedTime takes seconds: 125 gives 02:05 and 3725 gives 1:02:05.
            textView.setText(DateUtils.formatElapsedTime(model.time));
        } else {
            textView.setText("--:--");
        }

        updateIcon(model, textView);
    }

    /**
     * Carries one rendering: the time in seconds, the completion value handed to the date
     * formatter, and the three flags that choose the icon. The fields are private but read
     * directly by the outer class, which Java allows for inner classes.
     */
    class PersonalBestViewModel {
        private int completedAt;
        private int time;
        private boolean hasStar;
        private boolean isPersonalBest;
        private boolean isLightColor;
    }

    /**
     * Stored training types are compared with these constant names, ignoring case.
     */
    public enum TrainingsType {
        Workout,
        Run
    }
}
