/*
 * Inflates the success screen's layout and looks up its four views by id in one step, passing them
 * to a private constructor so a binding comes only from inflate. The root is cast to LinearLayout,
 * so the layout's top element must be one. PaymentV2SuccessFragment inflates it detached, sets its
 * adapter on items and puts its click listener on button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.syredex.android.R;

/**
 * View binding of the payment (v2) success screen (layout fragment_payment_v2_success).
 */
public final class PaymentV2SuccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView amount;
    public final TextView transaction;
    public final RecyclerView items;
    public final AppCompatButton button;

    private PaymentV2SuccessBinding(LinearLayout rootView, TextView amount, TextView transaction, RecyclerView items, AppCompatButton button) {
        this.rootView = rootView;
        this.amount = amount;
        this.transaction = transaction;
        this.items = items;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, the inflater returns parent rather than the new layout, so root
     * would be the parent; the fragment passes false.
     */
    public static PaymentV2SuccessBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_v2_success, parent, attachToParent);
        return new PaymentV2SuccessBinding((LinearLayout) root, root.findViewById(R.id.paymentV2SuccessAmount),
                root.findViewById(R.id.paymentV2SuccessTransaction), root.findViewById(R.id.paymentV2SuccessItems),
                root.findViewById(R.id.paymentV2SuccessButton));
    }
}
