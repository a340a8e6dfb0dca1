/*
 * Shows a date and a UIN in one list row. createViewHolder inflates the row layout and collects
 * its required children into a DateAndUinBinding. bind expects getBinding to return that binding,
 * copies the DateAndUinVO text into it, and attaches a long-click listener that carries the bound
 * item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FineViewHolder2 extends BaseViewHolder {
    public FineViewHolder2(ViewGroup parent) {
        super(parent);
        parent.getClass();
    }

    @Override
    public final void bind(Object vo) {
        // A null item fails here with NullPointerException. An object that is not a DateAndUinVO
        // fails on the cast below.
        vo.getClass();
        DateAndUinBinding binding;
        DateAndUinVO dateAndUinVO;
        dateAndUinVO = (DateAndUinVO)vo;
        binding = (DateAndUinBinding)getBinding();
        binding.dateText.setText(dateAndUinVO.date);
        binding.uinText.setText(dateAndUinVO.uin);
        getItemView().setOnLongClickListener(new ExtraEventLongClickListener(this, dateAndUinVO));
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        parent.getClass();
        View rootView = LayoutInflater.from(context).inflate(2131558659, parent, false);
        int index = 2131362414;

        // The image view is only checked for presence and is not kept. index always holds the id
        // being looked up, so the failure path below can name whichever child was missing first.
        if ((ImageView) ViewBindings.findChildViewById(rootView, index) != null) {
            index = 2131363321;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, index);
            if (textView != null) {
                index = 2131363335;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, index);
                if (textView2 != null) {
                    DateAndUinBinding result = new DateAndUinBinding((ConstraintLayout) rootView, textView, textView2);
                    return result;
                }
            }
        }
        // Reached only when a lookup returned null. The numeric id becomes its resource name for
        // the Logger3.fail message, and null is returned.
        String formattedId = rootView.getResources().getResourceName(index);
        Logger3.fail("Missing required view with ID: ".concat(formattedId));
        return null;
    }
}
