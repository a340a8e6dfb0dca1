/*
 * Callback that shows a toast through the fragment presenter's container when the host activity
 * exists and is finishing. In every other case it does nothing, and it returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.main.MainFragment;

public final class ToastIfActive implements Function0 {
    public final MainFragment fragment;

    public ToastIfActive(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainFragment h = this.fragment;
        Activity activity = h.getActivity();
        // A detached fragment has a null activity, and nothing is shown then.
        if (activity != null && activity.isFinishing()) {
            AnalyticsManager.showToast(h.getPresenter().container, 2131951963);
        }
        return Unit.INSTANCE;
    }
}
