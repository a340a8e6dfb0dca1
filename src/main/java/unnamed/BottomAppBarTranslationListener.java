/*
 * Bound to a bottom app bar and a position, its a override sets the button's X translation from
 * bottomAppBar.B(position), then calls the button's m with a new TranslationEndListener and true.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarTranslationListener extends FloatingActionButton.a {
    public final BottomAppBar bottomAppBar;
    public final int position;

    public BottomAppBarTranslationListener(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.position = i;
    }

    @Override
    public final void a(FloatingActionButton floatingActionButton) {
        floatingActionButton.setTranslationX(this.bottomAppBar.B(this.position));
        floatingActionButton.m(new TranslationEndListener(), true);
    }
}
