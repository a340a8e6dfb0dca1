/*
 * Markwon link resolver that sends a clicked link to the view holder's click handler, together
 * with the widget arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import io.noties.markwon.LinkResolver;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class WidgetUrlClickListener implements LinkResolver {
    public final ArgsEvent args;
    public final UrlWidgetViewHolder viewHolder;

    public WidgetUrlClickListener(UrlWidgetViewHolder viewHolder, ArgsEvent args) {
        this.viewHolder = viewHolder;
        this.args = args;
    }

    @Override
    public void resolve(View view, String link) {
        view.getClass();
        link.getClass();
        UrlWidgetViewHolder holder = this.viewHolder;

        // Read at click time, so a handler assigned after binding is used; with none, the click
        // does nothing, since this resolver replaces Markwon's default handling.
        Function2 action = holder.clickHandler;

        if (action != null) {
            // The link text goes under args_key in a one-entry Bundle, and the handler gets the
            // ArgsEvent as its first argument.
            Pair pair = new Pair("args_key", link);
            Bundle bundle = BundleKt.bundleOf(pair);
            action.invoke(this.args, bundle);
        }
    }
}
