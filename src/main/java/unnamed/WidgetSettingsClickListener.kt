/*
 * On click, closes the widget settings view, then opens the notification settings URL from the
 * presenter's arguments as an external deeplink.
 */
package unnamed

import android.view.View
import ru.syredex.android.osago.settings.OsagoWidgetSettingsPresenter

class WidgetSettingsClickListener(
    private val parentFragment: OsagoWidgetSettingsDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val presenter: OsagoWidgetSettingsPresenter = parentFragment.presenter
        presenter.viewState.close()
        // The link opens through a transaction taken from the presenter's preferences.
        presenter.preferences.transaction().open(
            deeplink = ExternalLinkArgs(presenter.arguments.notificationSettingsUrl)
        )
    }
}
