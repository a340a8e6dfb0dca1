/*
 * Turns off car notifications from a sheet, either for the one selectedCar or for every car in
 * notifiedCars. Both paths run through disable, which sends the car list to the interactor. On
 * success it runs the matching view command, and on failure it shows the error sheet.
 */
package ru.syredex.android.feed.osagonotifications.dialogs.info

import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.mvp.BasePresenter.CompletableUseCase
import unnamed.Analytics
import unnamed.DisableNotificationsView
import unnamed.EventTracker

class DisableNotificationsPresenter(
    private val interactor: CompletableUseCase<List<String>>,
    private val analytics: Analytics,
    private val router: EventTracker,
) : BasePresenter<DisableNotificationsView>() {
    /**
     * Must be set before the first attach and before setDisableNotificationListener; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var selectedCar: String
    var notifiedCars: List<String>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSelectedCar(selectedCar)
    }

    /** Turns off the notifications of the selected car; the next sheet shows it. */
    fun setDisableNotificationListener() {
        router.track(2131952187)
        disable(listOf(selectedCar)) { viewState.showDisabledNotificationsForSelectedCar(selectedCar) }
    }

    /** Turns off the notifications of every notified car; the next sheet lists them. */
    fun setNotificationsDisabledWarningConfirmation() {
        // A null notifiedCars becomes an empty list, so the interactor is still called, with no
        // cars.
        val cars = notifiedCars.orEmpty()
        disable(cars) { viewState.showDisabledNotificationsForAllCars(cars) }
    }

    /**
     * Shared by both actions; the caller's onDone runs only when the interactor finishes.
     */
    private fun disable(cars: List<String>, onDone: () -> Unit) {
        interactor.observeAndTrack(cars) {
            dismissOnError = false
            onFinish = onDone
            onError = { viewState.showError() }
        }
    }

}
