/*
 * Click handler that passes a transport item, together with a Bundle of its url, id, event and
 * type, to the host's listener.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class TransportOpenClickListener implements View.OnClickListener {
    public final ClickHost host;
    public final TransportItem item;

    public TransportOpenClickListener(ClickHost host, TransportItem item) {
        this.host = host;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2 listener = this.host.listener;
        // The listener is read on each click, so while it is null a click does nothing.
        if (listener != null) {
            listener.invoke(this.item, BundleBuilder.build(new Pair[]{new Pair("extra_url", this.item.url), new Pair("extra_id", this.item.id), new Pair("extra_event", this.item.event), new Pair("extra_type", this.item.type)}));
        }
    }
}
