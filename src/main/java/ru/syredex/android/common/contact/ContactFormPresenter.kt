package ru.syredex.android.common.contact

import android.content.res.Resources
import kotlin.coroutines.EmptyCoroutineContext
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.Account
import unnamed.Analytics
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureView
import unnamed.SettingsDataSource
import unnamed.User
import unnamed.Widget
import unnamed.WidgetSyncModel
import unnamed.applySchedulers
import unnamed.rxSingle

class ContactFormPresenter(
    dispatchers: DispatcherProvider,

    private val resources: Resources,
    private val router: EventTracker,
    private val dataSource: Analytics,

    private val contactRepository: SettingsDataSource,

    private val analytics: User?,

    private val phoneValidator: Account?,
    widgetSyncModel: WidgetSyncModel,
    private val emailValidator: Widget

) : BaseCoroutineWithRxPresenter<FeatureView>(dispatchers) {

    private var isPhoneFilled: Boolean = false
    private var isEmailFilled: Boolean = false
    private var showPhoneError: Boolean = false
    private var showEmailError: Boolean = false

    private val isEmailMode: Boolean = true

    /**
     * The view starts disabled while contact data is loading.
     */
    override fun onFirstViewAttach() {
        viewState.setEnabled(false)

        // Load the contact data in a coroutine and hand it to the view on the main thread
        val disposable = rxSingle(EmptyCoroutineContext) { contactRepository.getContactInfo() }
            .applySchedulers()
            .subscribe({ contactInfo -> viewState.showContactInfo(contactInfo) }, { })
        // Added to compositeDisposable so that disposing it also disposes this subscription.
        compositeDisposable.add(disposable)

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
            viewState.setItemChecked(2131951809, false)
        } else if (showPhoneError) {
            viewState.setItemChecked(2131951810, true)
        }
    }

    /**
     * Follows the same rule as the phone field, but uses setItemState.
     */
    fun updateEmailError(isValid: Boolean) {
        if (isValid) {
            viewState.setItemState(2131951812, false)
        } else if (showEmailError) {
            viewState.setItemState(2131951813, true)
        }
    }

    private var phoneText: String = ""
    private var emailText: String = ""
    private var nameText: String = ""
    private var messageText: String = ""

    private var isPhoneValid: Boolean = true
    private var isEmailValid: Boolean = true

}
