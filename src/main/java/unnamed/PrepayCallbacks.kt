package unnamed

import ru.syredex.android.common.app.App

/**
 * Takes the SBP bank selection the prepay screen's sheet answers with (DataBundleListener) and
 * hands it to the graph's SbpResultReceiver, which the Flutter bridge's select_sbp call waits on.
 */
class PrepayCallbacks : (DialogResult) -> Unit {
    override fun invoke(result: DialogResult) {
        App.appComponent.deepLinkHandlerProvider.get().onSbpSelectionResult(result)
    }
}
