package ru.syredex.android.profile.sts

import android.os.Bundle
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.PresenterSingleObserver
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.profile.entities.Transport
import unnamed.AddOnlyStsView
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.StsRepository
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle

internal class AddOnlyStsPresenter(
    val navigator: Analytics,
    val notifier: PushNotifier,
    val notificationFactory: NotificationModel,
    val toaster: EventTracker,
    val repository: StsRepository,
) : BasePresenter<AddOnlyStsView>() {

    /**
     * The activity's extras: the transport ("argument_transport_id") and the push the screen was
     * opened from, if any.
     */
    lateinit var args: Bundle

    private val transportId: Long
        get() = args.getLong("argument_transport_id", -1L)

    /** Must run before the first attach. */
    fun initialize(extras: Bundle) {
        args = extras
    }

    override fun onFirstViewAttach() {
        handleNotificationBundle(
            args,
            notificationFactory,
            notifier
        )

        applySourceFromIntent(args, toaster)

        val source = repository.load(transportId)

        BasePresenter.CallbackConfig<Transport> { viewState }.apply {
            dismissOnError = true
            // A transport with an STS shows it; one without asks for the STS number.
            onSuccess = { transport ->
                val sts = transport.sts
                if (sts != null) {
                    viewState.showStsProfile(transport.id, sts.id)
                } else {
                    viewState.showAddSts(transport.id, transport.plateText)
                }
            }
        }.let { config ->
            // The subscription is disposed along with the presenter's other subscriptions.
            subscribe(source, PresenterSingleObserver(config))
        }
    }

    /**
     * Adds the entered STS number to the transport, then shows the new STS.
     */
    fun submit(sts: String) {
        BasePresenter.CallbackConfig<Sts> { viewState }.apply {
            onSuccess = { added -> viewState.showStsProfile(added.transportId, added.id) }
        }.let { config ->
            subscribe(repository.addSts(transportId, sts), PresenterSingleObserver(config))
        }
    }
}
