/*
 * Builds and fills a row that shows a question above a list of checkboxes. createBinding inflates
 * the layout and checks that both child views exist. bind then redraws the row from a
 * CheckBoxBlock: it sets the question text, colours that text by the block's error flag, and
 * rebuilds one checkbox per option in sorted order.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxGroupViewHolder extends BaseViewHolder {
    public CheckBoxGroupViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final RootHolder createBinding(ViewGroup viewGroup) {
        // The local i always holds the ID being looked up, so the failure message names whichever
        // child view was not found; the method returns null after Logger3.fail.
        View inflate = LayoutInflater.from(this.context).inflate(2131558639, viewGroup, false);
        int i = 2131362632;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362632);
        if (linearLayout != null) {
            i = 2131363282;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363282);
            if (textView != null) {
                return new CheckBoxGroupBinding((LinearLayout) inflate, linearLayout, textView);
            }
        }
        Logger3.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void bind(Object obj) {
        CheckBoxBlock checkBoxBlock = (CheckBoxBlock) obj;
        CheckBoxGroupBinding binding = (CheckBoxGroupBinding) getBinding();
        binding.questionText.setText(checkBoxBlock.getQuestion());
        // Colour is chosen per bind, so a block whose error flag has cleared goes back to the
        // normal colour on the next bind.
        AppUtils.setTextColorRes(binding.questionText, checkBoxBlock.isError() ? 2131099690 : 2131099681);
        LinearLayout linearLayout = binding.optionsLayout;
        // The holder can be bound again, so any checkboxes from an earlier bind are removed first;
        // without this, options would pile up.
        linearLayout.removeAllViews();
        // sortedWith returns a new sorted list, so the block's own option order is left unchanged.
        for (CheckBoxViewObject checkBoxViewObject : (List<CheckBoxViewObject>) CollectionsKt.sortedWith(checkBoxBlock.getOptions(), new OptionComparator(0))) {
            int id = checkBoxViewObject.getId();
            String option = checkBoxViewObject.getOption();
            boolean checked = checkBoxViewObject.checked;
            View inflate = LayoutInflater.from(new ContextThemeWrapper(linearLayout.getContext(), 2132017178)).inflate(2131558638, linearLayout, false);
            CheckBox checkBox = (CheckBox) inflate;
            // The view ID is set to the option's ID, and the click listener is built with the same
            // ID plus this holder, so a click can be traced back to its option.
            checkBox.setId(id);
            checkBox.setText(option);
            checkBox.setChecked(checked);
            checkBox.setOnClickListener(new ItemClickListener(this, id));
            linearLayout.addView(checkBox);
        }
    }
}
