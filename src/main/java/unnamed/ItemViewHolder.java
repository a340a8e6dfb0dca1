/*
 * Inflates an icon-and-title row and fills it from IconTitleItem data. createViewHolder builds the
 * IconTitleBinding, and bind sets the icon through IconBinder and writes the formatted title into
 * the text view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object obj) {
        IconTitleItem data = (IconTitleItem) obj;
        IconTitleBinding binding = (IconTitleBinding) getBinding();
        IconBinder.INSTANCE.bind(data.icon, binding.iconView);
        TextResources.from(this.context).getFormatter().apply(binding.titleView, data.title);
    }

    @Override
    public final ItemBinding createViewHolder(ViewGroup parent) {
        // With attachToRoot set to false, the inflated view is returned without being added to
        // parent.
        View view = LayoutInflater.from(this.context).inflate(2131558786, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the ID being looked up, so the error below names the first child that is
        // missing.
        int i = R.id.iconView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconView);
        if (imageView != null) {
            i = R.id.titleView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
            if (textView != null) {
                return new IconTitleBinding(constraintLayout, imageView, textView);
            }
        }
        // When either child view is missing, this logs the missing view's resource name and
        // returns null instead of a binding.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public ItemViewHolder(ViewGroup parent) {
        super(parent);
    }
}
