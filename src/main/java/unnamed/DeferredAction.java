/*
 * Runs one of two deferred actions, chosen by caseIndex. Case 0 builds a lifecycle helper for the
 * main activity. Any other index closes the given screen and returns TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.main.MainActivity;

public final class DeferredAction implements Function0 {
    public final int caseIndex;
    public final Object source;

    public DeferredAction(int caseIndex, Object source) {
        super();
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object obj = this.source;
        switch (caseIndex) {
            case 0:
                LifecycleActivity activity = (MainActivity) obj;
                return new ActivityLifecycleHelper(activity, activity.getLifecycle());
            default:
                CloseableScreen screen = (CloseableScreen) obj;
                // The close listener is cleared first, so it is already null while the screen
                // navigates back and onClosed runs.
                screen.closeListener = null;
                ScreenNavigation.navigatorOf(screen).popBackStack();
                ScreenNavigation.navigatorOf(screen).navigateUp();
                ScreenCallbacks.onClosed(screen);
                return Boolean.TRUE;
        }
    }
}
