/*
 * Chooses where the app goes from the splash screen, taking the first case that applies:
 * authorization, onboarding, a deep link, the main screen when toggle 10002 is on and the main
 * screen was opened before, and otherwise the welcome screen. After that it marks the launch on
 * the io dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.splash.SplashPresenter

class SplashNoDataContinuation(private val presenter: SplashPresenter) {
    suspend fun CoroutineScope.handleNoData() {
        with(presenter) {
            val interactor = launchInteractor
            if (interactor.isAuthorizationRequired()) {
                authorize()
            } else if (interactor.isOnboardingRequired()) {
                presenterScope.launch { showOnboarding() }
            } else if (hasDeepLink()) {
                openDeepLink()
            } else if (featureToggles.isEnabled(10002) &&
                preferences.prefs.getBoolean("pref_main_screen_was_open", false)
            ) {
                runWithView { openMainScreen() }
            } else {
                presenterScope.launch { openWelcomeScreen() }
            }
            // Onboarding and the welcome screen run in launched coroutines that are not awaited,
            // so this call does not wait for them.
            withContext(interactor.dispatchers.io()) { interactor.markLaunched() }
        }
    }
}
