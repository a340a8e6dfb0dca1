/*
 * Binds a banner list item: the holder inflates a single-view layout, then each bind sizes that
 * view to the item's height and turns its background on or off. The binding object it creates is
 * the one bind reads back through binding().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.NumberFormat;

public final class BannerViewHolder extends BaseViewHolder {

    public BannerViewHolder(ViewGroup parent) {
        super(parent);
        parent.getClass();
    }

    @Override
    public final void bind(Object item) {
        BannerItem banner = (BannerItem) item;
        banner.getClass();
        // The root and content view are the same inflated view, because createBinding passes it as
        // both arguments.
        View contentView = ((RootViewHolder) binding()).contentView;
        int height = banner.height;
        NumberFormat numberFormat = Formatters.numberFormat;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The layout params are changed in place and then set again, so the view picks up the new
        // height.
        layoutParams.height = height;
        contentView.setLayoutParams(layoutParams);
        // Passing 0 to setBackgroundResource removes the background, so a recycled holder never
        // keeps the drawable from an earlier banner.
        if (banner.withBackground) {
            ((RootViewHolder) binding()).contentView.setBackgroundResource(2131230864);
        } else {
            ((RootViewHolder) binding()).contentView.setBackgroundResource(0);
        }
    }

    @Override
    public final RootHolder createBinding(ViewGroup parent) {
        parent.getClass();
        LayoutInflater from = LayoutInflater.from(context);
        int i = 2131558636;
        // The view is not attached to the parent here (false), because the list attaches holder
        // views itself.
        View inflate = from.inflate(i, parent, false);
        if (inflate != null) {
            // A null from inflate falls through to the rootView error below instead of building a
            // binding.
            return new RootViewHolder(inflate, inflate);
        }
        Logger3.throwNullPointer("rootView");
        return null;
    }
}
