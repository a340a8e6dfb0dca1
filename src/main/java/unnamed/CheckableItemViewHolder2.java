/*
 * Binds a TaxPayObject to a checkable list row. onCreateViewHolder inflates the row layout and
 * looks up each child view by ID to build a CheckableItemBinding; bind then fills those views from
 * the item and wires the click listeners. If a child is absent, the lookup stops at the first
 * missing ID, logs its resource name and returns null instead of a binding.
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

import ru.syredex.android.R;
import androidx.viewbinding.ViewBindings;

public final class CheckableItemViewHolder2 extends BaseViewHolder {

    @Override
    public final void bind(Object value) {
        TaxPayObject item = (TaxPayObject) value;
        // getClass() acts as a null check: a null item throws NullPointerException here, before
        // any view is touched.
        item.getClass();
        CheckableItemBinding binding = (CheckableItemBinding) getBinding();
        View root = binding.root;

        binding.titleView.setText(item.title);

        AppCompatCheckBox checkBox = binding.checkBox;
        // The checked-change listener is cleared first so that setChecked below fires no listener
        // an earlier bind of this reused row may have set.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setEnabled(item.isCanPay);
        checkBox.setChecked(item.isChecked);
        // GONE rather than INVISIBLE, so a hidden box takes no layout space.
        checkBox.setVisibility(item.isShowCheckBox ? View.VISIBLE : View.GONE);
        // Listeners are created anew on each bind with the current item, so a reused row never
        // acts on a previous item.
        binding.checkBoxRow.setOnClickListener(new ItemClickListener5(this, item));

        binding.requisitesButton.setOnClickListener(new RequisitesClickListener(this, item));
        binding.numberView.setText(item.number);

        // The amount is formatted as rubles using the holder's context.
        binding.amountView.setText(AppUtils.formatRubles(item.amountToPay, context));
        AppUtils.setTextOrHide(binding.partView, item.partOfTotal, null, 6);
        binding.iconView.setImageResource(item.iconSrc);

        root.setBackgroundResource(item.backgroundResId);
        root.setOnClickListener(new ItemBackgroundClickListener(this, item, 1));
    }

    @Override
    public final RootHolder onCreateViewHolder(ViewGroup parent) {
        parent.getClass();
        // With attachToRoot false, parent supplies layout params but the view is not added to it
        // here.
        View root = LayoutInflater.from(context).inflate(R.layout.checkable_item, parent, false);
        // i always holds the ID being looked up, so after a failed check it names the missing view
        // for the error below.
        int i = R.id.checkBox;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(root, i);
        if (checkBox != null) {
            i = R.id.checkBoxRow;
            FrameLayout checkBoxRow = (FrameLayout) ViewBindings.findChildViewById(root, i);
            if (checkBoxRow != null) {
                i = R.id.iconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, i);
                if (iconView != null) {
                    i = R.id.amountView;
                    TextView amountView = (TextView) ViewBindings.findChildViewById(root, i);
                    if (amountView != null) {
                        i = R.id.numberView;
                        TextView numberView = (TextView) ViewBindings.findChildViewById(root, i);
                        if (numberView != null) {
                            i = R.id.partView;
                            TextView partView = (TextView) ViewBindings.findChildViewById(root, i);
                            if (partView != null) {
                                i = R.id.requisitesButton;
                                TextView requisitesButton = (TextView) ViewBindings.findChildViewById(root, i);
                                if (requisitesButton != null) {
                                    i = R.id.titleView;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(root, i);
                                    if (titleView != null) {
                                        // Reached only when all eight child views were found; root
                                        // is cast to ConstraintLayout, so the layout's root must
                                        // be one.
                                        return new CheckableItemBinding((ConstraintLayout) root, checkBox, checkBoxRow, iconView, amountView, numberView, partView, requisitesButton, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if partView is missing, i is still R.id.partView, and that resource name is
        // logged.
        String missingId = root.getResources().getResourceName(i);
        Logger3.error("Missing required view with ID: ".concat(missingId));
        // Callers get null here, not an exception.
        return null;
    }

    public CheckableItemViewHolder2(ViewGroup parent) {
        super(parent);
    }
}
