/*
 * View holder that shows one photo. Binding clears the old image, shows a spinner, and loads the
 * photo URL into the ImageView through the image loader with a rounded-corner transformation. The
 * ImageLoadListener receives this holder, and the click and long-click listeners receive the
 * holder and the item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.List;

public final class ImageViewHolder extends ViewHolder {
   public final int layoutRes;
   public final ImageView imageView;
   public final ProgressBar progressBar;

   public ImageViewHolder(ViewGroup parent) {
      parent.getClass();
      super(parent, 0);
      this.layoutRes = 2131558715;
      this.imageView = (ImageView)this.findView(2131362402);
      this.progressBar = (ProgressBar)this.findView(2131362836);
   }

   @Override
   public final int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public final void bind(Object item) {
      PhotoVo3 obj = (PhotoVo3)item;
      obj.getClass();
      // The corner radius is read in pixels from a dimension resource on each bind.
      int cornerRadius = this.context.getResources().getDimensionPixelSize(2131166560);
      ImageView imageView = this.imageView;
      // Clearing the drawable first stops a recycled view from showing the previous item's photo
      // while the new one loads.
      imageView.setImageDrawable(null);
      this.progressBar.setVisibility(0);
      String url = obj.image.url;
      wj5 imageLoader = ComponentProvider.getComponent(imageView.getContext());
      ImageRequest2.Builder builder = new ImageRequest2.Builder(imageView.getContext());
      builder.data = url;
      ImageRequestHelper2.setTarget(builder, imageView);
      builder.scale = ScaleMode.FILL;
      ImageTransformation[] transformations = new ImageTransformation[]{new CornerTransformation(cornerRadius)};
      vm3.b<List<ImageTransformation>> transformationsKey = ImageRequestKeys.transformationsKey;
      ImageRequestKeys.setTransformations(builder, ArrayConversions.asList(transformations));
      builder.listener = new ImageLoadListener(this);
      imageLoader.a(builder.build());
      this.getItemView().setOnClickListener(new ClickBundleListener(this, obj));
      this.getItemView().setOnLongClickListener(new LongClickListener(this, obj));
   }
}
