/*
 * Function that posts a new kind-0 ViewPostTask for the given target onto that target's view and
 * returns View.post's boolean result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PostCallback implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ViewPostTarget callback = (ViewPostTarget) value;
        AddDlFragment.Factory companion = AddDlFragment.factory;
        return callback.view.post((Runnable) (new ViewPostTask(0, callback)));
    }
}
