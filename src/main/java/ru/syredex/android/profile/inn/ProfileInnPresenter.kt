/*
 * Loads the INN record whose id is passed in arguments, shows it, and saves the user's edits. If
 * saving needs a captcha, it opens a dialog; when that dialog returns a token, the pending form
 * data is saved again. As a DeviceTagStore it supplies one promo banner id and shows the matching
 * items once they arrive. Both arguments and promoBannersProducer must be set before
 * onFirstViewAttach runs.
 */
package ru.syredex.android.profile.inn

import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.Analytics
import unnamed.OrganizationDeleter
import unnamed.ProfileInnModel
import unnamed.ProfileInnView
import unnamed.PromoItem
import unnamed.Result
import unnamed.ReviewListenerRegistry
import unnamed.ResultRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.errorToBundle

class ProfileInnPresenter(
    dispatchers: DispatcherProvider,
    private val repository: ProfileInnModel,
    private val dataProvider: EventTracker,
    private val errorReporter: ErrorReporter,
    private val analytics: OrganizationDeleter,
    private val router: Analytics
) : BaseCoroutinePresenter<ProfileInnView>(dispatchers),
    ReviewListenerRegistry by ResultRegistry(ProfileInnPresenter::class.java.name),
    DeviceTagStore {

    /**
     * Holds the record id under ARGUMENT_ID; a missing key reads as 0.
     */
    lateinit var arguments: Bundle

    /**
     * Null until the first load succeeds, so field edits are ignored until then.
     */
    private var inn: Inn? = null
    private var captchaToken: String? = null
    /**
     * The last form data that passed validation; the captcha callback saves it again.
     */
    private var pendingInn: InnData? = null

    lateinit var promoBannersProducer: PromoDataPresenter

    // Retries saving the pending data with the token once the captcha dialog reports a solved captcha
    private val captchaCallback = registerListener(null) { _, bundle ->
        val state: CaptchaState? = try {
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }

        // Only a Token state triggers a retry; other states are ignored.
        if (state is CaptchaState.Token) {
            presenterScope.launch {
                captchaToken = state.token

                pendingInn?.let {
                    saveInn(it)
                }
            }
        }
    }

    private val promoIds: List<Int> = listOf(PROMO_BANNER_ID_EDIT_TIN)

    /**
     * This single id is the one setIds looks up among the promo items it receives.
     */
    override fun getIds(): List<Int> = promoIds

    override fun onFirstViewAttach() {
        val id = arguments.getLong(ARGUMENT_ID)

        presenterScope.launch {
            viewState.showLoadingDialog()

            // On failure the error goes to handleError. On success the record is shown, stored for
            // change tracking, and the banner load starts.
            when (val response = repository.findInn(id)) {
                is Result.Failure -> {
                    handleError(response.error)
                }
                is Result.Success -> {
                    val inn = response.value

                    viewState.hideLoadingDialog()
                    viewState.showInn(inn)

                    this@ProfileInnPresenter.inn = inn

                    promoBannersProducer.loadBanners()
                }
            }
        }
    }

    override fun setIds(ids: ArrayList<*>) {
        // If no PromoItem has id 10124, the view gets an empty list.
        val promoBanners = ids.filterIsInstance<PromoItem>().find {
            it.id == PROMO_BANNER_ID_EDIT_TIN
        }?.items ?: emptyList()

        viewState.showPromos(promoBanners)
    }

    /**
     * These DeviceTagStore checks all return false for any input.
     */
    override fun isRegistered(url: String): Boolean {
        return false
    }

    override fun remove(deeplink: String): Boolean {
        return false
    }

    override fun contains(action: String): Boolean {
        return false
    }

    override fun isEnabled(event: String): Boolean {
        return false
    }

    /**
     * Reports the error, hides the dialog, then starts an intent built from the error's bundle.
     */
    private fun handleError(error: Exception) {
        errorReporter.reportError(error, true)

        viewState.hideLoadingDialog()

        viewState.startIntentFromBundle(error.errorToBundle())
    }

    /**
     * Returns true when any field is invalid. A number of 11 characters fails the minimum of 12. A
     * name, surname or patronymic fails only at exactly one character, so an empty one passes. The
     * view receives each field's flag.
     */
    fun validateInn(innData: InnData): Boolean {
        val isNumberInvalid = innData.number.length < INN_LENGTH_MIN
        val isNameInvalid = innData.name.length == 1
        val isSurnameInvalid = innData.surname.length == 1
        val isPatronymicInvalid = innData.patronymic.length == 1

        viewState.setFieldsEnabled(
            number = isNumberInvalid,
            name = isNameInvalid,
            surname = isSurnameInvalid,
            patronymic = isPatronymicInvalid
        )

        return isNumberInvalid
                || isNameInvalid
                || isSurnameInvalid
                || isPatronymicInvalid
    }

    fun onBackPressed() = finish()

    /** The save button shows while the form differs from the loaded INN. */
    fun onFieldsChanged(innData: InnData) {
        val inn = inn ?: return
        viewState.setProgressVisible(
            innData.number != inn.number || innData.name != inn.name ||
                innData.surname != inn.surname || innData.patronymic != inn.patronymic
        )
    }

    fun finish() {
        viewState.hideKeyboard()

        router.back()
    }

    fun saveInn(innData: InnData) {
        // Invalid input returns before pendingInn changes, so a captcha retry still uses the last
        // valid data.
        if (validateInn(innData)) {
            return
        }

        pendingInn = innData

        presenterScope.launch {
            // The saved record takes its id from arguments, not from the loaded inn.
            val currentInnId = arguments.getLong(ARGUMENT_ID)

            viewState.showLoadingDialog()

            val inn = Inn(
                id = currentInnId,
                number = innData.number,
                name = innData.name,
                surname = innData.surname,
                patronymic = innData.patronymic
            )

            // The token is null on the first attempt and holds the captcha's token after one is
            // solved.
            when (val response = repository.replaceNumber(inn, captchaToken)) {
                is Result.Failure -> {
                    val error = response.error

                    if (error is VerificationResult) {
                        viewState.hideLoadingDialog()
                        // The callback's key sends the dialog's result back to captchaCallback.
                        viewState.showCaptchaDialog(UrlArgs(error.url), captchaCallback.key)
                    } else {
                        handleError(error)
                    }
                }
                is Result.Success -> {
                    viewState.hideLoadingDialog()

                    finish()
                }
            }
        }
    }

    data class InnData(
        val number: String,
        val name: String,
        val surname: String,
        val patronymic: String
    )

    private companion object {
        const val ARGUMENT_ID = "argument_id"
        /**
         * Only a minimum length is checked; longer numbers pass validation.
         */
        const val INN_LENGTH_MIN = 12
        const val PROMO_BANNER_ID_EDIT_TIN = 10124
    }
}
