/*
 * Binds an ItemButtonWithIconVO to a button made of an icon and a title. It sets the icon image,
 * one shared colour, the background tint and the click handling, then changes the icon's
 * constraints relative to the title. createBinding inflates the layout, and bind reads that
 * binding back through getBinding and casts it to ItemButtonWithIconBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class ActionViewHolder extends BaseViewHolder {
    public ActionViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public final void bind(Object item) {
        ItemButtonWithIconVO itemButtonWithIconVO = (ItemButtonWithIconVO) item;
        // Calling getClass on the item throws NullPointerException for a null item before any view
        // is touched.
        itemButtonWithIconVO.getClass();
        ItemButtonWithIconBinding binding = (ItemButtonWithIconBinding) getBinding();
        ImageSource.INSTANCE.bind(itemButtonWithIconVO.icon, binding.icon);
        ImageView imageView = binding.icon;
        // One colour serves as both the icon tint and the title text colour, so the two always
        // match.
        int i = itemButtonWithIconVO.textColor;
        AppUtils.setImageTint(imageView, i);
        TextView textView = binding.title;
        textView.setText(itemButtonWithIconVO.title);
        textView.setTextColor(i);
        AppUtils.setBackgroundTint(binding.container, itemButtonWithIconVO.backgroundColor);
        androidx.constraintlayout.widget.c constraintSet = new androidx.constraintlayout.widget.c();
        constraintSet.d(((ItemButtonWithIconBinding) getBinding()).constraintLayout);
        int id = ((ItemButtonWithIconBinding) getBinding()).icon.getId();
        int id2 = ((ItemButtonWithIconBinding) getBinding()).title.getId();
        int dimensionPixelSize = resources.getDimensionPixelSize(2131166562);
        HashMap<Integer, androidx.constraintlayout.widget.c.a> map = constraintSet.c_3;
        // An entry for the icon id is created when absent, so the get below finds one and its d
        // fields can be set.
        if (!map.containsKey(Integer.valueOf(id))) {
            map.put(Integer.valueOf(id), new androidx.constraintlayout.widget.c.a());
        }
        androidx.constraintlayout.widget.c.a constraint = map.get(Integer.valueOf(id));
        if (constraint != null) {
            androidx.constraintlayout.widget.c.b layout = constraint.d;
            // s receives the title's id and K the pixel size read from the dimension resource,
            // while t is set to -1.
            layout.s = id2;
            layout.t = -1;
            layout.K = dimensionPixelSize;
        }
        constraintSet.c(id, 7);
        // a is called with the layout only after every change to constraintSet above, so the icon
        // edits are in place before it runs.
        constraintSet.a(((ItemButtonWithIconBinding) getBinding()).constraintLayout);
        ((ItemButtonWithIconBinding) getBinding()).container.setOnClickListener(new ActionClickListener(this, itemButtonWithIconVO));
    }

    @Override
    public final ViewBinding createBinding(ViewGroup group) {
        group.getClass();
        // attachToRoot is false, so the parent supplies layout params but the inflated view is not
        // added to it here.
        return ItemButtonWithIconBinding.bind(LayoutInflater.from(context).inflate(2131558647, group, false));
    }
}
