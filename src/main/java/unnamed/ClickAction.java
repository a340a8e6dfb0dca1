/*
 * Click listener for an info item: it records a labelled analytics event, then tells the holder's
 * action listener which widget action was chosen.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ClickAction implements View.OnClickListener {
    public final InfoItemLoader callback;
    public final InfoItemHolder holder;
    public final String key;
    public final String label;
    public final String value;

    public ClickAction(InfoItemHolder infoItemHolder, String str, String str2, String str3, InfoItemLoader infoItemLoader) {
        this.holder = infoItemHolder;
        this.key = str;
        this.label = str2;
        this.value = str3;
        this.callback = infoItemLoader;
    }

    @Override
    public final void onClick(View view) {
        InfoItemHolder infoItemHolder = this.holder;
        // The event is tracked on every click, even when no action listener is set.
        EventTracker.trackLabelledEvent(infoItemHolder.appConfig, this.key, this.label, this.value);
        Function2 function2 = infoItemHolder.actionListener;
        if (function2 != null) {
            // The listener receives the loader and a bundle whose "widget_action" entry holds the
            // label.
            function2.invoke(this.callback, BundleBuilder.bundleOf(new Pair("widget_action", this.label)));
        }
    }
}
