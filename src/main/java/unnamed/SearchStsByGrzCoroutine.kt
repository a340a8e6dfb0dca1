/*
 * Looks up registration data for the presenter's plate number and shows the result, a verification
 * step or an error. It shows loading, splits the plate into number and region, and calls
 * searchStsByGrz with the captcha token. On success it stores the response on the presenter and
 * shows the plate with the registration month and year.
 */
package unnamed

import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.R
import ru.syredex.android.common.network.response.SearchStsByGrzResponse
import ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter

class SearchStsByGrzCoroutine(
    private val presenter: CheckStsPresenter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.viewState.showLoading()
        val repository = presenter.repository
        val plateNumber = presenter.args.plateNumber
        val captchaToken = presenter.captchaToken
        // The plate is stored as "<number> <region>"
        val split = plateNumber.split(" ")
        // The plate needs at least one space, or split[1] throws, and any tokens after the second
        // are ignored; "A123BC 77" gives number A123BC and region 77.
        val number = split[0]
        val region = split[1]
        val result = (repository.api as ApiService).searchStsByGrz(number, region, captchaToken)
        when (result) {
            is ApiResult.Failure -> {
                val error = result.error
                // A verification failure carries the URL to open, which is shown together with the
                // presenter's verification key.
                if (error is VerificationRequiredException) {
                    presenter.viewState.hideLoading()
                    presenter.viewState.showVerification(
                        VerificationUrl(error.url),
                        presenter.verificationParams.key
                    )
                } else {
                    presenter.viewState.hideLoading()
                    presenter.showError()
                }
            }
            is ApiResult.Success -> {
                val response = result.data as SearchStsByGrzResponse
                presenter.searchResponse = response
                val viewState = presenter.viewState
                val currentPlateNumber = presenter.args.plateNumber
                val resourceProvider = presenter.resourceProvider
                val calendar = Calendar.getInstance()
                calendar.time = Date(response.registrationDate)
                // Calendar.MONTH is zero-based and indexes the month-name array directly, so a
                // March date gives index 2 and the array needs twelve entries.
                val month = calendar.get(Calendar.MONTH)
                val year = calendar.get(Calendar.YEAR)
                val months = presenter.resources.getStringArray(2130903041)
                viewState.showStsInfo(
                    currentPlateNumber,
                    resourceProvider.getString(R.string.car_info, months[month] + " " + year)
                )
                // On success, loading is hidden only after the info is shown, whereas both failure
                // paths hide it first.
                presenter.viewState.hideLoading()
            }
        }
    }
}
