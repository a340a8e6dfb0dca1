/*
 * A tap logs an analytics event, then runs the owner presenter's use case on its car number with
 * OsagoInfoResultHandler.
 */
package unnamed

import android.view.View

class OsagoInfoClickListener2(private val owner: TaxesFragmentDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        val presenter = owner.presenter
        presenter.analytics.logEvent(2131951961)
        val carNumber = presenter.carNumber
        presenter.execute(presenter.useCase, carNumber, OsagoInfoResultHandler(presenter, carNumber))
    }
}
