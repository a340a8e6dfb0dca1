/*
 * Holds the pre-success screen's root, its button and its two texts, all handed in already found.
 * There is no inflate here, so the caller looks them up from a laid-out ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the payment (v2) pre-success screen (PaymentV2PreSuccessFragment finds its views).
 */
public final class PaymentV2PreSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatButton button;
    public final TextView textDescription;
    public final TextView textMessage;

    /**
     * Stores the views as given with no null checks, so a missing view shows up only when its
     * field is used.
     */
    public PaymentV2PreSuccessBinding(ConstraintLayout rootView, AppCompatButton button, TextView textDescription, TextView textMessage) {
        this.rootView = rootView;
        this.button = button;
        this.textDescription = textDescription;
        this.textMessage = textMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
