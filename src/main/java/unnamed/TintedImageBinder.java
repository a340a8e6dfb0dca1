/*
 * View holder showing one icon: createViewHolder inflates a layout whose root is itself the
 * ImageView, and bind loads the icon URL into it and applies or clears the color tint.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class TintedImageBinder extends BaseViewHolder {
    public TintedImageBinder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public final void bind(Object object) {
        IconVo iconVo = (IconVo) object;
        iconVo.getClass();
        Number num = null;
        String str = iconVo.color;
        if (str != null) {
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a
            // bad color fails the bind.
            num = Color.parseColor(str);
        }
        ImagePairBinding binding = (ImagePairBinding) getBinding();
        ImageView imageView = binding.badge;

        String url = iconVo.url;
        ImageLoader imageLoader = ComponentProvider.getComponent(imageView.getContext());
        ImageRequestSpec.Builder imageRequestBuilder = new ImageRequestSpec.Builder(imageView.getContext());
        imageRequestBuilder.url = url;
        Util.load(imageRequestBuilder, imageView, imageLoader);
        ImageView imageView1 = binding.badge;

        if (num != null) {
            AppUtils.setImageTint(imageView1, num.intValue());
        } else {
            // Clearing the tint when no color is given keeps a previously tinted view from
            // carrying that tint to this item.
            imageView1.setImageTintList(null);
        }
    }

    @Override
    public final RootHolder createViewHolder(ViewGroup parent) {
        parent.getClass();
        View inflated = LayoutInflater.from(this.context).inflate(2131558641, parent, false);
        if (inflated != null) {
            ImageView imageView = (ImageView) inflated;
            // The single ImageView is passed as both root and badge.
            return new ImagePairBinding(imageView, imageView);
        } else {
            Logger3.log("rootView");
            return null;
        }
    }
}
