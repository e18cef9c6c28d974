package com.obtenex.suspension_trainer.utils;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.components.CustomBulletSpan;

import java.util.Arrays;
import java.util.List;

public class StringUtils {

    /**
     * Builds the directive text for an exercise (time/reps, directive, switch point and sets).
     *
     * @param resources resources
     * @param exercise exercise
     * @return formatted directive text
     */
    public static String getDirectiveText(Resources resources, ExerciseGroupExercise exercise) {
        // Transition types other than TIMER and TAP add no time or reps text, so a directive then
        // starts with a leading space.
        String directiveText = "";

        // First get the time/rep text
        if (exercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TIMER) {

            // A repeating exercise runs once per side, so the total time is doubled. For example,
            // 0:45 becomes 1:30.
            int[] time = getTime(exercise.getTimerMinutes(), exercise.getTimerSeconds(), exercise.isRepeats());
            int minutes = time[0];
            int seconds = time[1];

            // Zero parts are skipped, so 0 minutes and 0 seconds adds no time text.
            if (minutes != 0) {
                directiveText += resources.getQuantityString(R.plurals.minutes, minutes,
                        minutes);
                if (seconds != 0) directiveText += " ";
            }

            if (seconds != 0) {
                directiveText += resources.getString(R.string.seconds, seconds);
            }

        } else if (exercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TAP) {
            int reps = exercise.getNumReps();

            // For example, 10 reps per side shows as 20.
            if (exercise.isRepeats()) reps *= 2;

            directiveText = resources.getQuantityString(R.plurals.reps, reps, reps);
        }

        // Next append the actual text directive.
        if (exercise.getDirectiveText() != null) directiveText += " " +
                exercise.getDirectiveText();

        // Now if the exercise goes both sides, add text of the switch point
        if (exercise.isRepeats()) {

            if (exercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TIMER) {
                // The switch point uses the per-side values, which are not doubled.
                directiveText += resources.getString(R.string.switch_after);

                if (exercise.getTimerMinutes() != 0) {
                    directiveText += resources.getQuantityString(R.plurals.minutes,
                            exercise.getTimerMinutes(), exercise.getTimerMinutes());
                    if (exercise.getTimerSeconds() != 0) directiveText += " ";
                }

                if (exercise.getTimerSeconds() != 0) {
                    directiveText += resources.getString(R.string.seconds, exercise.getTimerSeconds());
                }

            } else {
                directiveText += resources.getString(R.string.switch_after) +
                        resources.getQuantityString(R.plurals.reps, exercise.getNumReps(),
                        exercise.getNumReps());
            }

        }

        // Finally add the sets
        if (exercise.getNumSets() > 1) {
            directiveText += resources.getString(R.string.num_sets, exercise.getNumSets());
        }

        return directiveText;
    }

    /**
     * Turns an array of strings into bullet text
     *
     * @param resources resources
     * @param resId resource string array id
     */
    public static CharSequence bulletText(Resources resources, int resId) {
        return bulletText(resources, Arrays.asList(resources.getStringArray(resId)));
    }

    /**
     * Turns a list of strings into bullet text.
     *
     * @param resources resources
     * @param bulletTexts bullet texts
     * @return bullet text
     */
    public static CharSequence bulletText(Resources resources, List<String> bulletTexts) {
        CharSequence text = "";
        for (int i =0; i < bulletTexts.size(); i++) {
            String bulletText = bulletTexts.get(i);
            Spannable spannable;

            // The last bullet gets no trailing blank line.
            if (i == bulletTexts.size() - 1) {
                 spannable = new SpannableString(bulletText);
            } else {
                spannable = new SpannableString(bulletText + "\n\n");
            }

            // The span covers only the bullet text, not the blank line appended after it.
            spannable.setSpan(new CustomBulletSpan(
                            resources.getInteger(R.integer.bullet_radius),
                            resources.getInteger(R.integer.bullet_gap)),
                    0,
                    bulletText.length(),
                    0);

            text = TextUtils.concat(text, spannable);
        }

        return text;
    }

    /**
     * Gets the twice whatever time it is they input if repeat.
     *
     * @param minutes minutes
     * @param seconds seconds
     */
    public static int[] getTime(int minutes, int seconds, boolean repeat) {
        // One carry is enough only when seconds is below 60 on entry, because doubled it stays
        // under 120. For example, 1:40 becomes 2:80, then 3:20. Values that do not repeat are
        // returned unchanged.
        if (repeat) {
            minutes = minutes * 2;
            seconds = seconds * 2;

            if (seconds >= 60) {
                seconds = seconds % 60;
                minutes +=  1;
            }
        }

        return new int[]{ minutes, seconds };
    }

}
