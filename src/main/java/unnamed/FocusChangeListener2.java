package unnamed;

import android.view.View;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean z) {
        AddDlFragment.Companion companion = AddDlFragment.Companion;
    }
}
