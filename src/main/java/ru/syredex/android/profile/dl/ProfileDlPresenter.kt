/*
 * Loads one licence record by the id in the arguments bundle, normalizes it, fills the edit form
 * and loads promo banners. An edit goes through validateInput and then SaveDlUseCase. If the save
 * fails with a VerificationResult, a captcha dialog opens, and its result returns through a
 * listener registered at construction. That listener stores the token and reruns the save with
 * pendingData. The dl, pendingData and captchaValue fields are shared across these paths, and
 * arguments and promoBannersProducer must be set before the first attach.
 */
package ru.syredex.android.profile.dl

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle

import androidx.core.os.BundleCompat

import kotlinx.coroutines.launch

import moxy.presenterScope

import ru.syredex.android.common.entities.Dl
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.webview.captcha.CaptchaState

import unnamed.Analytics
import unnamed.DateFormatter
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.DatabaseSearch
import unnamed.DlRepository
import unnamed.FeatureToggles
import unnamed.OrganizationDeleter
import unnamed.ProfileDlView
import unnamed.PromoItem
import unnamed.ResultRegistry
import unnamed.Result2
import unnamed.ReviewListenerRegistry
import unnamed.SaveDlUseCase
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.errorToBundle
import unnamed.normalizeVehicleNumber
import unnamed.removeWhitespace

