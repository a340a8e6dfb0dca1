/*
 * On click, cancels the presenter's pending payment job, if any, and asks its view to open the Sbp
 * payment screen. The payment uses V2 protocol data built from the presenter's payment document
 * and passes the presenter's result launcher.
 */
package unnamed

import android.view.View

internal class SbpPayClickListener(
    private val fragment: PaymentV2SbpFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val sbpPresenter = fragment.presenter
        sbpPresenter.paymentJob?.cancel()

        sbpPresenter.viewState.openSbpPayment(
            args = SbpPaymentArgs(
                paymentData = SbpPaymentData(
                    paymentType = ProtocolVersion.V2,
                    paymentData = null,
                    paymentV2Data = sbpPresenter.args.paymentDocument,
                    number = null,
                )
            ),
            resultLauncher = sbpPresenter.launchParams.resultLauncher
        )
    }
}
