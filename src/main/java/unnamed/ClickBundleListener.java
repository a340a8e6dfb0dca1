/*
 * Click listener that hands its photo item to the holder's item-click callback, together with a
 * bundle whose "is_long" entry is false; nothing happens when the callback is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ClickBundleListener implements View.OnClickListener {
   public final ImageViewHolder owner;
   public final PhotoVo3 item;

   public ClickBundleListener(ImageViewHolder owner, PhotoVo3 item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // Read at click time, so a callback set on the holder after construction is still used.
      Function2 callback = this.owner.onItemClick;
      if(callback != null) {
         Pair[] pairs = new Pair[]{new Pair("is_long", Boolean.FALSE)};
         Bundle bundle = BundleBuilder.bundleOf(pairs);
         callback.invoke(this.item, bundle);
      }

   }
}
