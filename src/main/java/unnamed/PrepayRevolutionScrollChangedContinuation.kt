/*
 * Suspending wrapper that passes a scroll offset to handleScrollChanged.
 */
package unnamed

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter

suspend fun PrepayRevolutionPresenter.prepayRevolutionScrollChanged(y: Int) {
    handleScrollChanged(y)
}
