/*
 * Routes a view click to one of two fragment actions, chosen by the kind code passed at
 * construction.
 */
package unnamed;

import android.view.View;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;

public final class ClickListener5 implements View.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public ClickListener5(androidx.fragment.app.f fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 expects the fragment to be an AddSnilsFragment and calls its handleClick. Every
        // other kind casts the fragment to InfoBottomSheet and dismisses it, so pairing a kind
        // with the wrong fragment type throws ClassCastException at click time.
        switch (this.kind) {
            case 0:
                ((AddSnilsFragment) this.fragment).handleClick();
                break;
            default:
                com.google.android.material.bottomsheet.c dialog = (InfoBottomSheet) this.fragment;
                dialog.dismiss();
                break;
        }
    }
}
