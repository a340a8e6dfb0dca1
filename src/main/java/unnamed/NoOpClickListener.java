package unnamed;

import android.view.View;

/**
 * Click listener that does nothing observable when clicked.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        // Only reads the fragment's property table; nothing else happens.
        ValueReference<Object>[] properties = PaymentWebFragment.delegatedProperties;
    }
}
