package unnamed

import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter
import ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter
import ru.syredex.android.taxes.details.status.AboutTaxStatusPresenter

/**
 * Presenters of the tax details dialogs that only those dialogs ask the graph for.
 */

/** PartialTaxPayDialog's presenter; the dialog sets the amounts from its arguments. */
fun AppComponent2.partialTaxPayPresenter(): PartialTaxPayPresenter =
    PartialTaxPayPresenter(dispatchersProvider.get(), app, eventTrackerProvider.get())

/** AboutTaxStatusDialog's presenter; the dialog hands it its arguments. */
fun AppComponent2.aboutTaxStatusPresenter(): AboutTaxStatusPresenter =
    AboutTaxStatusPresenter(app, eventTrackerProvider.get(), navigatorProvider.get())

/** PartialTaxPayInfoDialog's presenter. */
fun AppComponent2.partialTaxPayInfoPresenter(): PartialTaxPayInfoPresenter =
    PartialTaxPayInfoPresenter(dispatchersProvider.get())
