/*
 * Exposes the presenter's lazily held screen-config producer as a suspend function.
 */
package unnamed

import ru.syredex.android.fines.list.FinesListPresenter

class FinesListWidgetProviderCoroutine(private val presenter: FinesListPresenter) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return presenter.screenConfigLazy.value()
    }
}
