package unnamed

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class MarketRemoveDialogCoroutine(
    private val result: ExtraServiceRemoveDialogResult,
    private val presenter: MarketPresenter
) {
    suspend fun run() {
        presenter.marketGateway.apply {
            when (result.clickButtonType) {
                // Declining only shows a message; isAddedFlow is left untouched.
                ClickButtonType.NOT_REFUSE_CLICK -> showMessage(result.id)
                // Refusing first emits false to isAddedFlow, then opens the URL and shows the
                // quiz document for the same id.
                ClickButtonType.REFUSE_CLICK -> {
                    presenter.isAddedFlow.emit(false)
                    openUrl(result.id)
                    presenter.viewState.showDocument(
                        TaxInfo(
                            2, "disable_extra_service_quiz", mapOf("id" to result.id)
                        )
                    )
                }
            }
        }
    }
}
