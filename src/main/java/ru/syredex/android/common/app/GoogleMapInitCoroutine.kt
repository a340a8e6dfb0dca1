/*
 * Initialises Google Maps, but only when the checker reports the service as available. The first
 * attempt runs on the io dispatcher. If it fails with the one IllegalStateException that demands
 * the main thread, it is retried after withContext returns, on the caller's dispatcher, which is
 * Main when App launches it. Any other failure, in either attempt, goes to the error reporter.
 */
package ru.syredex.android.common.app

import kotlinx.coroutines.withContext
import unnamed.AppUtils
import com.google.android.gms.maps.MapsInitializer

internal class GoogleMapInitCoroutine (
    private val app: App,
) {
    suspend fun run() {
        // Set inside the io block and read after it, so the retry happens outside the io context.
        var mapServiceMissing = false
        val dispatcher = App.appComponent.dispatcherProvider().io()
        withContext(dispatcher) {
            // Check if Google Map Service is available
            if (isMapServiceAvailable()) {
                try {
                    initMapService()
                } catch (e: Exception) {
                    val numberFormat = AppUtils.numberFormat
                    if (isIllegalStateException(e)) {
                        mapServiceMissing = true
                    } else {
                        App.appComponent.errorReporter().report(e, true)
                    }
                }
            }
        }
        // Map Service initialization has to take place on the UI thread
        if (mapServiceMissing) {
            try {
                initMapService()
            } catch (e: Exception) {
                App.appComponent.errorReporter().report(e, true)
            }
        }
    }

    private fun isMapServiceAvailable(): Boolean {
        return App.appComponent.googleMapCheckerProvider.get().isAvailable()
    }

    private fun initMapService() {
        MapsInitializer.initialize(app)
    }

    private fun isIllegalStateException(e: Exception): Boolean {
        // The exception is matched by exact message, so any other IllegalStateException is
        // reported rather than retried.
        return e is IllegalStateException &&
                e.message == "Method addObserver must be called on the main thread"
    }

}
