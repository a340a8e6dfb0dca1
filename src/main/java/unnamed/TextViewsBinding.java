/*
 * A view binding whose root is a TextView; the binding also holds a second TextView reference.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewsBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;

    public final TextView textView;

    public TextViewsBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
