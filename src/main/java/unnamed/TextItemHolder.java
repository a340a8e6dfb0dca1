/*
 * A view holder that shows a TextItem's text in a single TextView, which is the inflated row root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemHolder extends BaseViewHolder {
    @Override
    public final void bind(Object item) {
        // The item must be a TextItem, or a ClassCastException is thrown.
        TextItem textItem = (TextItem) item;
        TextViewsBinding binding = (TextViewsBinding) this.getBinding();
        binding.textView.setText(textItem.text);
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        // Inflates with the parent for layout parameters but without attaching. The root TextView
        // serves as both the binding's root and its text view.
        View view = LayoutInflater.from(this.context).inflate(2131558727, parent, false);
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextViewsBinding(textView, textView);
        }
        // A null root is reported through BindingErrors, and null is returned only if that call
        // returns.
        BindingErrors.missingView("rootView");
        return null;
    }

    public TextItemHolder(ViewGroup parent) {
        super(parent);
    }
}
