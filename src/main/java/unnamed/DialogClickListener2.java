/*
 * Click listener shared by two bottom-sheet dialogs, with the behavior picked by the type code
 * given at construction. Type 0 treats the fragment as the big-sum payment confirmation dialog: it
 * tracks a payment event when payment info exists and then dismisses the view. Any other type
 * treats the fragment as a simple popup, tracking its close event by name when one is set and then
 * closing it.
 */
package unnamed;

import android.view.View;

import moxy.MvpBottomSheetDialogFragment;

import ru.syredex.android.main.popup.v2.view.content.simple.SimplePopupPresenter;
import ru.syredex.android.prepay.dialog.ConfirmBigSumPaymentPresenter;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int type;
    public final MvpBottomSheetDialogFragment fragment;

    public DialogClickListener2(MvpBottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MvpBottomSheetDialogFragment fragment = this.fragment;
        // The type must match the fragment's class, or the cast in that branch throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ConfirmBigSumPaymentDialog dialog = (ConfirmBigSumPaymentDialog) fragment;
                ConfirmBigSumPaymentDialog.Companion companion = ConfirmBigSumPaymentDialog.Companion;
                ConfirmBigSumPaymentPresenter presenter = dialog.getPresenter();
                PaymentData paymentInfo = presenter.getPaymentInfo();
                // Only the tracking depends on payment info, and the dialog is dismissed either
                // way.
                if (paymentInfo != null) {
                    EventTracker.trackPaymentEvent(presenter.router, 2131952282, paymentInfo, null, null, null, 60);
                }
                ((ConfirmBigSumPaymentView) presenter.getViewState()).dismiss();
                return;
            default:
                SimplePopupFragment popup = (SimplePopupFragment) fragment;
                SimplePopupFragment.Companion companion2 = SimplePopupFragment.Companion;
                SimplePopupPresenter presenter2 = popup.getPresenter();
                String closeEvent = presenter2.getCloseEvent();
                // The event is tracked only when a close event is set, while the popup always
                // closes.
                if (closeEvent != null) {
                    EventTracker.trackEventByName(presenter2.getRouter(), closeEvent);
                }
                presenter2.getViewState().close();
                return;
        }
    }
}
