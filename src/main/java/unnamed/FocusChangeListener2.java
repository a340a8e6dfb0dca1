/*
 * Focus listener whose callback only reads AddDlFragment.Companion and does nothing with the view
 * or the focus state.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.registration.inner.AddDlFragment;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddDlFragment.Companion companion = AddDlFragment.Companion;
    }
}
