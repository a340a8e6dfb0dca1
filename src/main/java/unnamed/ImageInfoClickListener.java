/*
 * On click, passes the bound photo item to the holder's listener, together with a bundle whose
 * "extra_value" entry is the item's photo link; when no listener is set, the click does nothing.
 */
package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class ImageInfoClickListener implements View.OnClickListener {
    public final ImageInfoViewHolder holder;
    public final FullPhotoVO item;

    public ImageInfoClickListener(ImageInfoViewHolder imageInfoViewHolder, FullPhotoVO fullPhotoVO) {
        this.holder = imageInfoViewHolder;
        this.item = fullPhotoVO;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so a listener assigned after binding is still used.
        Function2 callback = this.holder.listener;
        if (callback != null) {
            Pair[] pairArr = new Pair[1];
            FullPhotoVO item = this.item;
            ReceiptLink photo = item.getPhoto();
            pairArr[0] = new Pair<>("extra_value", photo);
            callback.invoke(item, BundleFactory.createBundle(pairArr));
        }
    }
}
