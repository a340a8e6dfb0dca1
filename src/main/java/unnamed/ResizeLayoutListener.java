/*
 * One-shot layout listener. On the first layout change after it is added, it sizes the binding's
 * image as a square derived from the root's height and a dimension resource.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public final class ResizeLayoutListener implements View.OnLayoutChangeListener {
	public final ViewBinding binding;
	public final OsagoPolicyViewHolder this$0;

	public ResizeLayoutListener(OsagoPolicyViewHolder osagoPolicyViewHolder, ViewBinding viewBinding) {
		this.this$0 = osagoPolicyViewHolder;
		this.binding = viewBinding;
	}

	@Override
	public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
		// Removed before any work, so later layouts do not resize the image again.
		v.removeOnLayoutChangeListener(this);
		int dimensionPixelSize = this.this$0.resources.getDimensionPixelSize(2131166659);
		ViewBinding viewBinding = this.binding;
		// Side = root height minus half the dimension, using integer division. For example, a 200
		// px root and a 40 px dimension give 200 - 20 = 180 px.
		int height = viewBinding.getRoot().getHeight() - dimensionPixelSize / 2;
		ViewGroup.LayoutParams layoutParams = viewBinding.image.getLayoutParams();
		layoutParams.width = height;
		layoutParams.height = height;
		viewBinding.image.setLayoutParams(layoutParams);
	}
}
