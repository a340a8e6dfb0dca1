/*
 * View binding for a layout whose root is a single TextView. The same TextView serves as both
 * rootView and titleView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewBinding implements RootHolder {
    public final TextView rootView;
    public final TextView titleView;

    public TextViewBinding(TextView rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies only the layout params. With attachToRoot false, attaching the view is
        // left to the caller.
        View root = inflater.inflate(R.layout.component_list_user, parent, false);
        // A null root cannot happen with attachToRoot false; it would throw here.
        if (root == null) {
            Logger3.reportNullValue("rootView");
            return null;
        }
        // Throws ClassCastException if the layout's root element is not a TextView.
        TextView titleTextView = (TextView) root;
        return new TextViewBinding(titleTextView, titleTextView);
    }
}
