/*
 * Loads an STS record and its transport owner by the id in arguments, shows them, and validates
 * and submits edited form data. A loaded sts makes submit send an update through stsUpdater;
 * without one it sends a create request through transportLoader with the transport id and exits on
 * success. arguments must be set before onFirstViewAttach. Submit stores the last form data so
 * that, when an error is a VerificationResult, the captcha result arriving at resultHandle can put
 * its token into source and replay that same submit.
 */
package ru.syredex.android.profile.transport.sts

import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat

import moxy.InjectViewState

import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.PresenterSingleObserver
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.webview.captcha.CaptchaState

import unnamed.DatabaseSearch
import unnamed.DateFormatter
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.VerificationResult
import unnamed.Analytics
import unnamed.PayMethodsView
import unnamed.PromoItem
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.ResourceHelper
import unnamed.StsLoadedHandler
import unnamed.StsTransportUseCase
import unnamed.TransportOwnerUseCase
import unnamed.UrlArgs
import unnamed.WidgetSyncModel
import unnamed.errorToBundle

@InjectViewState
class ProfileStsPresenter(
    val app: App,
    val stsLoader: ResourceHelper,
    val stsUpdater: StsTransportUseCase,
    val transportLoader: TransportOwnerUseCase,
    val resourceHelper: WidgetSyncModel,
    val dataHelper: EventTracker,
    val configHelper: FeatureToggles,
    val sessionHelper: DatabaseSearch,
    val navigator: Analytics,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutineWithRxPresenter<PayMethodsView>(dispatcherProvider),
    ReviewListenerRegistry by ResultRegistry(ProfileStsPresenter::class.java.name),
    DeviceTagStore {

    /**
     * Captcha result listener: a passed captcha repeats the last submit with its token.
     */
    val resultHandle: ReviewListenerRegistry.KeyWithListener = registerListener(null) { _, data ->
        val captchaState = try {
            // The class loader is set so the parcelable CaptchaState can be unmarshalled; a
            // BadParcelableException yields null, which skips the retry.
            data.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(data, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Only a Token result resubmits, and the token stays in source, so every later submit also
        // carries it.
        if (captchaState is CaptchaState.Token) {
            source = captchaState.token
            // Local copies of the mutable properties allow the null checks to smart cast.
            val stsData = stsData
            val ownerData = ownerData
            if (stsData != null && ownerData != null) submit(stsData, ownerData)
        }
    }

    /**
     * The single code that getIds reports and setIds matches.
     */
    val requestCodes = listOf(10124)
    var sts: Sts? = null
    var transportOwner: TransportOwner? = null
    var source: String? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before the first view attach.
     */
    lateinit var arguments: Bundle
    var promoPresenter: PromoDataPresenter? = null
    /**
     * Together with ownerData, this holds the last submitted form for the captcha replay.
     */
    var stsData: StsData? = null
    var ownerData: TransportOwnerData? = null

    override fun onFirstViewAttach() {
        // A missing id gives -1, which shows only fixed text resources and loads nothing, so sts
        // stays null and submit takes the create path.
        val id = arguments.getLong("argument_id", -1L)
        if (id == -1L) {
            viewState.showTitle(2131953451)
            viewState.showStatusMessage(2131953393)
        } else {
            val config = BasePresenter.CallbackConfig<Pair<Sts, TransportOwner?>> { viewState }.apply {
                dismissOnError = true
                // The owner half of the pair may be null.
                onSuccess = { (sts, owner) ->
                    this@ProfileStsPresenter.sts = sts
                    transportOwner = owner
                    viewState.showStsOwner(sts, owner)
                    promoPresenter?.loadBanners()
                }
            }
            subscribe(stsLoader.loadSts(id), PresenterSingleObserver(config))
        }
    }

    /**
     * Check fields for validity and show submission errors to
     * user, if provided data is invalid
     */
    fun validateStsData(data: StsData): Boolean {
        // For example "A123BC77" has 8 characters and is invalid, and any "*" also makes it
        // invalid.
        val numberInvalid = data.number.length < 10 || data.number.contains("*")
        // An empty date always passes; a non-empty one fails only if DateFormatter rejects it.
        val dateInvalid = DateFormatter.isInvalidDate(data.issueDate) && data.issueDate.isNotEmpty()
        // A VIN of 1 to 16 characters is invalid, while an empty VIN or one of 17 or more
        // characters passes.
        val vinInvalid = data.vin.length in 1..16
        // mark the invalid fields
        viewState.setButtonsEnabled(numberInvalid, dateInvalid, vinInvalid)
        // True means at least one field is invalid, so callers treat true as a rejection.
        return numberInvalid || dateInvalid || vinInvalid
    }

    /**
     * Submit data and send request to update STS data
     * @param data [StsData]
     */
    fun submit(data: StsData, ownerData: TransportOwnerData) {
        // True here means invalid, so nothing is sent.
        if (validateStsData(data)) {
            return
        }

        // The data is stored before any request so the captcha listener can replay it.
        this.stsData = data
        this.ownerData = ownerData

        // Whether sts was loaded chooses between the update and create requests.
        val sts = sts
        if (sts != null) {
            val params = StsTransportUseCase.Params(
                sts.transportId,
                sts,
                data,
                transportOwner?.id,
                ownerData,
                source
            )
            val config = BasePresenter.CallbackConfig<Pair<Sts, TransportOwner>> { viewState }.apply {
                dismissOnError = true
                onSuccess = StsLoadedHandler(this@ProfileStsPresenter)
                cancelOnDestroy = false
                onError = ::showError
            }
            subscribe(stsUpdater.build(params), PresenterSingleObserver(config))
        } else {
            // -1 is passed through unchanged when the argument is absent.
            val id = arguments.getLong("argument_transport_id", -1L)
            val params = TransportOwnerUseCase.Params(id, data, ownerData, source)
            transportLoader.requestAndTrack(params) {
                onSuccess = { navigator.exit() }
                cancelOnDestroy = false
                onError = ::showError
            }
        }
    }

    fun showError(error: Throwable) {
        when (error) {
            is VerificationResult -> {
                viewState.showContent()
                viewState.showMessage(UrlArgs(error.url), resultHandle.key)
            }
            else -> {
                viewState.showContent()
                viewState.showError(error.errorToBundle())
            }
        }
    }

    /**
     * Check fields changes and update view state
     * to allow or deny changes cancellation
     * @param data [StsData]
     */
    fun updateChangedState(data: StsData, ownerData: TransportOwnerData) {
        // Nothing is updated until the sts has loaded.
        val current = sts
        if (current != null) {
            val markModel = data.markModel
            val isNumberChanged = data.number != current.number
            val isDateChanged = data.issueDate != current.issueDate
            // The loaded values are joined with one space, so mark "A" and model "B" match only
            // the text "A B".
            val isMarkModelChanged = markModel != "${current.mark} ${current.model}"
            val isEnginePowerChanged = data.enginePower != current.enginePower
            val isLetterNumberChanged = data.vin != current.vin
            val isBodyNumberChanged = data.bodyNumber != current.bodyNumber
            // A missing owner is compared as empty strings, so empty owner fields count as
            // unchanged.
            val isNameChanged = ownerData.name != (transportOwner?.name ?: "")
            val isSurnameChanged = ownerData.surname != (transportOwner?.surname ?: "")
            val isPatronymicChanged = ownerData.patronymic != (transportOwner?.patronymic ?: "")
            val isAddressChanged = ownerData.address != (transportOwner?.address ?: "")
            // activity buttons state
            val changed =
                isNumberChanged || isDateChanged || isMarkModelChanged || isEnginePowerChanged || isLetterNumberChanged
                        || isBodyNumberChanged || isNameChanged || isSurnameChanged || isPatronymicChanged || isAddressChanged
            // Any single changed field makes the flag passed to setLoading true.
            viewState.setLoading(changed)
            // Submit is allowed only while the mark and model text is non-empty.
            viewState.setSubmitEnabled(markModel.isNotEmpty())
        }
    }

    override fun setIds(items: ArrayList<*>) {
        // The first element whose id is 10124 supplies the shown items; with no match an empty
        // list is shown.
        val item = items.firstOrNull { (it as PromoItem).id == 10124 } as PromoItem?
        viewState.showItems(item?.items ?: emptyList())
    }

    /**
     * All four tag queries answer false whatever the tag.
     */
    override fun contains(tag: String): Boolean = false

    override fun isEnabled(tag: String): Boolean = false

    override fun remove(tag: String): Boolean = false

    override fun isRegistered(tag: String): Boolean = false

    /**
     * These are the same ids that setIds filters on.
     */
    override fun getIds() = requestCodes

    /**
     * Form values as typed; enginePower is the only nullable field.
     */
    data class StsData(
        val number: String,
        val issueDate: String,
        val markId: String,
        val modelId: String,
        val markModel: String,
        val enginePower: Double?,
        val vin: String,
        val bodyNumber: String
    )

    data class TransportOwnerData(
        val surname: String,
        val name: String,
        val patronymic: String,
        val address: String
    ) {
        /**
         * The address is placed under the key "registrationAddress", while the other fields keep
         * their own names.
         */
        val asMap
            get() = mapOf(
                "name" to name,
                "surname" to surname,
                "patronymic" to patronymic,
                "registrationAddress" to address
            )
    }
}
