/*
 * Presenter for the notification settings screen, where the user sees and edits the saved email
 * and phone and opens push settings. Every attachView reloads settings in presenterScope and
 * caches email and phone for the edit dialogs. saveEmail and savePhone validate first, then
 * dismiss the dialog and save in a coroutine, updating both the cache and the view on success. Any
 * load or save failure is shown through showNotification as a bundle. The screen's
 * NotificationSettingsState lives in stateHolder and is exposed through args, restoreState and
 * saveState.
 */
package ru.syredex.android.settings.notification

import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.NotificationHelper
import unnamed.NotificationSettingsState
import unnamed.Result2
import unnamed.ResultTransformer
import unnamed.SettingsNotificationView
import unnamed.SettingsRepository

class SettingsNotificationPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val notificationHelper: NotificationHelper,
    private val settingsRepository: SettingsRepository,
    private val resultTransformer: ResultTransformer,
    private val eventTracker: EventTracker,
    private val errorReporter: ErrorReporter,
    private val navigator: Analytics
) : BaseCoroutineWithRxPresenter<SettingsNotificationView>(dispatcherProvider),
    ArgsHolder<NotificationSettingsState> {

    val stateHolder = ArgsHolder2<NotificationSettingsState>()

    /**
     * This runs on every attach rather than only the first, so the settings load and the opened
     * event repeat each time a view attaches.
     */
    override fun attachView(view: SettingsNotificationView) {
        super.attachView(view)

        presenterScope.launch {
            viewState.showLoading()

            when (val response = settingsRepository.loadSettings()) {
                is Result2.Success -> {
                    val data = response.value
                    // The raw values are cached so the dialogs open prefilled; phone is kept as
                    // digits and formatted only for display.
                    email = data.email
                    phone = data.phone

                    viewState.showPhone(formatPhone(data.phone))
                    viewState.showEmail(data.email.orEmpty())
                    // The push entry is offered while email subscription or push is on.
                    viewState.setNotificationVisible(data.isEmailSubscriptionEnabled || notificationHelper.isSubscribed())
                }

                is Result2.Failure -> viewState.showNotification(AppUtils.errorToBundle(response.error))
            }

            // Runs after either branch, so loading also ends when the request fails.
            viewState.hideLoading()
        }

        eventTracker.sendEvent(R.string.events_user_notification_settings_opened)
    }

    /** The saved values; null until loaded (the dialogs then open as "add"). */
    private var email: String? = null
    private var phone: String? = null

    fun onEmailClick() = viewState.showEmailDialog(email)

    fun onPhoneClick() = viewState.showPhoneDialog(phone?.let { formatPhone(it) })

    fun onNotificationClick() = viewState.openPushDetails()

    /**
     * Clears the field error as soon as the user types again.
     */
    fun onInputTextChanged() = viewState.showInputError(null)

    /**
     * A blank or valid email is saved; anything else shows an error and keeps the dialog open.
     */
    fun saveEmail(text: String) {
        if (text.isNotBlank() && !AppUtils.isValidEmail(text)) {
            viewState.showInputError(app.getString(R.string.error_invalid_email))
            return
        }
        // The dialog is closed before the request, so server failures show as a notification
        // rather than as an input error.
        viewState.dismissDialog()
        viewState.hideKeyboard()
        presenterScope.launch {
            viewState.showLoading()
            // Blank text is sent unchanged, and on success the cached email becomes whatever value
            // comes back.
            when (val response = resultTransformer.mapResult(text)) {
                is Result2.Success -> {
                    email = response.value
                    viewState.showEmail(response.value)
                }
                is Result2.Failure -> viewState.showNotification(AppUtils.errorToBundle(response.error))
            }
            viewState.hideLoading()
        }
    }

    /**
     * Only the digits are saved. Empty input clears the number; one to ten digits are rejected.
     */
    fun savePhone(text: String) {
        // Everything but digits is stripped. For example, "+7 (912) 345-67-89" gives
        // "79123456789", 11 digits, which passes, while "12-34" gives 4 digits and is rejected.
        // Twelve or more digits also pass this check.
        val digits = text.replace(Regex("[^\\d]"), "")
        if (digits.length in 1..10) {
            viewState.showInputError(app.getString(R.string.error_invalid_phone_number))
            return
        }
        viewState.dismissDialog()
        viewState.hideKeyboard()
        presenterScope.launch {
            viewState.showLoading()
            when (val response = settingsRepository.savePhone(digits)) {
                is Result2.Success -> {
                    phone = response.value
                    viewState.showPhone(formatPhone(response.value))
                }
                is Result2.Failure -> viewState.showNotification(AppUtils.errorToBundle(response.error))
            }
            viewState.hideLoading()
        }
    }

    /**
     * Reads and writes go straight to stateHolder's args, so restoreState, saveState and args all
     * share one value.
     */
    override var args: NotificationSettingsState by stateHolder::args

    fun restoreState(state: NotificationSettingsState) {
        stateHolder.args = state
    }

    fun saveState(): NotificationSettingsState = stateHolder.args

    // Formats an 11-digit number as "+7 (XXX) XXX XX XX"; missing or shorter numbers give an empty string.
    private fun formatPhone(phone: String?) =
        phone
            ?.takeIf { it.length >= 11 }
            ?.let { value ->
                val part1 = value.slice(1..3)
                // For "79123456789" the parts are "912", "345", "67" and "89", giving "+7 (912)
                // 345 67 89". The leading digit is never shown and anything past the eleventh
                // digit is ignored.
                val part2 = value.slice(4..6)
                val part3 = value.slice(7..8)
                val part4 = value.slice(9..10)

                "+7 ($part1) $part2 $part3 $part4"
            }
            .orEmpty()

}
