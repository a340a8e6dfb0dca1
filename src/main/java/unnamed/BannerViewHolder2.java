/*
 * Shows a header item with an image, a title and a subtitle in a list row. createViewHolder
 * inflates the row layout and collects its three child views into a SimpleScreenHeaderBinding.
 * bind later gets that binding through getBinding() and fills it from a SimpleScreenHeader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerViewHolder2 extends BaseViewHolder {
    @Override
    public final void bind(Object obj) {
        SimpleScreenHeader header = (SimpleScreenHeader) obj;
        // getClass() only dereferences header, so a null item fails here rather than deeper inside
        // the binding code.
        header.getClass();
        SimpleScreenHeaderBinding binding = (SimpleScreenHeaderBinding) getBinding();
        ImageSource.ImageSourceBinder.bind(header.image, binding.imageView);
        AppUtils.applyText(binding.tvTitle, header.title, null, 6);
        AppUtils.applyText(binding.tvSubtitle, header.subtitle, null, 6);
    }

    @Override
    public final ViewBinding createViewHolder(ViewGroup viewGroup) {
        viewGroup.getClass();
        View inflate = LayoutInflater.from(this.context).inflate(2131558870, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the ID currently being looked up, so if a lookup returns null, the log
        // message below names exactly the view that is missing.
        int i = 2131362468;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362468);
        if (imageView != null) {
            i = 2131363320;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363320);
            if (textView != null) {
                i = 2131363335;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363335);
                if (textView2 != null) {
                    return new SimpleScreenHeaderBinding(constraintLayout, imageView, textView, textView2);
                }
            }
        }
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public BannerViewHolder2(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
