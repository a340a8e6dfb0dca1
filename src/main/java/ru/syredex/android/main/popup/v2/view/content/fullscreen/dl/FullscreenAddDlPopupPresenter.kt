package ru.syredex.android.main.popup.v2.view.content.fullscreen.dl

import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.webview.captcha.CaptchaState
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import unnamed.AppUtils
import unnamed.ContextOffersRepository
import unnamed.DispatcherProvider
import unnamed.DocumentRepository2
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.ReloadableView
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.ReviewListenerRegistry
import unnamed.WidgetSyncModel

class FullscreenAddDlPopupPresenter(
    dispatcherProvider: DispatcherProvider,
    val router: EventTracker,
    private val documentRepository: DocumentRepository2?,
    private val fineSyncModel: FineSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val contextOffersRepository: ContextOffersRepository
) : BaseCoroutinePresenter<ReloadableView>(dispatcherProvider), ReviewListenerRegistry {

    private val resultRegistry = ResultRegistry(FullscreenAddDlPopupPresenter::class.java.name)
    /**
     * Every result delivered through this registry lands here; it only acts when the bundle holds
     * a readable CaptchaState.
     */
    private val resultRegistration = resultRegistry.registerListener(null) { _, rawResult ->
        // A malformed parcel in the result is treated as no result
        val captchaState = try {
            // Set the class loader first so the bundle can unparcel CaptchaState; a parcel that
            // still can't be read is caught below and treated as null.
            rawResult.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(rawResult, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Only a Token continues the add flow; any other state or a missing value is ignored.
        if (captchaState is CaptchaState.Token) {
            presenterScope.launch {
                // The token is stored before the continuation is launched, inside the same
                // coroutine.
                captchaToken = captchaState.token

                presenterScope.launch { addDl() }
            }
        }
    }

    /**
     * The tag is ignored, so every listener registers under a null tag.
     */
    override fun registerListener(tag: String?, action: (ResultContext, Bundle) -> Unit) =
        resultRegistry.registerListener(null, action)

    override fun getItems() = resultRegistry.items

    override fun saveState(bundle: Bundle, requestKey: String) {
        resultRegistry.saveState(bundle, requestKey)
    }


    /** The event reported when the popup is closed (the factory's "argument_event_on_close"). */
    var closeEvent: String? = null
    /** The licence number the popup adds (the factory's "argument_number"). */
    var licenceNumber: String? = null
    var captchaToken: String? = null
    /** The event reported when the popup is first shown (the factory's "argument_event_on_show"). */
    var showEvent: String? = null

    fun onAddClick() {
        presenterScope.launch { addDl() }
    }

    /**
     * Adds the licence (with the captcha token once the server asked for one); a captcha request
     * opens the captcha page, whose token comes back to resultRegistration.
     */
    private suspend fun addDl() {
        val repository = documentRepository ?: return
        viewState.showLoading()
        val requestResult = repository.performRequest(DocumentRepository2.Params(licenceNumber.orEmpty(), captchaToken))
        viewState.hideLoading()
        when (requestResult) {
            is unnamed.Result.Success -> {
                // Cached fines and widgets are refreshed before the success view closes the popup.
                fineSyncModel.refresh(true)
                widgetSyncModel.refreshIfNotLoading(true)
                viewState.reloadData()
                viewState.close()
            }
            is unnamed.Result.Failure -> when (val error = requestResult.error) {
                is VerificationResult -> viewState.showMessage(UrlArgs(error.url), resultRegistration.key)
                else -> viewState.showError(AppUtils.errorToBundle(error))
            }
        }
    }

    override fun onFirstViewAttach() {
        // Tracks only when showEvent was set before the first attach, and only once per
        // presenter.
        showEvent?.let { router.trackEventByName(it) }
    }

}
