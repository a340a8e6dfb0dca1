/*
 * List view holder for plain text items: it inflates a layout whose root is itself the TextView,
 * wraps that view as both root and text view of the binding, and shows the item's text on bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemViewHolder2 extends BaseViewHolder {

    public TextItemViewHolder2(ViewGroup container) {
        super(container);
    }

    @Override
    public final void bind(Object payload) {
        TextVo textVo = (TextVo) payload;
        TextViewsBinding binding = (TextViewsBinding) getBinding();
        binding.textView.setText(textVo.getText());
    }

    @Override
    public final RootBinding createViewHolder(ViewGroup container) {
        View view = LayoutInflater.from(this.context).inflate(2131558658, container, false);
        // With attachToRoot false, inflate returns the inflated root; the null branch throws
        // through Logger2, naming rootView.
        if (view != null) {
            TextView textView = (TextView) view;
            return new TextViewsBinding(textView, textView);
        }
        Logger2.throwNpe("rootView");
        return null;
    }
}
