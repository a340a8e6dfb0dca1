/*
 * Click listener that passes its bound AddressOptionVO and an empty Bundle to the owning view
 * holder's clickHandler, and does nothing while no handler is set.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class BundleClickListener2 implements View.OnClickListener {
	public final TextItemViewHolder owner;
	public final AddressOptionVO item;

	public BundleClickListener2(TextItemViewHolder owner, AddressOptionVO item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// The handler is read at click time, so a handler set after binding is still used.
		Function2 clickHandler = this.owner.clickHandler;
		if (clickHandler != null) {
			Object item = this.item;
			Bundle bundle = Bundle.EMPTY;
			clickHandler.invoke(item, bundle);
		}

	}
}
