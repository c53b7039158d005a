/*
 * Shows a single-choice dialog of three genders and reports the choice to a listener when the
 * dialog closes. newInstance turns an optional current Gender into a preselected index stored in
 * the arguments. showDialog stores the listener and shows the fragment, and onCreateDialog builds
 * the labels and records each tap in selectedGender. onDismiss hands that value to the listener.
 * The nested Gender enum maps between constants, one-letter short codes and localized labels. The
 * list order MALE, FEMALE, NEUTRAL is shared by the labels, the click index and the preselection
 * lookup, so all three must stay in step.
 */
package com.dranolio.running.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenderPickerDialog extends DialogFragment {

    public static final String TAG = "gender_picker";
    public static final String SELECTED_ITEM = "selected_item";

    protected DialogListener dialogListener;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);

        final List<Gender> genders = buildGenderList();
        // Instances must come from newInstance, because getArguments() returns null when no
        // arguments were set. The default -1 applies when newInstance got a null gender and wrote
        // no argument.
        final int selectedItem = getArguments().getInt(SELECTED_ITEM, -1);

        // Labels are built from indices 0 to 2 of the same list the click handler reads, so a
        // tapped position maps straight back to its Gender.
        final CharSequence[] items = new CharSequence[]{Gender.mapToString(getActivity(),
                genders.get(0)), Gender.mapToString(getActivity(), genders.get(1)),
                Gender.mapToString(getActivity(), genders.get(2))};

        return DranolioDialog.build(getActivity())
                .title(R.string.fl_mob_run_common_gender)
                .items(items, selectedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only records the tap; the listener is told later from onDismiss, so
                        // closing without a tap reports NONE, and several taps report the last
                        // one.
                        selectedGender = genders.get(which);
                    }
                }).build();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the listener here makes a dismissal after detach skip the callback.
        dialogListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, cancellation included, since setCancelable(true) allows it; the
        // listener gets whatever selectedGender holds at that moment.
        if (dialogListener != null) {
            dialogListener.onFinish(selectedGender);
        }
        super.onDismiss(dialog);
    }

    /**
     * Starts as NONE so a dismissal without any tap reports NONE rather than null.
     */
    private Gender selectedGender = Gender.NONE;

    public static GenderPickerDialog newInstance(Gender gender) {
        Bundle args = new Bundle();
        if (gender != null) {
            int preselection = getPreselected(gender);
            args.putInt(SELECTED_ITEM, preselection);
        }
        GenderPickerDialog f = new GenderPickerDialog();
        f.setArguments(args);
        return f;
    }

    private static List<Gender> buildGenderList() {
        final List<Gender> genders = new ArrayList<>();
        genders.add(Gender.MALE);
        genders.add(Gender.FEMALE);
        genders.add(Gender.NEUTRAL);
        return genders;
    }

    private static int getPreselected(Gender gender) {
        if (gender != null) {
            // binarySearch works because enum constants compare by declaration order and the list
            // is in that order: MALE gives 0, FEMALE 1, NEUTRAL 2. NONE is not in the list, so the
            // result is negative; its insertion point is 3, giving -(3)-1 = -4.
            return Collections.binarySearch(buildGenderList(), gender);
        }
        return -1;
    }

    public void showDialog(FragmentManager fragmentManager, DialogListener dialogListener) {
        // The listener is set before show() so it is in place by the time the dialog is dismissed.
        // It lives only in this field, not in the arguments.
        this.dialogListener = dialogListener;
        show(fragmentManager, TAG);
    }

    public enum Gender {
        /**
         * Declaration order fixes the ordinals that compareTo and the binary search in
         * getPreselected rely on.
         */
        MALE("m"), FEMALE("f"), NEUTRAL("u"), NONE("");

        private String shortValue;

        Gender(String value) {
            this.shortValue = value;
        }

        public String getShortValue() {
            return shortValue;
        }

        static Map<String, Gender> shortCodeToGenderMap;
        private static final int INITIAL_CAPACITY = 4;


        static {
            shortCodeToGenderMap = new HashMap<>(INITIAL_CAPACITY);
            // Every constant, NONE included, is put under its short code, so the map holds four
            // entries, matching INITIAL_CAPACITY.
            for (Gender gender : Gender.values()) {
                shortCodeToGenderMap.put(gender.getShortValue(), gender);
            }
        }

        public static Gender fromShortCode(String shortValue) {
            // Returns null for any code that is not one of the four, e.g. "x".
            return shortCodeToGenderMap.get(shortValue);
        }

        public static String mapToString(Context context, Gender gender) {
            // Switching on a null gender throws NullPointerException; NONE falls to the default
            // branch.
            switch (gender) {
                case MALE:
                    return context.getString(R.string.fl_mob_run_common_gender_male);
                case FEMALE:
                    return context.getString(R.string.fl_mob_run_common_gender_female);
                case NEUTRAL:
                    return context.getString(R.string.fl_mob_run_common_gender_neutral);
                default:
                    return "";
            }
        }

        /**
         * @param gender Gender as String. In the current implementation, this string should
         *               correspond to the translated gender, e.g. "male"
         * @return Short value of same {@link com.dranolio.running.login.GenderPickerDialog.Gender};
         * "m" for {@link com.dranolio.running.login.GenderPickerDialog.Gender#MALE} for example
         */
        public static String getGenderShortValueOfString(Context context, String gender) {
            // Compares case-insensitively against each localized label in turn, so "MALE" matches
            // a label "male". The gender argument must be non-null.
            if (gender.equalsIgnoreCase(context.getString(R.string.fl_mob_run_common_gender_male))) {
                return MALE.getShortValue();
            } else if (gender.equalsIgnoreCase(context.getString(R.string.fl_mob_run_common_gender_female))) {
                return FEMALE.getShortValue();
            } else if (gender.equalsIgnoreCase(context.getString(R.string.fl_mob_run_common_gender_neutral))) {
                return NEUTRAL.getShortValue();
            }
            // Text matching none of the three labels yields NONE's short value.
            return NONE.getShortValue();
        }
    }

    public interface DialogListener {
        void onFinish(Gender gender);
    }
}
