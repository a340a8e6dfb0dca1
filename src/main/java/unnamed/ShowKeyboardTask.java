/*
 * Runnable that sets the soft input mode of the fragment's host activity window and then shows the
 * keyboard for the given EditText.
 */
package unnamed;

import android.app.Activity;
import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final PaymentSuccessFragment3 fragment;
    public final EditText editText;

    public ShowKeyboardTask(PaymentSuccessFragment3 paymentSuccessFragment3, EditText editText) {
        this.fragment = paymentSuccessFragment3;
        this.editText = editText;
    }

    @Override
    public final void run() {
        DelegatedProperty<Object>[] properties = PaymentSuccessFragment3.delegatedProperties;
        // requireActivity throws if the fragment is not attached, so this must run while it is.
        Activity activity = this.fragment.requireActivity();
        // The soft input mode is changed before the keyboard is requested.
        activity.getWindow().setSoftInputMode(32);
        AppUtils.showKeyboard(activity, this.editText);
    }
}
