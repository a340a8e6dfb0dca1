/*
 * Row holder for a group header in a taxes list. It inflates a fixed layout whose root is a single
 * TextView, wraps that view in a TwoTextViewsBinding, and bind writes the header title into it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemViewHolder3 extends BaseViewHolder {
    public TextItemViewHolder3(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final RootHolder onCreateViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        // Passing false means the parent supplies layout parameters but the view isn't attached
        // here.
        View rootView = LayoutInflater.from(this.context).inflate(2131558774, viewGroup, false);
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            // The same TextView fills both binding slots, so secondaryText and the root are one
            // view.
            return new TwoTextViewsBinding(textView, textView);
        }
        Logger3.error("rootView");
        return null;
    }

    @Override
    public final void bind(Object obj) {
        TaxesUnitedGroupHeaderVO taxesUnitedGroupHeaderVO = (TaxesUnitedGroupHeaderVO) obj;
        // Calling getClass throws a NullPointerException here if the header is null.
        taxesUnitedGroupHeaderVO.getClass();
        ((TwoTextViewsBinding) getHolder()).secondaryText.setText(taxesUnitedGroupHeaderVO.getTitle());
    }
}
