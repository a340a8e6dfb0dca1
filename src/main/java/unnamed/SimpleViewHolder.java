/*
 * View holder for the given parent whose getLayoutId always returns one fixed layout resource id.
 */
package unnamed;

import android.view.ViewGroup;

public final class SimpleViewHolder extends BaseViewHolder2<Object> {
    public final int layoutRes = 2131558797;

    public SimpleViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        // A null parent fails here with NullPointerException, but only after the superclass
        // constructor has received it.
        viewGroup.getClass();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
