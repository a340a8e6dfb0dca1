/*
 * When run, applies the default window insets to the activity's hero container view, passing 24
 * and two true flags to WindowInsetsHelper.
 */
package unnamed;

import ru.syredex.android.R;

public final class ApplyInsetsRunnable implements Runnable {
    public final androidx.fragment.app.FragmentActivity activity;

    public ApplyInsetsRunnable(androidx.fragment.app.FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WindowInsetsHelper.INSTANCE.applyDefaults(24, activity.findViewById(R.id.heroContainer), true, true);
    }
}
