/*
 * Click listener that hands a fixed ActionItem to its host's onAction callback, with an empty
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickHandler2 implements View.OnClickListener {
    public final ActionHost host;
    public final ActionItem payload;

    public ClickHandler2(ActionHost host, ActionItem payload) {
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read at click time, so one set after construction is used; a null
        // callback makes the click do nothing.
        Function2 onAction = this.host.onAction;
        if (onAction != null) {
            onAction.invoke(this.payload, Bundle.EMPTY);
        }
    }
}
