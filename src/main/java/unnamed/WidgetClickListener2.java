/*
 * Click handler that calls the owner's onWidgetClick callback, if one is set, with the clicked
 * view and a bundle holding the action's action under widget_action and the event name under
 * widget_event.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class WidgetClickListener2 implements View.OnClickListener {

    public final WidgetOwner owner;
    public final String eventName;
    public final OsagoPolicyLiteItem.PlateLite action;

    public WidgetClickListener2(WidgetOwner owner, OsagoPolicyLiteItem.PlateLite action, String eventName) {
        this.owner = owner;
        this.action = action;
        this.eventName = eventName;
    }

    @Override
    public final void onClick(View view) {
        Function2 listener = this.owner.onWidgetClick;
        // With no callback set, the click does nothing; the callback is read at click time, not at
        // construction.
        if (listener != null) {
            view.getClass();
            listener.invoke(view, BundleFactory.create(new Pair[]{new Pair<>("widget_action", this.action.action), new Pair<>("widget_event", this.eventName)}));
        }
    }
}
