/*
 * Defers a setIconSize call on a MaterialButton, capturing the button and the size so the call
 * happens when run is invoked.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class IconSizeRunnable implements Runnable {
    public final MaterialButton button;
    public final int iconSize;

    public IconSizeRunnable(MaterialButton materialButton, int i) {
        this.button = materialButton;
        this.iconSize = i;
    }

    @Override
    public final void run() {
        this.button.setIconSize(this.iconSize);
    }
}
