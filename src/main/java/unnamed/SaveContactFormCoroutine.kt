/*
 * Saves a contact form by running, concurrently in the given scope, the email and phone
 * submissions that the presenter marks as filled, then reporting to the view and to analytics.
 * With no submissions, or only successful ones, it shows save success and logs one success event.
 * Otherwise it logs an event and shows a message for each Failure. The nested classes each wrap
 * one presenter call that returns a Result2.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.syredex.android.R
import ru.syredex.android.common.contact.ContactFormPresenter

class SaveContactFormCoroutine(
    private val phone: String,
    private val presenter: ContactFormPresenter,
    private val email: String
) {

    suspend operator fun invoke(scope: CoroutineScope) = with(presenter) {

        // Keeps only digits, so "+7 (900) 123-45" becomes "790012345"; both the SMS call and
        // analytics use this form.
        val phone = phone.replace("[^\\d]".toRegex(), "")

        val requests = mutableListOf<Deferred<Result2<*>>>()
        if (presenter.isEmailFilled) {
            requests.add(scope.async { SendEmailCoroutine(this@with, email).invoke() })
        }
        if (presenter.isPhoneFilled) {
            requests.add(scope.async { SendSmsCoroutine(this@with, phone).invoke() })
        }

        // If any request throws instead of returning a Result2, awaitAll rethrows and nothing
        // below runs.
        val results = requests.awaitAll()
        val errors = results.filterIsInstance<Result2.Failure>()

        when {
            results.isEmpty() || (errors.isEmpty() && results.all { it is Result2.Success<*> }) -> {
                viewState.showSaveSuccess()
                analytics.sendEvent(
                    mapOf(
                        resources.getString(R.string.pmf_param_email) to email,
                        resources.getString(R.string.pmf_param_phone) to phone,
                    ),
                    R.string.pmf_event_save_form_success
                )
            }

            else -> {
                errors.forEach {
                    // The code is null when the failure is not an ApiException or carries no code;
                    // analytics then gets an empty string, while showMessage receives null.
                    val errorCode = (it.error as? ApiException)?.error?.errorCode?.toString()

                    analytics.sendEvent(
                        mapOf(
                            resources.getString(R.string.pmf_param_email) to email,
                            resources.getString(R.string.pmf_param_phone) to phone,
                            resources.getString(R.string.pmf_param_error_code) to (errorCode ?: "")
                        ),
                        R.string.pmf_event_save_form_error
                    )
                    viewState.showMessage(errorCode)
                }
            }
        }
    }

    private class SendEmailCoroutine(
        private val presenter: ContactFormPresenter,
        private val email: String,
    ) {
        suspend operator fun invoke(): Result2<*> = presenter.phoneValidator.mapResult(email)
    }

    private class SendSmsCoroutine(
        private val presenter: ContactFormPresenter,
        private val phone: String,
    ) {
        suspend operator fun invoke(): Result2<*> = presenter.emailValidator.savePhone(phone)
    }
}
