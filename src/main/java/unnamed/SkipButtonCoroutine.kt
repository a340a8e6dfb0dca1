/*
 * Calling it runs the splash presenter's handleSkip.
 */
package unnamed

import ru.syredex.android.splash.SplashPresenter

class SkipButtonCoroutine(private val presenter: SplashPresenter) {

    suspend operator fun invoke() {
        presenter.handleSkip()
    }
}
