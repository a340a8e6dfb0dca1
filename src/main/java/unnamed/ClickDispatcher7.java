/*
 * One click listener serves two screens, chosen by classId. 0 forwards the click to the
 * AddTaxDocsFragment presenter's onActionClick. Any other value treats the stored object as a
 * PaymentCancelDialog, reports the payment-canceled-not-paid statistic through Metrica and turns
 * that dialog's progress off.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.payment.cancel.PaymentCancelPresenter;

public final class ClickDispatcher7 implements View.OnClickListener {
	public final int classId;
	public final androidx.fragment.app.f fragment;

	/**
	 * The object passed in must be of the screen type that classId selects, or onClick fails with
	 * ClassCastException.
	 */
	public ClickDispatcher7 (final androidx.fragment.app.f f, final int i) {
		this.classId = i;
		this.fragment = f;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick (final View v) {
		ValueReference<Object>[] delegates;
		switch (this.classId) {
		case 0:
			AddTaxDocsFragment addTaxDocsFragment = (AddTaxDocsFragment) this.fragment;
			delegates = AddTaxDocsFragment.delegates;
			addTaxDocsFragment.getPresenter26().onActionClick();
			return;
		default:
			PaymentCancelDialog paymentCancelDialog = (PaymentCancelDialog) this.fragment;
			delegates = PaymentCancelDialog.properties;
			// The presenter is read through the dialog's delegate, using the first entry of
			// PaymentCancelDialog.properties as the property descriptor.
			PaymentCancelPresenter paymentCancelPresenter = (PaymentCancelPresenter) paymentCancelDialog.presenterDelegate.getValue(paymentCancelDialog, PaymentCancelDialog.properties[0]);
			Metrica.reportEvent(paymentCancelPresenter.messenger, R.string.statistics_payment_canceled_not_payed);
			paymentCancelPresenter.getViewState().setProgressVisible(false);
			paymentCancelPresenter.getViewState().hideProgress();
			return;
		}
	}
}
