package ru.syredex.android.registration.inner.car.sts.remind

import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import unnamed.ApiException
import unnamed.ConnectionException
import unnamed.DispatcherProvider
import unnamed.EntityLookupAdapter
import unnamed.FeedbackView
import unnamed.EventTracker as AnalyticsManager
import unnamed.PaymentStateHolder
import unnamed.PreferenceStore2
import unnamed.RemindResultListener
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.TransportInfoUseCase

class AddStsRemindBottomPresenter(
    dispatcherProvider: DispatcherProvider,
    private val app: App,
    private val session: PaymentStateHolder,
    private val messenger: AnalyticsManager,
    private val storage: PreferenceStore2,
    private val parser: TransportInfoUseCase,
    private val intentHelper: EntityLookupAdapter
) : BaseCoroutineWithRxPresenter<FeedbackView>(dispatcherProvider),
    ReviewListenerRegistry by ResultRegistry(AddStsRemindBottomPresenter::class.java.name) {

    var phoneNumber: String? = null

    /**
     * Results registered here are delivered to RemindResultListener, which is given this
     * presenter.
     */
    private val bundleStore = registerListener(listener = RemindResultListener(this))

    /**
     * Network-level failures map to the connection message: unknown host, refused connection,
     * ConnectionException and TLS errors. An ApiException uses the server's description, falling
     * back to the generic notice when it is null. Anything else gets the known-error text.
     */
    fun getErrorMessage(e: Throwable): String = when (e) {
        is UnknownHostException, is ConnectException, is ConnectionException, is SSLException
        -> app.getString(R.string.dialog_message_connection_error)

        is ApiException -> e.error.description ?: app.getString(R.string.notice_error)
        else -> app.getString(R.string.notice_known_error)
    }

}
