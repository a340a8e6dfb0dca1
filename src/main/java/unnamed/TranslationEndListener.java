/*
 * Overrides b with a body that reads BottomAppBar.A0 into a local and returns.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TranslationEndListener extends FloatingActionButton.a {
    @Override
    public final void b() {
        int i = BottomAppBar.A0;
    }
}
