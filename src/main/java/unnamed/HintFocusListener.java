/*
 * Focus listener for an EditText that shows a hint string from owner only while the field has
 * focus and clears it otherwise, then passes the event to an optional delegate.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class HintFocusListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;
    public final HintOwner owner;

    public HintFocusListener(HintOwner owner, View.OnFocusChangeListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        HintOwner.Companion companion = HintOwner.companion;
        // Null check on the view; the cast below throws ClassCastException if the view is not an
        // EditText.
        v.getClass();
        ((EditText) v).setHint(z ? this.owner.getString(2131953580) : "");
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        // delegate may be null, in which case only the hint changes.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(v, z);
        }
    }
}
