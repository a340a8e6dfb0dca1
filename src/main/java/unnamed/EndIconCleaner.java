/*
 * Tears down an end-icon mode by clearing the layout's field o and removing the long-click
 * listener from the button held in g, both directly and through IconViewHelper.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleaner extends IconModeDelegate {
    @Override
    public final void tearDown() {
        com.google.android.material.textfield.a endLayout = layout;
        endLayout.o = null;
        CheckableImageButton checkableImageButton = endLayout.g;
        checkableImageButton.setOnLongClickListener(null);
        IconViewHelper.setLongClickListener(checkableImageButton, null);
    }

    public EndIconCleaner(com.google.android.material.textfield.a endLayout) {
        super(endLayout);
    }
}
