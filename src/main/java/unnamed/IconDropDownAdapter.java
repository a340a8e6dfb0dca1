/*
 * Spinner adapter over a fixed list of two options, each an icon and a title. getView and
 * getDropDownView each inflate a new row from their own layout and look up the text and icon views
 * by id. They fill those views from the Option2 at the given position and never reuse convertView.
 * getItem returns that Option2, and getItemId gives 0 for every position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.List;

public final class IconDropDownAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Positions passed to the adapter index this list directly: index 0 is the points option and
     * index 1 is the photo option.
     */
    public final List<Option2> items = kotlin.collections.CollectionsKt.listOf(new Option2[]{new Option2(R.string.show_points, R.drawable.ic_cursor), new Option2(R.string.show_photo, R.drawable.ic_photo_camera_gray_24dp)});

    /**
     * Pairs a string resource id for the title with a drawable resource id for the icon.
     */
    public static final class Option2 {
        public final int titleRes;
        public final int iconRes;

        public Option2(int titleRes, int iconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
        }
    }

    public IconDropDownAdapter(Context context) {
        this.context = context;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching the returned row to the spinner. A
        // new row is built on every call.
        View dropdownItem = LayoutInflater.from(this.context).inflate(R.layout.item_spinner_dropdown_with_icon, parent, false);
        Option2 option = this.items.get(position);
        View textView = dropdownItem.findViewById(R.id.spinner_text);
        ((TextView) textView).setText(option.titleRes);
        View iconView = dropdownItem.findViewById(R.id.spinner_drawable);
        Context context = dropdownItem.getContext();
        NumberFormat numberFormat = AppUtils.defaultNumberFormat;
        ((ImageView) iconView).setImageDrawable(ContextDrawables.loadDrawable(context, option.iconRes));
        return dropdownItem;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Every position reports id 0, so ids cannot tell the items apart.
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View spinnerItem = LayoutInflater.from(this.context).inflate(R.layout.item_spinner_with_icon, parent, false);
        Option2 option = this.items.get(position);
        View textView = spinnerItem.findViewById(R.id.spinner_text);
        ((TextView) textView).setText(option.titleRes);
        View iconView = spinnerItem.findViewById(R.id.spinner_drawable);
        Context context = spinnerItem.getContext();
        NumberFormat numberFormat = AppUtils.defaultNumberFormat;
        ((ImageView) iconView).setImageDrawable(ContextDrawables.loadDrawable(context, option.iconRes));
        return spinnerItem;
    }
}
