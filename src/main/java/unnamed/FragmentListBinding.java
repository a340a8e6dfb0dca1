/*
 * View binding for a layout with a ConstraintLayout root holding an image, a list and a title.
 * inflate creates the view tree and looks up the three children in order. The first one missing
 * aborts with an exception that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentListBinding implements RootHolder
{
    public final ImageView image;
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final TextView title;
    
    public FragmentListBinding(final ConstraintLayout rootView, final ImageView image, final RecyclerView list, final TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.list = list;
        this.title = title;
    }
    
    public static FragmentListBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // With attachToRoot set to false, the parent only supplies layout parameters, and the
        // caller decides where the root is added.
        final View inflate = layoutInflater.inflate(2131558468, viewGroup, false);
        // id always holds the id of the lookup in progress, so the error message names the first
        // view that is missing.
        int id = 2131362421;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362421);
        if (imageView != null) {
            id = 2131362880;
            final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362880);
            if (list != null) {
                id = 2131363335;
                final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363335);
                if (textView != null) {
                    return new FragmentListBinding((ConstraintLayout)inflate, imageView, list, textView);
                }
            }
        }
        // Reached only when one of the lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
