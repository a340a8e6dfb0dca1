/*
 * Forwards the item and bundle arguments to the presenter helper's action handler, but only when
 * the item is an ExtraServiceVo; any other item is ignored.
 */
package unnamed

import android.os.Bundle
import ru.syredex.android.prepay.revolution.extraservices.dialog.all.AllExtraServicesDialogPresenter

class ExtraServiceSelectionJob(
        private val item: Any?,
private val presenter: AllExtraServicesDialogPresenter,
private val args: Bundle
) {

suspend fun run() {
            if (item is ExtraServiceVo) {
                presenter.presenterHelper.handleAction(item, args)
            }
    }
}
