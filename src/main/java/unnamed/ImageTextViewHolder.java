/*
 * Binds one ImageTextItem into a list row. It loads the item's image URL into imageView through
 * Coil with rounded corners, sets the title text and installs a click listener tied to this holder
 * and item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import coil.ImageLoaders;
import coil.ImageLoader;

public final class ImageTextViewHolder extends BaseViewHolder2 {
    public final int layoutRes = 2131558747;
    /**
     * Field initialisers run after the base constructor, so both views are looked up once per
     * holder and reused on every bind.
     */
    public final ImageView imageView = ((ImageView)this.findViewById(2131362483));
    public final TextView titleView = ((TextView)this.findViewById(2131363335));

    public ImageTextViewHolder(ViewGroup parent) {
        super(parent, 0);
    }

    @Override
    public final void bind(Object o) {
        // Any other item type throws ClassCastException here.
        ImageTextItem item = (ImageTextItem) o;
        String imageUrl = item.imageUrl;
        ImageLoader imageLoader = ImageLoaders.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.imageUrl = imageUrl;
        ImageViewTargets.target(builder, imageView);
        builder.scaleMode = ScaleMode.FIT;
        // The corner radius is read in pixels from a dimension resource, so it follows the screen
        // density.
        ImageTransformation[] transformations = {new CornerTransformation(imageView.getResources().getDimensionPixelSize(2131166560))};
        Extras.Key<List<ImageTransformation>> transformationsKey = ImageRequestTransformations.transformationsKey;
        ImageRequestTransformations.transformations(builder, ArrayConversions.toList(transformations));
        // enqueue loads asynchronously, so bind returns before the image appears.
        imageLoader.enqueue(builder.build());
        titleView.setText(item.title);
        // Each bind sets a new listener that replaces the previous one, so a recycled row reports
        // its current item.
        this.getItemView().setOnClickListener(new ImageTextItemClickListener(this, item));
    }

    @Override
    public final int getLayoutRes() {
        return layoutRes;
    }
}
