/*
 * Row holder for a support menu. createViewHolder inflates a layout whose root must be a TextView,
 * since the cast fails otherwise, and wraps that TextView in a MenuItemBinding. bind styles the
 * text and routes clicks on the whole row to a SupportItemClickListener for the entry.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ClickableItemViewHolder extends BaseViewHolder {
    public ClickableItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object item) {
        SupportMenuEntry entry = (SupportMenuEntry) item;
        TextView textView = ((MenuItemBinding) binding()).text;
        AppUtils.applyStyle(textView);
        rootView().setOnClickListener(new SupportItemClickListener(this, entry));
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(2131558687, viewGroup, false);
        // A null inflation result is reported as a missing rootView and returns null instead of a
        // binding.
        if (inflate != null) {
            TextView textView = (TextView) inflate;
            return new MenuItemBinding(textView, textView);
        }
        Logger3.missingView("rootView");
        return null;
    }
}
