/*
 * Dispatches a clicked list item in the extra services presenter by its type. Actions go to the
 * dialog helper together with the bundle. A service item is looked up by id in the first emitted
 * services list and shown in the dialog helper's scope. Reload and retry items hide the keyboard
 * and relaunch service loading without the custom requirements warning. Items of any other type
 * are ignored.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter

private suspend fun onItemClickContinuation(item: Any, presenter: ExtraServicesPresenter, bundle: Bundle) {

        val analyticsTracker = presenter.eventTracker
        val dialogHelper = presenter.dialogHelper

        when (item) {
            is ActionItem -> dialogHelper.handleAction(item, bundle)
            is ExtraServiceItem -> {
                // first() suspends until the flow emits, and an id that is not in that list shows
                // nothing.
                val entity = presenter.servicesFlow.first().services.firstOrNull { it.id == item.serviceId }

                if (entity != null) {
                    dialogHelper.scope.launch {
                        dialogHelper.showService(entity)
                    }
                }
            }
            is ReloadItem -> {
                analyticsTracker.hideKeyboard()
                analyticsTracker.hideKeyboard()
                PresenterScope.of(presenter).launch {
                    presenter.loadServices(displayCustomRequirementsWarning = false)
                }
            }
            is RetryItem -> {
                analyticsTracker.hideKeyboard()
                analyticsTracker.hideKeyboard()
                PresenterScope.of(presenter).launch {
                    presenter.loadServices(displayCustomRequirementsWarning = false)
                }
            }
        }
    }
