/*
 * View holder that shows an address option's text and forwards clicks through BundleClickListener2
 * with the holder and its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextItemViewHolder extends BaseViewHolder {
    @Override
    public final void bind(Object o) {
        AddressOptionVO data = (AddressOptionVO) o;
        ((TextItemBinding) this.getBinding()).title.setText(data.option);
        this.getView().setOnClickListener(new BundleClickListener2(this, data));
    }

    @Override
    public final LayoutBinding createBinding(ViewGroup parent) {
        // Inflating with the parent but without attaching it lets the root take layout params from
        // the parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.text_item, parent, false);
        TextView textView = (TextView) ChildViews.find(view, R.id.options_text_view);
        // If options_text_view is missing, an error naming that resource is logged and no binding
        // is returned.
        if (textView != null) {
            return new TextItemBinding((LinearLayout) view, textView);
        }

        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.options_text_view)));
        return null;
    }

    public TextItemViewHolder(ViewGroup parent) {
        super(parent);
    }
}
