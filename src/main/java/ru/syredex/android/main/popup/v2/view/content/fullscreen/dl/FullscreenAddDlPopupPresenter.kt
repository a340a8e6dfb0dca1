package ru.syredex.android.main.popup.v2.view.content.fullscreen.dl

import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.webview.captcha.CaptchaState
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import unnamed.ContextOffersRepository
import unnamed.DispatcherProvider
import unnamed.DocumentRepository2
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.OnAddClickContinuation
import unnamed.ReloadableView
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.WidgetSyncModel

class FullscreenAddDlPopupPresenter(
    dispatcherProvider: DispatcherProvider,
    private val router: EventTracker,
    private val eventTracker: DocumentRepository2?,
    private val dataSource: FineSyncModel,
    private val resourceProvider: WidgetSyncModel,
    private val dialogFactory: ContextOffersRepository
) : BaseCoroutinePresenter<ReloadableView>(dispatcherProvider), ReviewListenerRegistry {

    private val stateDelegate = ResultRegistry(FullscreenAddDlPopupPresenter::class.java.name)
    /**
     * Every result delivered through this registry lands here; it only acts when the bundle holds
     * a readable CaptchaState.
     */
    private val resultRegistration = stateDelegate.registerListener(null) { _, rawResult ->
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
                resultValue = captchaState.token

                presenterScope.launch(block = OnAddClickContinuation(this@FullscreenAddDlPopupPresenter, null))
            }
        }
    }

    /**
     * The tag is ignored, so every listener registers under a null tag.
     */
    override fun registerListener(tag: String?, action: (ResultContext, Bundle) -> Unit) =
        stateDelegate.registerListener(null, action)

    override fun getItems() = stateDelegate.items

    override fun saveState(bundle: Bundle, str: String) {
        stateDelegate.saveState(bundle, str)
    }


    var pendingTitle: String? = null
    var pendingTag: String? = null
    var resultValue: String? = null
    var pendingUrl: String? = null

    override fun onFirstViewAttach() {
        // Tracks only when pendingUrl was set before the first attach, and only once per
        // presenter.
        pendingUrl?.let { router.trackEventByName(it) }
    }

}
