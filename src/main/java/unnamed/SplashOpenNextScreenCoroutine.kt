package unnamed

import ru.syredex.android.registration.welcome.WelcomeFragment
import ru.syredex.android.splash.SplashPresenter

suspend fun splashOpenNextScreen(presenter: SplashPresenter) {
    // Welcome screen while toggle 305 is on and it was not shown yet, otherwise a new main root
    val wasShownWelcome = presenter.preferenceStore.prefs.getBoolean("pref_was_shown_welcome", false)
    val isEnabled = presenter.featureToggles.isEnabled(305)
    // A missing welcome preference reads as false, so the welcome opens once the toggle is on.
    if (isEnabled && !wasShownWelcome) {
        presenter.navigator.router.openWelcome(WelcomeFragment.Mode.TAXES)
    } else {
        // The navigator is cleared first so the main flow starts from an empty back stack.
        presenter.navigator.clear()
        presenter.navigator.router.newRootScreen(MainFlowScreen(null, null, null, 17))
    }

    // Runs after either branch, so loading shows on both paths.
    presenter.viewState.setLoading(true)
}
