/*
 * Click listener that reports an info click to a PaymentMethodViewHolder's infoClickCallback. It
 * passes the item and a Bundle with two pairs: is_info_click set to true and view_tag holding a
 * string resource. Nothing happens when the callback is unset.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class InfoClickListener2 implements View.OnClickListener {
	public final PaymentMethodViewHolder callbacks;
	public final InfoItem item;
	public final ImageView iconView;

	public InfoClickListener2(PaymentMethodViewHolder callbacks, InfoItem item, ImageView imageView) {
		this.callbacks = callbacks;
		this.item = item;
		this.iconView = imageView;
	}

	@Override
	public final void onClick(View view) {
		Function2 callback = this.callbacks.infoClickCallback;
		if (callback != null) {
			InfoItem item = this.item;
			// The tag text is resolved through the icon view's context at click time.
			String string = this.iconView.getContext().getString(R.string.logger_event_click_payments_help);
			Pair[] pairArr = new Pair[2];
			pairArr[0] = new Pair("is_info_click", Boolean.TRUE);
			pairArr[1] = new Pair("view_tag", string);
			Bundle bundle = BundleFactory.create(pairArr);
			callback.invoke(item, bundle);
		}
	}
}
