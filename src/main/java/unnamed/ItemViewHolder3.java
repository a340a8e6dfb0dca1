/*
 * RecyclerView holder for one payable row. createViewHolder inflates the row and looks up every
 * child it needs, and bind copies a RoadPayObject into those views and attaches click handlers
 * built around that item. Because holders are reused, bind resets each view's state rather than
 * relying on what a previous item left behind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewHolder3 extends BaseViewHolder {

    public ItemViewHolder3(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final void bind(Object o) {
        RoadPayObject item = (RoadPayObject) o;
        PayItemBinding binding = (PayItemBinding) getBinding();
        TextView textView = binding.title;
        View root = binding.root;
        textView.setText(item.title);
        // The amount is formatted as rubles using the holder's context.
        binding.amount.setText(AppUtils.formatRubles(item.amountToPay, context));
        binding.date.setText(item.date);
        AppCompatCheckBox appCompatCheckBox = binding.checkBox;
        // Clearing the old listener first stops setChecked below from firing a handler left over
        // from the previous item.
        appCompatCheckBox.setOnCheckedChangeListener(null);
        appCompatCheckBox.setEnabled(item.canPay);
        appCompatCheckBox.setChecked(item.checked);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden checkbox also takes up no space.
        appCompatCheckBox.setVisibility(item.checkBoxVisible ? 0 : 8);
        // New listeners are built on each bind so each click refers to the item now shown, not an
        // earlier one.
        binding.checkArea.setOnClickListener(new CheckAreaClickListener(this, item));
        root.setBackgroundResource(item.backgroundResId);
        root.setOnClickListener(new PayObjectClickListener(this, item));
    }

    @Override
    public final ViewBinding createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View viewInflate = LayoutInflater.from(this.context).inflate(2131558729, parent, false);
        // i always holds the id being looked up, so a failed lookup can name that exact view in
        // the report below.
        int i = 2131362059;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, 2131362059);
        if (appCompatCheckBox != null) {
            i = 2131362288;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131362288);
            if (frameLayout != null) {
                i = 2131362419;
                // The image must be present even though the binding does not keep it.
                if (((ImageView) ViewBindings.findChildViewById(viewInflate, 2131362419)) != null) {
                    i = 2131363116;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363116);
                    if (textView != null) {
                        i = 2131363153;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363153);
                        if (textView2 != null) {
                            i = 2131363335;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363335);
                            if (textView3 != null) {
                                return new PayItemBinding((ConstraintLayout) viewInflate, appCompatCheckBox, frameLayout, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the report names the missing view and no binding is
        // returned.
        Logger3.report("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        return null;
    }
}
