/*
 * Loads notification settings once, when the first view attaches, and saves each toggle. In both
 * cases the whole list is redrawn from what the use case returns. Both paths turn the result into
 * items with the same resource-based conversion and hand failures to handleError.
 */
package ru.syredex.android.osago.notifications.settings

import android.content.res.Resources
import items.NotificationsSettingsItem
import ru.syredex.android.common.mvp.BasePresenter
import settings.GetNotificationsSettingsUseCase
import settings.NotificationsSettingsView
import settings.toSettingsItems
import utils.handleError

class NotificationsSettingsPresenter(
    private val resources: Resources,
    private val saveNotificationsSettingsUseCase: SaveNotificationsSettingsUseCase,
    private val getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase
) : BasePresenter<NotificationsSettingsView>() {

    override fun onFirstViewAttach() {
        loadSettings()
    }

    private fun loadSettings() {
        interact(getNotificationsSettingsUseCase) {
            onSuccess {
                viewState.showSettings(it.toSettingsItems(resources))
            }
            onError { error ->
                error.handleError()
            }
        }
    }

    /**
     * Items of any other type are ignored, so callers may pass any list element. The item's type
     * is sent as its raw value, and isEnabled becomes the stored value.
     */
    fun onSettingChanged(item: Any) {
        if (item !is NotificationsSettingsItem) return
        interact(saveNotificationsSettingsUseCase, SaveNotificationsSettingsUseCase.Params(
            notificationId = item.id,
            type = item.type.value,
            key = item.key,
            value = item.isEnabled
        )) {
            // The save result replaces the shown list rather than updating one row.
            onSuccess {
                viewState.showSettings(it.toSettingsItems(resources))
            }
            onError { error ->
                error.handleError()
            }
        }
    }
}
