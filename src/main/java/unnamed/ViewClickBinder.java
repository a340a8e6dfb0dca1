/*
 * One Function1 class with two behaviours, chosen by type. Type 0 treats target as an
 * AddStsFragment and attaches an AddStsClickListener to the TextView argument. Any other type
 * treats target as a PayButtonsView and reports a CARD payment with its paymentData to its
 * listener. Both branches return Unit.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.ui.widget.PayButtonsView;
import ru.syredex.android.registration.inner.car.sts.AddStsFragment;

public final class ViewClickBinder implements Function1<Object, Object> {
    public ViewClickBinder(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
    public final int type;
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        switch(this.type){
            case 0: {
                AddStsFragment fragment = (AddStsFragment) this.target;
                View view = (TextView) p0;
                view.setOnClickListener(new AddStsClickListener(fragment, 0));
                return Unit.INSTANCE;
            }
            default: {
                PayButtonsView buttonsView = (PayButtonsView) this.target;
                PayButtonsView.OnPaymentClickListener listener = buttonsView.paymentClickListener;
                // The payment listener may be unset, and then the call does nothing.
                if (listener != null) {
                    listener.onPaymentClick(PaymentMethod.CARD, buttonsView.paymentData);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
