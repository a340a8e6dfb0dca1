/*
 * A suspend job that pushes a list position into the presenter's last-visible-item flow when it is
 * run in a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter

class LastVisibleItemChangedJob(
    private val position: Int,
    private val presenter: PrepayRevolutionPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.lastVisibleItemFlow.emit(position)
    }
}
