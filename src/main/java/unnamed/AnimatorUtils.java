/*
 * Two animation and console helpers: one builds a performance console address from a project id
 * and an app id, and the other plays a list of animators together alongside a silent filler
 * animator whose length matches the latest child end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimatorUtils {
    public static String consoleUrl(String projectId, String appId) {
        return IntHashUtils.concat("https://console.firebase.google.com/project/", projectId, "/performance/app/android:", appId);
    }

    /**
     * Mutates the caller's list: a 0-to-0 ValueAnimator lasting the largest start delay plus
     * duration is inserted at index 0 before playTogether. Example: children of delay 100 + 200
     * and delay 0 + 250 give a 300 ms filler, and an empty list gives a 0 ms filler.
     */
    public static void playTogetherWithDelay(AnimatorSet animatorSet, ArrayList arrayList) {
        Animator ofInt;
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        arrayList.add(0, ofInt);
        animatorSet.playTogether(arrayList);
    }
}
