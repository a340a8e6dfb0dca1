/*
 * View binding for a frame layout that holds two images and a shimmer layout. bind looks up the
 * three children by id in turn and returns the binding only when all three are found. Otherwise it
 * logs the id that was missing and returns null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemBinding implements RootHolder
{
    public final FrameLayout rootView;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerItemBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ShimmerFrameLayout shimmerFrameLayout)
    {
        this.rootView = frameLayout;
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
        this.shimmerLayout = shimmerFrameLayout;
    }

    public static ShimmerItemBinding bind(View view)
    {
        FrameLayout frameLayout = (FrameLayout) view;
        // i always holds the id being looked up, so the error names the first child that was not
        // found.
        int i = 2131362485;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362485);
        if (imageView != null)
        {
            i = 2131362511;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362511);
            if (imageView2 != null)
            {
                i = 2131362928;
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131362928);
                if (shimmerFrameLayout != null)
                {
                    return new ShimmerItemBinding(frameLayout, imageView, imageView2, shimmerFrameLayout);
                }
            }
        }
        // getResourceName turns the id into its resource name for the message, and callers must
        // handle the null result.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final View getRoot()
    {
        return rootView;
    }
}
