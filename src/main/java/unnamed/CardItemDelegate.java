/*
 * Fills a list row from an ItemModel. createViewHolder inflates the layout and checks three child
 * views before it wraps the root in an ItemViewBinding2. bind casts the stored binding back to
 * that type, sets the title and subtitle, and attaches click and long-click listeners that carry
 * the model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemDelegate extends BaseViewHolder {
    @Override
    public final void bind(final Object modelObj) {
        ItemModel model = (ItemModel) modelObj;
        ItemViewBinding2 viewBinding = (ItemViewBinding2) this.getBinding();
        viewBinding.title.setText(model.title);
        String fullName = model.name;
        String detailsKey = model.details;
        // model.details must be non-null because its length is read. An empty string picks the
        // one-argument format that holds only the name, and any other value fills the two-argument
        // format with the name and the details.
        viewBinding.subtitle.setText(
                detailsKey.length() == 0 ? this.context.getString(2131953067, fullName) :
                        this.context.getString(2131953066, fullName, detailsKey));

        getItemView().setOnClickListener(new ItemClickListener4(this, model));
        getItemView().setOnLongClickListener(new ItemLongClickListener(this, model));
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        // Passing false uses the parent only for layout params and leaves the inflated view
        // unattached.
        View view = LayoutInflater.from(this.context).inflate(2131558734, parent,
                false);
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // error below names exactly that view.
        int id = 2131362460;
        ImageView imageView = (ImageView) lmc.a(view, id);
        if (imageView != null) {
            id = 2131363207;
            TextView textView = (TextView) lmc.a(view, id);

            if (textView != null) {
                id = 2131363219;
                TextView textView2 = (TextView) lmc.a(view, id);

                if (textView2 != null) {
                    ItemViewBinding2 holder = new ItemViewBinding2((ConstraintLayout) view, textView, textView2);
                    return holder;
                }
            }
        }
        Logger3.logError(
                "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
        return null;
    }

    public CardItemDelegate(ViewGroup parent) {
        super(parent);
    }
}
