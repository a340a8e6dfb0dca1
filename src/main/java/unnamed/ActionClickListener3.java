/*
 * When the host has a callback set, a click passes the bound item and a bundle built from the
 * item's action and event values to that callback.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ActionClickListener3 implements View.OnClickListener {
    public final ActionHost host;
    public final ArchivedFineVO item;

    public ActionClickListener3(ActionHost actionHost, ArchivedFineVO archivedFineVO) {
        this.host = actionHost;
        this.item = archivedFineVO;
    }

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.host.callback;
        // The callback is read once per click; when it is null the click does nothing and no
        // bundle is built.
        if (function2 != null) {
            Pair[] pairs = new Pair[]{new Pair<>("action", this.item.getAction()), new Pair<>("event", this.item.getEvent())};
            function2.invoke(this.item, BundleFactory.bundleOf(pairs));
        }
    }
}
