/*
 * Function that reports each query string it receives as a named event through the fragment
 * presenter's event tracker, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QueryHandler implements Function1 {
    public final FullscreenAddDlPopupFragment fragment;

    public QueryHandler(FullscreenAddDlPopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String query = (String) o;
        FullscreenAddDlPopupFragment.Companion companion = FullscreenAddDlPopupFragment.Companion;
        // A null query fails here before anything is tracked.
        query.getClass();
        EventTracker.trackEventByName(this.fragment.getPresenter().eventTracker, query);
        return Unit.INSTANCE;
    }
}
