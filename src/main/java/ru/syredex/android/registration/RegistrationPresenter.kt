package ru.syredex.android.registration

import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import androidx.core.os.BundleCompat
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.AppConfigRepository
import unnamed.ResultRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.ContextArgs
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PreferenceStore2
import unnamed.errorToBundle
import unnamed.handleNotificationBundle
import ru.syredex.android.registration.RegistrationPagerAdapter.RegistrationTab

/**
 * Registration presenter. Its ContextArgs come through setExtras or restoreState.
 */
internal class RegistrationPresenter(dispatcherProvider: DispatcherProvider,
    val notificationFactory: NotificationModel,
    val notificationSettings: PushNotifier,
    val registrationRepository: PreferenceStore2,
    val notifier: EventTracker,
    val appConfigRepository: AppConfigRepository,
    private val registrationInteractor: RegistrationInteractor
) : BaseCoroutinePresenter<RegistrationView>(dispatcherProvider), ArgsHolder<ContextArgs> {
    val stateHolder = ArgsHolder2<ContextArgs>()
    override var args: ContextArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    fun getState(): ContextArgs
    {
        return this.stateHolder.args
    }

    override fun onFirstViewAttach() {
        // A registration opened from a push reports the push as opened.
        val state = getState()
        val notificationFactory = this.notificationFactory
        AppUtils.handleNotificationBundle(
            state,
            notificationFactory,
            this.notificationSettings
        )
    }

    fun restoreState(args: Parcelable) {
        stateHolder.args = args as ContextArgs
    }

    /**
     * The transfer tab is offered until a transfer has once succeeded on this device.
     */
    private val withUserTransfer: Boolean
        get() = !registrationRepository.preferences.getBoolean("sp_key_user_transfer_success", false)

    /**
     * The activity's extras become the state: the notification extras as they are, and the car,
     * plate and licence tab a push or a deep link may name.
     */
    fun setExtras(extras: Bundle) {
        stateHolder.args = ContextArgs(
            additionalData = extras,
            carId = extras.get("extra_car_id") as? Long,
            vehicleNumber = extras.getString("extra_vehicle_number"),
            vehicleRegion = extras.getString("extra_vehicle_region"),
            isNeedSelectDlTab = extras.getBoolean("extra_is_need_select_dl_tab")
        )
    }

    /**
     * On a first launch the tabs are opened; a recreated activity keeps the fragment it restored.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val state = getState()
        viewState.openRegistrationFragment(withUserTransfer, state.carId, state.vehicleNumber, state.vehicleRegion, state.isNeedSelectDlTab)
    }

    /**
     * The plate the STS screen was opened for: the car of this registration, added by its plate at
     * once.
     */
    fun onGrzEntered(grz: String) {
        presenterScope.launch { registrationInteractor.onGrzEntered(grz) }
    }

    fun onRegistrationTypeSelected(registrationTypeIndex: Int) {
        if (RegistrationTab.of(withUserTransfer).getOrNull(registrationTypeIndex) == RegistrationTab.USER_TRANSFER) {
            notifier.trackEventById(R.string.events_user_transfer_type_opened)
        }
    }

    fun onSupportClick(message: String) {
        viewState.showSupportDialog(message)
    }

    /**
     * Adds the first document: a driver's licence, or a car by its plate with or without its STS.
     * After a transfer the documents came with the user, so nothing is sent. An organization's car
     * goes on to adding the organization.
     */
    fun register(sts: String?, grz: String?, dl: String?, isOrganization: Boolean, isFromTransfer: Boolean) {
        presenterScope.launch {
            viewState.showLoading()
            val result = runCatching {
                when {
                    isFromTransfer -> Unit
                    dl != null -> registrationInteractor.addDl(dl)
                    grz != null -> registrationInteractor.registerCar(grz, sts, captchaToken)
                    else -> throw IllegalArgumentException("nothing to register")
                }
            }
            viewState.hideLoading()
            result.onSuccess {
                when {
                    isFromTransfer -> registrationRepository.writeBoolean("sp_key_user_transfer_success", true)
                    dl != null -> notifier.trackEventById(R.string.event_add_dl_complete_click)
                    else -> notifier.trackEventById(R.string.event_registration_add_grz)
                }
                if (isOrganization) viewState.openAddingOrganization() else viewState.onRegistrationComplete()
            }.onFailure {
                // A captcha request is not an error: its page is shown, and its token sends the registration again.
                if (it is VerificationResult) {
                    retry = { register(sts, grz, dl, isOrganization, isFromTransfer) }
                    viewState.showCaptcha(UrlArgs(it.url), captchaKey.key)
                } else {
                    viewState.showError(it.errorToBundle())
                }
            }
        }
    }

    /** The captcha's answers (RegistrationActivity listens for them on its fragment manager). */
    val captchaResults = ResultRegistry(RegistrationPresenter::class.java.name)
    private var captchaToken: String? = null
    private var retry: (() -> Unit)? = null
    private val captchaKey = captchaResults.registerListener(null) { _, bundle ->
        bundle.classLoader = CaptchaState::class.java.classLoader
        val state = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        if (state is CaptchaState.Token) {
            captchaToken = state.token
            retry?.invoke()
        }
    }

    companion object {
        /**
         * A null presenter throws here because of !!. Returns null when the config has no features
         * or no first screen URL.
         */
        suspend fun loadFirstScreenUrl(presenter: RegistrationPresenter?): String? {
            return presenter!!.appConfigRepository.getAppConfig().features?.firstScreenUrl
        }
}}
