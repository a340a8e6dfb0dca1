/*
 * Gives the view system the chip's outline by asking the drawable in the chip's field e to fill it
 * in.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
	public final Chip chip;

	public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}

	@Override
	public final void getOutline(View view, Outline outline) {
		com.google.android.material.chip.a drawable = this.chip.e;
		if (drawable != null) {
			drawable.getOutline(outline);
		} else {
			// With no drawable, the outline is made fully transparent, so it casts no shadow.
			outline.setAlpha(0.0f);
		}
	}
}
