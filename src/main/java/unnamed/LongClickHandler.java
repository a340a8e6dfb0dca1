/*
 * Long-click listener that passes its item and bundle to the host's command handler, which is read
 * at click time, so a handler set after construction is used.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class LongClickHandler implements View.OnLongClickListener {
    public final HostBridge host;
    public final BridgeItem item;
    public final Bundle bundle;

    public LongClickHandler(HostBridge hostBridge, BridgeItem item, Bundle bundle) {
        this.host = hostBridge;
        this.item = item;
        this.bundle = bundle;
    }

    @Override
    public final boolean onLongClick(View v) {
        Function2 handler = this.host.commandHandler;
        if (handler != null) {
            handler.invoke(this.item, this.bundle);
        }
        // Returns true even when no handler is set, so the long click always counts as consumed.
        return true;
    }
}
