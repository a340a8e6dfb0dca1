/*
 * View holder whose only behaviour is returning one fixed layout resource id from getLayoutId.
 */
package unnamed;

import android.view.ViewGroup;

public final class SimpleViewHolder2 extends BaseViewHolder2<Object> {
    public final int layoutId;

    public SimpleViewHolder2(ViewGroup parent) {
        super(parent);
        parent.getClass();
        layoutId = 2131558804;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }
}
