/*
 * Drives the car price offer screen. On the first view attach it reports to the server that the
 * offer was shown and logs an analytics event. openCarPrice asks the server for a URL. The
 * anonymous subscriber turns a failure into a message, which is the server's own text for
 * InternalServerException and the connection error string otherwise. A usable URL is sent to the
 * view, and an empty URL or one no app can open shows the unknown error.
 */
package ru.syredex.android.offer.carprice

import android.content.ActivityNotFoundException
import android.content.Context

import e.a.b0.a
import e.a.b0.c_2

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.ApiService
import ru.syredex.android.common.network.InternalServerException
import unnamed.EventTracker as AnalyticsManager

class CarPricePresenter(
    private val context: Context,
    private val apiService: ApiService,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CarPriceView>() {

    /**
     * Moxy calls onFirstViewAttach once for each presenter instance, so the show report and its
     * event are not repeated when the view is recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Both overrides of ErrorIgnoringSubscriber do nothing, so neither success nor failure of
        // this report ever reaches the view.
        subscribeCompletable(apiService.carPriceShown().u(), ErrorIgnoringSubscriber())

        analyticsManager.logEvent(R.string.event_carprice_offer_show)
    }

    fun openCarPrice() {
        subscribeSingle(apiService.getCarPriceUrl().r { it.url },
            object : c_2<String>() {

                override fun a(e: Throwable) {
                    val message = if (e is InternalServerException) {
                        e.error.message
                    } else {
                        context.getString(R.string.error_connection)
                    }

                    // A server error whose message is null shows nothing at all.
                    if (message != null) {
                        viewState.showMessage(message)
                    }
                }

                override fun onSuccess(url: String) {
                    // An empty URL is treated like a failure and shows the unknown error instead
                    // of launching an intent.
                    if (url.isNotEmpty()) {
                        try {
                            viewState.openUrl(url)
                        } catch (ex: ActivityNotFoundException) {
                            viewState.showMessage(context.getString(R.string.error_unknown))
                        }
                    } else {
                        viewState.showMessage(context.getString(R.string.error_unknown))
                    }
                }
            }
        )

        // This event is logged right after the subscription starts, so a click is counted even
        // when the request later fails.
        analyticsManager.logEvent(R.string.event_carprice_offer_click)
    }

    private class ErrorIgnoringSubscriber : a() {
        override fun a(e: Throwable) = Unit
        override fun b() = Unit
    }
}
