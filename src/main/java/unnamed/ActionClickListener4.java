/*
 * Forwards a click on a row to the adapter's onItemClick callback, passing the action held by that
 * row's item.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final ActionListAdapter adapter;
    public final ActionItem item;

    public ActionClickListener4(ActionListAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.item.action);
    }
}
