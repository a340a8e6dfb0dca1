/*
 * Handles the info button by showing the free-info message for the presenter's car and then, when
 * the screen config has a new-version info dialog, asking the view to show it.
 */
package ru.syredex.android.registration.inner.car.sts

import ru.syredex.android.R
import ru.syredex.android.registration.inner.car.sts.AddStsContract.AddStsScreenConfig

class InfoButtonClickCoroutine(
    private val presenter: AddStsPresenter
) {

    suspend fun run() = with(presenter) {
        messages.show(carId, R.string.free_info_new_version)
        val config: AddStsScreenConfig? = screenConfigProvider.invoke()
        val newVersion = config?.newVersionConfig
        val infoDialog = newVersion?.infoDialog
        infoDialog?.let { info ->
            viewState.showInfoDialog(info)
        }
    }

}
