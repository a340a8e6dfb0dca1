/*
 * Inflates the item_catalog row into an ItemBinding and shows an ItemModel's title in it; inflate
 * builds the binding that bind later reads through getBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CatalogItemViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object o) {
        // A null item throws NullPointerException at the getClass call, before any view is
        // touched.
        ItemModel itemModel = (ItemModel) o;
        itemModel.getClass();
        ((ItemBinding) getBinding()).titleView.setText(itemModel.title);
    }

    @Override
    public final LayoutBinding inflate(ViewGroup viewGroup) {
        viewGroup.getClass();
        // attachToRoot is false, so the row is not added to the parent here; the parent only
        // supplies its layout params.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.item_catalog, viewGroup, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.ic_info;
        // The three views must all be present and are checked in this order; only title_view is
        // kept in the binding, and the root must be a FrameLayout for the cast below.
        if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ic_info)) != null) {
            missingId = R.id.info_layout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.info_layout)) != null) {
                missingId = R.id.title_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.title_view);
                if (textView != null) {
                    return new ItemBinding((FrameLayout) viewInflate, textView);
                }
            }
        }
        // Reached with missingId naming the first view that was not found.
        BindingErrors.missingView("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
        return null;
    }

    public CatalogItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
