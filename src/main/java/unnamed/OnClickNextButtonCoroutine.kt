/*
 * Lets the splash presenter's next-button handler be invoked as a suspending function.
 */
package unnamed

import ru.syredex.android.splash.SplashPresenter

class OnClickNextButtonCoroutine (private val splash: SplashPresenter) {

    suspend operator fun invoke() {
        splash.handleNextButtonClick()
    }
}
