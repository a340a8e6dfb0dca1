/*
 * Holds the cancel-payment sheet's root and its agree and disagree buttons, all passed to the
 * constructor and exposed as public final fields. getRoot returns that same ConstraintLayout,
 * typed as View as ViewBinding requires.
 */
package unnamed;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the cancel-payment sheet: the root and its two buttons.
 */
public final class PaymentCancelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton disagreeButton;
    public final AppCompatButton agreeButton;

    public PaymentCancelBinding(ConstraintLayout rootView, AppCompatButton disagreeButton, AppCompatButton agreeButton) {
        this.rootView = rootView;
        this.disagreeButton = disagreeButton;
        this.agreeButton = agreeButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
