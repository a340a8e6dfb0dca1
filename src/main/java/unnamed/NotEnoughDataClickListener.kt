/*
 * Handles a click by closing the dialog, then sending an IncorrectDataResult. The result carries a
 * resource string, a map that flags not-enough-data and holds the presenter's message, and the
 * request key.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataResult
import ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter

internal class NotEnoughDataClickListener(private val fragment: NotEnoughDataDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter: NotEnoughDataPresenter = fragment.presenter
        presenter.viewState.closeDialog()
        val data = mapOf(
            ExtraKey.NOT_ENOUGH_DATA.key to true,
            ExtraKey.MESSAGE.key to presenter.message,
        )
        val result = IncorrectDataResult(
            presenter.context.getString(2131952447),
            data,
            presenter.args.requestKey,
        )
        // Sending in presenterScope ties the send to the presenter's lifetime, after the dialog is
        // already closed.
        presenter.presenterScope.launch {
            presenter.sendResult(result)
        }
    }
}
