package com.dranolio.running.coach.setup;

import android.support.annotation.StringRes;

import com.dranolio.running.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Running goal enum
 */
public enum CoachGoal {
    /**
     * Declaration order differs from listIdx; valuesOrderedByIdx yields WEIGHT, ENDURANCE, SPEED,
     * FITNESS.
     */
    SPEED("speed", R.string.fl_mob_run_coach_setup_your_goal_speed, 2),
    WEIGHT("weight", R.string.fl_mob_run_coach_setup_your_goal_weight, 0),
    FITNESS("fitness", R.string.fl_mob_run_coach_setup_your_goal_fitness, 3),
    ENDURANCE("endurance", R.string.fl_mob_run_coach_setup_your_goal_endurance, 1);

    // maintain map for direct goal lookup by name
    private static final int INITIAL_CAPACITY = 4;
    /**
     * Keyed by the lowercase name field, not name(). It is filled only after all constants exist,
     * since enum constants initialize first.
     */
    static Map<String, CoachGoal> nameToCoachGoalMap = new HashMap<>(INITIAL_CAPACITY);

    static {
        for (CoachGoal type : CoachGoal.values()) {
            nameToCoachGoalMap.put(type.name, type);
        }
    }

    public static CoachGoal fromName(String value) {
        // Returns null for an unknown or null value.
        return nameToCoachGoalMap.get(value);
    }

    public final String name;
    @StringRes
    public final int messageResourceId;
    // position in list if displayed
    public final int listIdx;

    CoachGoal(final String name, final int messageResourceId, final int listIdx) {
        this.name = name;
        this.messageResourceId = messageResourceId;
        this.listIdx = listIdx;
    }

    /**
     * Get goal from given idx
     * @param listIdx position in list if displayed
     * @return CoachGoal, Speed by default
     */
    public static CoachGoal fromIdx(final int listIdx) {
        CoachGoal[] goals = CoachGoal.values();
        for (CoachGoal goal : goals) {
            // listIdx values must stay unique; the first match in declaration order wins, and an
            // unknown index falls through to SPEED.
            if (goal.listIdx == listIdx) {
                return goal;
            }
        }
        // always use SPEED even if not declared as default
        return SPEED;
    }

    public static List<CoachGoal> valuesOrderedByIdx() {
        // values() returns a fresh array, so sorting this fixed-size list leaves the enum order
        // untouched.
        final List<CoachGoal> list = Arrays.asList(CoachGoal.values());
        Collections.sort(list, new Comparator<CoachGoal>() {

            @Override
            public int compare(CoachGoal type1, CoachGoal type2) {
                // Subtraction cannot overflow for these small indices.
                return type1.listIdx - type2.listIdx;
            }
        });

        return list;
    }
}