class ProfileDlPresenter(
    private val dlRepository: DlRepository,
    private val saveDlUseCase: SaveDlUseCase,
    private val databaseSearch: DatabaseSearch,
    private val featureToggles: FeatureToggles,
    private val router: Analytics,
    private val organizationDeleter: OrganizationDeleter,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<ProfileDlView>(dispatcherProvider), ReviewListenerRegistry by ResultRegistry(ProfileDlPresenter::class.java.name), DeviceTagStore {

    /**
     * Set only after findDl succeeds, and holds the normalized copy. Sharing and change detection
     * check whether it is initialized, but saveDl does not, so a save may only run after a
     * successful load.
     */
    lateinit var dl: Dl
    lateinit var promoBannersProducer: PromoDataPresenter
    /**
     * Once a captcha token arrives it stays here and goes into the params of every later save.
     */
    var captchaValue: String? = null
    lateinit var arguments: Bundle
    /**
     * The last input that passed validation; the captcha listener resubmits it.
     */
    var pendingData: DlData? = null

    // Promo placement shown on this screen
    private val promoIds: List<Int> = listOf(10124)

    /**
     * The returned key is handed to showCaptchaDialog, so that the captcha result Bundle is routed
     * back to this callback.
     */
    private val listenerKey = registerListener(null) { _, data ->
        val captchaState = try {
            // The class loader must be set before the Bundle can unpack the CaptchaState parcel. A
            // BadParcelableException turns into null, and the result is then ignored.
            data.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(data, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Only a Token triggers a retry, and any other state is dropped. The token is stored
        // before saveDl runs so that the rebuilt params carry it.
        if (captchaState is CaptchaState.Token) {
            presenterScope.launch {
                captchaValue = captchaState.token
                pendingData?.let {
                    saveDl(it)
                }
            }
        }
    }

    /**
     * One placement, 10124; setIds looks for the same id.
     */
    override fun getIds(): List<Int> = promoIds

    // Promo links are not handled here: PromoDataPresenter opens them itself.
    override fun isEnabled(tag: String): Boolean = false

    override fun contains(tag: String): Boolean = false

    override fun remove(tag: String): Boolean = false

    override fun isRegistered(tag: String): Boolean = false

    /**
     * While loading there are two outcomes. On failure the error is shown from a bundle and dl
     * stays uninitialized, so sharing and change detection remain no-ops.
     */
    override fun onFirstViewAttach() {
        val id = arguments.getLong("argument_id")
        presenterScope.launch {
            viewState.showLoading()
            when (val response = dlRepository.findDl(id)) {
                is Result2.Failure -> {
                    val e = response.exception
                    e.printStackTrace()

                    viewState.hideLoading()
                    viewState.openFromBundle(e.errorToBundle())
                }
                is Result2.Success -> {
                    val dl = response.value

                    viewState.hideLoading()

                    // The number and both dates are normalized, so onDataChanged compares the form
                    // against these forms and not against the raw stored values.
                    this@ProfileDlPresenter.dl = dl.copy(number = dl.number.normalizeVehicleNumber(),
                            issueDate = DateFormatter.normalize(dl.issueDate), experienceStartDate = DateFormatter.normalize(dl.experienceStartDate))
                    viewState.setupToolbar()
                    viewState.fillFields(this@ProfileDlPresenter.dl)
                    // Banners are requested only after the record has loaded.
                    promoBannersProducer.loadBanners()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun setIds(set: ArrayList<*>) {
        // Returns the items of the PromoItem with id 10124, or an empty list if none has that id.
        // Each element is cast to PromoItem, so an element of any other type throws
        // ClassCastException.
        val values = (set.find { (it as PromoItem).id == 10124 } as PromoItem?)?.items ?: emptyList()

        viewState.showItems(values)
    }

    fun saveDl(data: DlData) {
        // validateInput returns true when something is invalid. In that case the method stops
        // before pendingData changes.
        if (validateInput(data)) return
        pendingData = data

        val dl = dl
        val id = dl.id
        val number = dl.number
        // The id and number come from the loaded record, not from the edited input, together with
        // any stored captcha token.
        val params = SaveDlUseCase.Params(data, id, number, captchaValue)

        presenterScope.launch {
            viewState.showLoading()

            val result = saveDlUseCase.execute(params)
            when (result) {
                is Result2.Failure -> {
                    val error = result.exception
                    if (error is VerificationResult) {
                        viewState.hideLoading()
                        // The dialog opens the url carried by the error. A Token that comes back
                        // through listenerKey stores the token and calls saveDl again with
                        // pendingData.
                        viewState.showCaptchaDialog(UrlArgs(error.url), listenerKey.key)
                    } else {
                        viewState.hideLoading()
                        viewState.openFromBundle(error.errorToBundle())
                    }
                }
                is Result2.Success -> {
                    viewState.hideLoading()
                    // A successful save leaves the screen.
                    router.goBack()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    fun onTooltipInfoClicked() = viewState.showTooltip()

    fun onTooltipCloseClicked() = viewState.dismissTooltip()

    /** The tooltip's only button acknowledges it. */
    fun onTooltipButtonClicked() = viewState.dismissTooltip()

    /** The share item of the toolbar: the licence as text, through the system share sheet. */
    fun onOpenPublicClicked() {
        if (!::dl.isInitialized) return
        // Joins the non-blank parts with single spaces. For example, the number N, surname S, name
        // F and a blank patronymic give "N S F".
        val text = listOf(dl.number, dl.surname, dl.name, dl.patronymic).filter { it.isNotBlank() }.joinToString(" ")
        router.navigation().openIntent {
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
        }
    }

    fun onDataChanged(data: DlData) {
        if (!::dl.isInitialized) return

        val dl = dl
        // Any of the six fields that differs from the loaded record counts as a change. Restoring
        // the original values hides the button again.
        val changed = !data.number.equals(dl.number) || !data.issueDate.equals(dl.issueDate)
                || !data.experienceStartDate.equals(dl.experienceStartDate) || !data.name.equals(dl.name)
                || !data.surname.equals(dl.surname) || !data.patronymic.equals(dl.patronymic)

        viewState.setButtonVisible(changed)
    }

    fun validateInput(data: DlData): Boolean {
        val number = data.number
        val experienceStartDate = data.experienceStartDate
        val issueDate = data.issueDate
        // For example, a 9-character number is invalid and a 10-character one passes.
        val invalidNumber = number.length < 10
        // An empty date passes; only a filled-in malformed date is an error
        val invalidIssue = DateFormatter.isInvalidDate(issueDate) && issueDate.isNotEmpty()
        val invalidExperienceStart = DateFormatter.isInvalidDate(experienceStartDate) && experienceStartDate.isNotEmpty()

        // The view receives the three error flags in the order number, issue date, experience
        // start date.
        viewState.setFieldsEnabled(invalidNumber, invalidIssue, invalidExperienceStart)
        return invalidNumber || invalidIssue || invalidExperienceStart
    }

    /**
     * Form values that are compared against dl in onDataChanged and sent as the save payload.
     */
    data class DlData(
        val number: String,
        val issueDate: String,
        val experienceStartDate: String,
        val name: String,
        val surname: String,
        val patronymic: String
    )
}
