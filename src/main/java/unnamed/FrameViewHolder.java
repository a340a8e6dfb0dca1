/*
 * A list view holder that inflates one fixed layout into a FrameBinding. Its bind step only checks
 * that the payload is a non-null FrameItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameViewHolder extends BaseViewHolder {

    public FrameViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final ViewBindingRoot createBinding(ViewGroup parent) {
        parent.getClass();
        View view = LayoutInflater.from(this.context).inflate(2131558724, parent, false);
        // A null inflated view is reported through BindingErrors.fail("rootView"); the null return
        // after it is reached only if fail returns normally.
        if (view != null) {
            return new FrameBinding((FrameLayout) view);
        }
        BindingErrors.fail("rootView");
        return null;
    }

    @Override
    public final void bind(Object payload) {
        ((FrameItem) payload).getClass();
    }
}
