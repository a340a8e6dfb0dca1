/*
 * Routes a view click to the state listener of the holder it was built for, with the kind chosen
 * at construction deciding the types. Kind 0 treats the owner as a ViewItemHolder and passes its
 * ViewItem with Bundle.EMPTY. Any other kind treats the owner as a ViewGroupHolderOne and passes a
 * GroupViewState with a bundle from BundleFactory.create().
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ClickDelegate3 implements View.OnClickListener {

	public final BaseViewHolder2 owner;

	public final Object argument;

	public final int kind;

	public ClickDelegate3(
		  BaseViewHolder2 owner, Object argument,
		  int nonozero) {
		super();

		this.kind = nonozero;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		Object arg1 = this.argument;

		BaseViewHolder2 owner;

		switch (kind) {
			case 0:
				owner = this.owner;
				// These casts throw ClassCastException if the owner and argument given at
				// construction do not match the kind.
				ListenerViewHolder handler = (ViewItemHolder) owner;
				ViewItem viewItem = (ViewItem) arg1;

				Function2 stateListener = handler.stateListener;
				// A holder with no listener set ignores the click.
				if (stateListener != null) {
					Bundle bundle = Bundle.EMPTY;
					bundle.getClass();
					stateListener.invoke(viewItem, bundle);
				}
				return;
			default:
				owner = this.owner;
				ListenerViewHolder groupHolder = (ViewGroupHolderOne) owner;
				GroupViewState viewState = (GroupViewState) arg1;

				Function2 stateListener2 = groupHolder.stateListener;
				if (stateListener2 != null) {
					Bundle groupBundle = BundleFactory.create();
					stateListener2.invoke(viewState, groupBundle);
				}
		}
	}

}
