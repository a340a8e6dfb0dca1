/*
 * View binding for a LinearLayout row that holds one title TextView. inflate builds it from a
 * layout resource and returns null when the title child is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class TextItemBinding implements RootHolder {

    public final LinearLayout root;

    public final TextView title;

    public TextItemBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.title = textView;
    }

    public static TextItemBinding inflate(LayoutInflater from, ViewGroup parent) {
        // With attachToRoot set to false, the view gets layout params from the parent but is not
        // added to it.
        View rootView = from.inflate(2131558652, parent, false);
        TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131363335);

        // When the title is missing, the resource name is logged and null is returned, so callers
        // must handle null.
        if (title == null) {
            String resourceName = rootView.getResources().getResourceName(2131363335);
            Logger3.error("Missing required view with ID: ".concat(resourceName));
            return null;
        }
        return new TextItemBinding((LinearLayout) rootView, title);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
