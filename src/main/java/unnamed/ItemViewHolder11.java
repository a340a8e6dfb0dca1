/*
 * Recycler view holder that shows one AllExtraServicesVO as a row: onCreateViewHolder inflates
 * list_item and wraps it in a ListItemBinding, and bind fills that binding's text, sets the row's
 * minimum height from the item's display params and installs a click listener holding the holder
 * and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHolder11 extends BaseViewHolder {
    public ItemViewHolder11(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object obj) {
        AllExtraServicesVO item = (AllExtraServicesVO) obj;
        // A null item fails here with NullPointerException before any view is touched.
        item.getClass();
        ListItemBinding listItemBinding = (ListItemBinding) getBinding();
        listItemBinding.text.setText(item.title);
        ConstraintLayout constraintLayout = listItemBinding.root;
        constraintLayout.setMinHeight(item.displayParams.minHeight);
        constraintLayout.setOnClickListener(new ExtraServiceClickListener(this, item));
    }

    @Override
    public final RootHolder onCreateViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.list_item, viewGroup, false);
        // i tracks the ID being checked, so the report below names the first missing view: image
        // first, then text.
        int i = R.id.image;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.image)) != null) {
            i = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
            if (textView != null) {
                return new ListItemBinding((ConstraintLayout) inflate, textView);
            }
        }
        // A missing view is reported and null is returned instead of throwing.
        Logger3.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
