package unnamed

import ru.syredex.android.order.PayByOrderPresenter
import ru.syredex.android.order.PayByOrderView
import ru.syredex.android.order.qr.PayByOrderQrScanPresenter
import ru.syredex.android.uin.PayByUinPresenter
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter

/**
 * Presenters of the pay-by-UIN and pay-by-order screens that only those screens ask the graph for.
 */

/** PayByUinFragment's presenter (as addByUinPresenter builds its subclass); the fragment sets the args. */
fun AppComponent2.payByUinPresenter(): PayByUinPresenter<PayByUinView> {
    val navigator = navigatorProvider.get()
    return PayByUinPresenter(
        uinRepository(), reviewAvailabilityCheckerProvider.get(), eventTrackerProvider.get(), timeSourceProvider.get(),
        featureTogglesProvider.get(), navigator.getRouter(), navigator, AppContextHolder(app), resourceProviderProvider.get(),
        notifierProvider.get(), createNotificationHelper(), dispatchersProvider.get()
    )
}

/** PayByUinQrScanFragment's presenter; files and images are decoded by ContextualUriSource. */
fun AppComponent2.payByUinQrScanPresenter(): PayByUinQrScanPresenter {
    val api = apiProvider.get()
    val database = databaseProvider.get()
    return PayByUinQrScanPresenter(
        dispatchersProvider.get(), uinRepository(), eventTrackerProvider.get(), navigatorProvider.get(), errorReporterProvider.get(),
        NetworkChecker(app), ContextualUriSource(dispatchersProvider.get(), app), uinParserProvider.get(),
        ProfileDocumentRepository(api, ProfileDocumentLoader(api, database), database), taxSyncModelProvider.get(),
        taxesRepositoryProvider.get(), preferencesProvider.get(), uinStorageProvider.get()
    )
}

/** PayByOrderFragment's presenter. */
fun AppComponent2.payByOrderPresenter(): PayByOrderPresenter<PayByOrderView> =
    PayByOrderPresenter(app, orderModel(), reviewAvailabilityCheckerProvider.get(), eventTrackerProvider.get())

/** PayByOrderQrScanActivity's presenter. */
fun AppComponent2.payByOrderQrScanPresenter(): PayByOrderQrScanPresenter =
    PayByOrderQrScanPresenter(orderModel(), eventTrackerProvider.get())
