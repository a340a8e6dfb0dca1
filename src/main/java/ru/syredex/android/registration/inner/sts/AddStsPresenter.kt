/*
 * Drives the STS entry screen through an AddStsView. readArguments copies the screen's arguments
 * into fields, and the first view attach uses them to log a welcome event, set the title and digit
 * keyboard, hand the GRZ to the host and maybe start a remind flow. That flow subscribes to
 * AddGrzModel results and passes a successful vehicle id to FinesCountWithoutStsUseCase. The count
 * is shown as inline info and kept for a later dialog. Fragment actions (accept, back, later,
 * about, refresh) map to view commands and analytics events. readArguments must run before the
 * first attach, since the attach reads the fields it sets.
 */
package ru.syredex.android.registration.inner.sts

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import unnamed.FeatureToggles as FeatureManager
import unnamed.Preferences as PreferencesManager
import unnamed.EventTracker as AnalyticsManager

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AppUtils
import ru.syredex.android.common.utils.FlavorProvider
import ru.syredex.android.registration.domain.AddGrzModel
import ru.syredex.android.registration.inner.sts.count.FinesCountWithoutStsUseCase
import ru.syredex.android.registration.inner.sts.count.FinesCountWithoutStsUseCase.FinesCount

class AddStsPresenter(
    private val analyticsManager: AnalyticsManager,
    private val addGrzModel: AddGrzModel,
    private val preferencesManager: PreferencesManager,
    private val flavorProvider: FlavorProvider,
    private val featureManager: FeatureManager,
    private val finesCountWithoutStsUseCase: FinesCountWithoutStsUseCase
) : BasePresenter<AddStsView>() {

    /**
     * These defaults hold only until readArguments overwrites them. The flags decide analytics
     * logging, the GRZ hand-off and the remind check.
     */
    private var isRegistration: Boolean = true
    private var isOrganization: Boolean = false

    private var grz: String = ""
    private var screenType: BaseAddStsFragment.ScreenType = BaseAddStsFragment.ScreenType.DEFAULT

    private var showGrz: Boolean = false
    /**
     * Last count delivered by the use case. It stays null until a fetch succeeds, and while it is
     * null onCountRefresh does nothing.
     */
    private var lastFinesCount: FinesCount? = null

    override fun onFirstViewAttach() {
        analyticsManager.logEvent(R.string.event_welcome_add_sts)

        updateTitle()
        setDigitsKeyboard()

        // In the GRZ flavor the GRZ is not forwarded to the host; readArguments relabels the
        // accept button for that flavor instead.
        if (!flavorProvider.isGrzFlavor()) {
            showGrzButton()
        }

        checkRemindRequest()
    }

    fun readArguments(bundle: Bundle?) {
        // With a null bundle each field keeps the shown default: registration on, organization and
        // GRZ title off, empty GRZ, DEFAULT screen type.
        isRegistration = bundle?.getBoolean("argument_is_registration") ?: true
        isOrganization = bundle?.getBoolean("argument_is_organization") ?: false
        showGrz = bundle?.getBoolean("argument_is_show_grz") ?: false
        grz = bundle?.getString("argument_grz").orEmpty()
        screenType = bundle?.getParcelable<BaseAddStsFragment.ScreenType>("argument_screen_type")
            ?: BaseAddStsFragment.ScreenType.DEFAULT

        if (flavorProvider.isGrzFlavor()) {
            viewState.setAcceptButtonText(R.string.registration_grz_button)
        }
    }

    private fun setDigitsKeyboard() {
        viewState.setKeyboard(R.xml.keyboard_digits)
    }

    private fun updateTitle() {
        if (showGrz) {
            viewState.setToolbarTitle(grz)
        }
    }

    private fun showGrzButton() {
        if (isRegistration) {
            viewState.setGrz(grz)
        }
    }

    private fun checkRemindRequest() {
        // All four must hold: registration mode, the stored flag that a remind request was sent,
        // feature 274 enabled, and the SECOND screen type. For example, a FIRST or DEFAULT screen
        // never subscribes to the model.
        if (isRegistration &&
            preferencesManager.getBoolean("pref_add_sts_remind_request_has_been_sent") &&
            featureManager.isEnabled(274) &&
            screenType == BaseAddStsFragment.ScreenType.SECOND
        ) {
            requestRemind()
        }
    }

    /**
     * The registration event is logged before the length check, so attempts with an invalid length
     * are counted too.
     */
    fun onStsAccepted(sts: String, isSuccessfulLength: Boolean) {
        if (isRegistration) {
            logAddStsEvent()
        }

        if (isSuccessfulLength) {
            viewState.openNextScreen(sts, grz, isOrganization)
        } else {
            viewState.showStsError()
        }
    }

    fun onBackClick() {
        viewState.closeScreen()
    }

    fun onCountRefresh() {
        lastFinesCount?.let {
            showFinesCount(it)
        }
    }

    fun onAboutClick() {
        viewState.showAboutDialog()
    }

    fun onFocusRequested() {
        viewState.focusSts()
    }

    fun onLaterClick() {
        logLaterClickEvent()

        viewState.showRemindDialog()
    }

    private fun fetchFinesCount(vehicleId: Long) {
        // The request runs without a progress indicator and without dismissing on error, and a
        // failure is only logged.
        finesCountWithoutStsUseCase.requestAndTrack(vehicleId) {
            showProgress = false

            dismissOnError = false
            // Caching the count lets onCountRefresh reopen the full dialog later without another
            // request.
            onSuccess = { finesCount ->
                lastFinesCount = finesCount
                val counterTitle = finesCount.counterTitle
                val counterSubtitle = finesCount.counterSubtitle

                viewState.showCountInfo(counterTitle, counterSubtitle)
            }

            configureError(cancelOnDestroy = false) {
                AppUtils.logError(it)
            }
        }
    }

    private fun showFinesCount(finesCount: FinesCount) {
        val count = finesCount.count
        val title = finesCount.title
        val subtitle = finesCount.subtitle

        viewState.showFinesCountDialog(count, title, subtitle)
    }

    private fun logAddStsEvent() {
        analyticsManager.logEvent(R.string.event_registration_add_sts)
    }

    private fun logLaterClickEvent() {
        analyticsManager.logEvent(R.string.event_registration_add_sts_later_click)
    }

    private fun requestRemind() {
        // Work subscribes on the io scheduler and delivers on the main thread, so the view
        // commands in onNext run on the UI thread. The disposable is kept in the presenter's
        // disposables.
        disposables.add(addGrzModel.observeResult()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<AddGrzModel.Result>() {
                override fun onNext(result: AddGrzModel.Result) {
                    // Only Success carries a vehicle id, so other results are ignored. Each
                    // Success starts a new count request.
                    if (result is AddGrzModel.Result.Success) {
                        fetchFinesCount(result.vehicleId)
                    }
                }

                override fun onError(e: Throwable) {
                    AppUtils.logError(e)
                }

                override fun onComplete() {}

                override fun onStart() {}
            }))
    }
}
