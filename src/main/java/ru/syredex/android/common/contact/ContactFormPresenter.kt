package ru.syredex.android.common.contact

import android.content.res.Resources
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureView
import unnamed.Result2
import unnamed.ResultTransformer
import unnamed.SaveContactFormCoroutine
import unnamed.SettingsRepository
import unnamed.WidgetSyncModel
import unnamed.applySchedulers
import unnamed.isValidEmail

class ContactFormPresenter(
    dispatchers: DispatcherProvider,

    val resources: Resources,
    val router: EventTracker,
    val dataSource: Analytics,

    private val contactRepository: SettingsRepository,

    val analytics: EventTracker,

    val phoneValidator: ResultTransformer,
    widgetSyncModel: WidgetSyncModel,
    val emailValidator: SettingsRepository

) : BaseCoroutineWithRxPresenter<FeatureView>(dispatchers) {

    var isPhoneFilled: Boolean = false
    var isEmailFilled: Boolean = false
    private var showPhoneError: Boolean = false
    private var showEmailError: Boolean = false

    private val isEmailMode: Boolean = true

    /**
     * The view starts disabled while contact data is loading.
     */
    override fun onFirstViewAttach() {
        viewState.setSaveButtonEnableState(false)

        // Load the contact data in a coroutine and hand it to the view on the main thread
        val disposable = rxSingle(EmptyCoroutineContext) { contactRepository.loadSettings() }
            .applySchedulers()
            .subscribe({ contactInfo -> (contactInfo as? Result2.Success)?.value?.let { viewState.setContactFields(it.email, it.phone) } }, { })
        // Added to disposables so that disposing it also disposes this subscription.
        disposables.add(disposable)

        // Both fields start as valid, so any error mark is cleared. Because showPhoneError and
        // showEmailError start false, a later invalid result stays silent until they are set.
        updatePhoneError(isValid = true)
        updateEmailError(isValid = true)

        // isEmailMode is fixed at true, so the first resource id is the one that gets sent.
        val tab = if (isEmailMode) {
            2131951930
        } else {
            2131951929
        }
        val tabName = resources.getString(2131951928)
        val tabParams = mapOf(tabName to resources.getString(tab))
        // The payload is a single pair of strings, a key and a value, both read from resources for
        // the current configuration.
        router.sendEvent(tabParams, 2131951927)
    }

    // A valid field clears its error; an invalid one shows it only once errors are enabled
    fun updatePhoneError(isValid: Boolean) {
        if (isValid) {
            viewState.setPhoneDescription(2131951809, false)
        } else if (showPhoneError) {
            viewState.setPhoneDescription(2131951810, true)
        }
    }

    /**
     * Follows the same rule as the phone field, on the email field (setEmailDescription).
     */
    fun updateEmailError(isValid: Boolean) {
        if (isValid) {
            viewState.setEmailDescription(2131951812, false)
        } else if (showEmailError) {
            viewState.setEmailDescription(2131951813, true)
        }
    }

    private var phoneText: String = ""
    private var emailText: String = ""
    private var nameText: String = ""
    private var messageText: String = ""

    private var isPhoneValid: Boolean = true
    private var isEmailValid: Boolean = true

    /** An empty field counts as valid (it is not sent); the button is on while one field is filled and both are valid. */
    fun onEmailChanged(text: String) {
        emailText = text.trim()
        isEmailFilled = emailText.isNotEmpty()
        isEmailValid = !isEmailFilled || emailText.isValidEmail
        updateEmailError(isEmailValid)
        updateButton()
    }

    /** The phone as the mask "+7 ([000]) [000] [00] [00]" writes it: 11 digits. */
    fun onPhoneChanged(text: String) {
        phoneText = text
        val digits = text.count { it.isDigit() }
        isPhoneFilled = digits > 0
        isPhoneValid = !isPhoneFilled || digits == 11
        updatePhoneError(isPhoneValid)
        updateButton()
    }

    private fun updateButton() = viewState.setSaveButtonEnableState((isEmailFilled || isPhoneFilled) && isEmailValid && isPhoneValid)

    /** Submit: the errors show from now on; valid fields are saved (SaveContactFormCoroutine). */
    fun onSubmitClick() {
        showPhoneError = true
        showEmailError = true
        updatePhoneError(isPhoneValid)
        updateEmailError(isEmailValid)
        if (!isPhoneValid || !isEmailValid) return
        presenterScope.launch { SaveContactFormCoroutine(phoneText, this@ContactFormPresenter, emailText)(this) }
    }
}
