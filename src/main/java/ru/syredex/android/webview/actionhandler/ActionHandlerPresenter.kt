/*
 * Routes action strings that come from the page. The bridge sends each action it supports as a
 * request that carries the result listener, and the close action closes the router. Results come
 * back to the listener as a Bundle. They are read into a scanner result, turned into a message on
 * uiContext, and passed to the view as a bridge call.
 */
package ru.syredex.android.webview.actionhandler

import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.webview.WebViewFeaturePresenter
import com.squareup.moshi.Moshi
import unnamed.ActionHandlerView
import unnamed.DispatcherProvider
import unnamed.FlutterBridge
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.ScanResultMessageCoroutine
import unnamed.UinInfo as ScannerResult
import unnamed.Analytics

class ActionHandlerPresenter(
    dispatcherProvider: DispatcherProvider,
    val router: Analytics,
    val scanner: Moshi,
    val actionRegistry: FlutterBridge,
) : BaseCoroutinePresenter<ActionHandlerView>(dispatcherProvider),
    ReviewListenerRegistry by (ResultRegistry(ActionHandlerPresenter::class.java.name)) {

    /**
     * Set by the first close action, so later close actions do nothing.
     */
    var closeHandled = false

    val resultLauncher = registerListener { _, result ->
        val data: ScannerResult? = try {
            // The class loader is set before reading so that the parcelable class can be resolved.
            result.classLoader = ScannerResult::class.java.classLoader
            BundleCompat.getParcelable(result, "KEY_DATA", ScannerResult::class.java)
        } catch (ignored: BadParcelableException) {
            // A malformed parcel gives null, and null is still passed on to the message coroutine.
            null
        }
        presenterScope.launch {
            viewState.showToast(
                WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(
                    withContext(uiContext) {
                        ScanResultMessageCoroutine(this@ActionHandlerPresenter, data).run()
                    }
                )
            )
        }
    }

    fun onNewAction(action: String) {
        presenterScope.launch {
            // Supported actions are checked first, and unsupported actions other than close are
            // ignored.
            if (actionRegistry.isSupported(action)) {
                actionRegistry.sendRequest(action, resultLauncher)
            } else if(action == "syredex://action/close") {
                // the screen is closed only once
                if(closeHandled) return@launch
                closeHandled = true
                router.close()
            }
        }
    }
}
