package unnamed;

import ru.syredex.android.R;

public final class ApplyInsetsRunnable implements Runnable {
    public final androidx.fragment.app.g activity;

    public ApplyInsetsRunnable(androidx.fragment.app.g activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WindowInsetsHelper.applyInsets(24, activity.findViewById(R.id.heroContainer), true, true);
    }
}
