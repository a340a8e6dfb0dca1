/*
 * Offers the rate dialog on the taxes screen unless it was already shown, the screen came from a
 * notification, or the state is the registration or post-payment flow; otherwise it loads the
 * review category in the presenter scope and shows the dialog on success.
 */
package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.taxes.root.TaxesPresenter

public class ReviewDialogCoroutine(
	private val presenter: TaxesPresenter
) {
	public suspend fun run() {
		val state = presenter.state
		if (AppRateUtils.shownFlag.isShown() || presenter.fromNotification ||
			state.value.isRegistrationFlow || state.value.isFromSuccessPaymentScreen
		) {
			presenter.fromNotification = false
			return
		}
		presenter.presenterScope.launch {
			when (val result = presenter.interactor.loadCategory(CategoryLoader.Category.TAXES)) {
				is Outcome.Failure -> {
					// ignore
					Formatters.numberFormat
				}
				is Outcome.Success -> when (val review = result.value) {
					is ReviewResult.ReviewSuccess -> {
						(presenter.viewState as OneTimeMessageView).showDialog(review)
					}
					is ReviewResult.ReviewUnavailable -> {}
				}
			}
		}
	}
}
