/*
 * A view holder for an extra service's action row: binding puts a click listener on the whole row
 * that carries this holder and the ActionItem, and the layout id is fixed at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ExtraServiceActionViewHolder extends BaseViewHolder2 {
    public final int layoutResId;

    public ExtraServiceActionViewHolder(ViewGroup parent) {
        super(parent);
        parent.getClass();
        this.layoutResId = 2131558992;
    }

    @Override
    public final void bind(Object item) {
        ActionItem action = (ActionItem) item;
        action.getClass();
        View rootView = getRootView();
        rootView.setOnClickListener(new ExtraServiceClickListener(1, this, action));
    }

    @Override
    public final int getLayoutResId() {
        return layoutResId;
    }
}
