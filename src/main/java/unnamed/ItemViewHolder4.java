/*
 * View holder for a grid popup row. The constructor checks that four child views exist in the item
 * view and keeps a binding over the root layout and the text view. bindItem shows a BuyPolicyVO's
 * status name and sets a click listener that carries this holder and the item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHolder4 extends BaseViewHolder2 {

    public final ContentBinding binding;
    public final int layoutRes;

    public final PopupDbAction model;

    public ItemViewHolder4(ViewGroup parent, PopupDbAction model) {
        super(parent, 0);
        this.model = model;
        this.layoutRes = R.layout.grid_popup_item;
        View view = getItemView();
        ConstraintLayout layout = (ConstraintLayout) view;
        // i always holds the id being checked, so a failure message names the first view that is
        // missing.
        int i = 2131362100;
        if (((ConstraintLayout) ViewBindings.findView(view, 2131362100)) != null) {
            i = R.id.image_view;
            if (((ImageView) ViewBindings.findView(view, R.id.image_view)) != null) {
                i = 2131363268;
                if (((TextView) ViewBindings.findView(view, 2131363268)) != null) {
                    i = R.id.text_view;
                    TextView textView = (TextView) ViewBindings.findView(view, R.id.text_view);
                    if (textView != null) {
                        this.binding = new ContentBinding(layout, textView);
                        return;
                    }
                }
            }
        }
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        // This is reached only when a lookup fails, and it stops the constructor from finishing
        // with binding unset.
        throw null;
    }

    @Override // unnamed.BaseViewHolder2
    public final void bindItem(Object obj) {
        // The cast is unchecked, so any object other than a BuyPolicyVO throws ClassCastException.
        BuyPolicyVO item = (BuyPolicyVO) obj;
        this.binding.titleView.setText(item.status.name);
        // Each bind sets a new listener, which replaces the one for the item bound before.
        getItemView().setOnClickListener(new PopupItemClickListener(this, item));
    }

    @Override // unnamed.BaseViewHolder2
    public final int getLayoutResId() {
        return this.layoutRes;
    }
}
