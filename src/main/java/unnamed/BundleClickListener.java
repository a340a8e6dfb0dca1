/*
 * Forwards a row click to the host's item-click callback, passing the bound item and an empty
 * Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class BundleClickListener implements View.OnClickListener {
    public final ClickHost host;
    public final IconTwoTextsItem payload;

    public BundleClickListener(ClickHost host, IconTwoTextsItem item) {
        this.host = host;
        this.payload = item;
    }

    @Override
    public final void onClick(View v) {
        // The callback is read when the click happens, not when the listener is built, so a
        // callback set later is still used. A null callback makes the click do nothing.
        Function2 callback = this.host.onItemClick;
        if (callback != null) {
            IconTwoTextsItem subject = this.payload;
            Bundle bundle = Bundle.EMPTY;
            bundle.getClass();
            callback.invoke(subject, bundle);
        }
    }
}
