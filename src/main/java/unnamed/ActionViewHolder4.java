/*
 * List row holder that shows an ActionItem's title underlined in a text binding and makes the
 * whole row clickable through an ActionClickListener built for that item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class ActionViewHolder4 extends BaseViewHolder {

    @Override
    public final void bind(Object item) {
        ActionItem item2 = (ActionItem) item;
        // getClass works as a null check, so a null item fails here before any view is changed.
        item2.getClass();
        AppUtils.underlineText(((TextViewBinding) getBinding()).titleView);
        ((TextViewBinding) getBinding()).titleView.setText(item2.title);
        getItemView().setOnClickListener(new ActionClickListener(this, item2));
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        viewGroup.getClass();
        return TextViewBinding.inflate(LayoutInflater.from(this.context), viewGroup);
    }

    public ActionViewHolder4(ViewGroup viewGroup) {
        super(viewGroup);
    }

}
