/*
 * Builds one PayMethodsVo from the presenter's current state and emits it on loadingFlow. It marks
 * the selection within the given methods and reads the optional extra screen config for the title
 * and info fields. It also takes the first values of the selected-method flow and the card-saving
 * visibility flow.
 */
package unnamed

import ru.syredex.android.prepay.revolution.PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentMethod

class FillPaymentMethodsCoroutine(
    private val presenter: PayMethodsPresenter,
    private val initialMethods: List<PaymentMethod>
) {

    suspend operator fun invoke() {
        val paymentMethodsVisibleMark = presenter.markSelected(initialMethods)

        val extraScreenConfig: PrepayRevolutionExtraScreenConfig? = presenter.state.value.invoke()
        val extraPaymentConfig = extraScreenConfig?.paymentMethodsConfig

        // Without a configured title, the text falls back to the R.string.epag_method string.
        val paymentName = extraPaymentConfig?.title?: presenter.paymentUseCase.getString(R.string.epag_method)

        val isAnySelected = presenter.selectedMethodFlow.firstValue()

        // False when nothing is selected, because a null selection never equals CARD.
        val isCard = isAnySelected?.paymentMethod == PaymentMethodType.CARD

        val cardSavingVisible = presenter.paymentVisibilityFlow.firstValue()

        presenter.loadingFlow
            .emit(
                PayMethodsVo(
                    methods = paymentMethodsVisibleMark,
                    isCard = isCard,
                    cardSavingVisible = cardSavingVisible,
                    cardPaymentName = paymentName,
                    infoIconUrl = extraPaymentConfig?.infoIconUrl,
                    infoDescription = extraPaymentConfig?.infoDescription
                )
            )

    }

}
