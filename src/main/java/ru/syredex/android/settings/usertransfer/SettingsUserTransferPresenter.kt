package ru.syredex.android.settings.usertransfer

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EnableTransferCoroutine
import unnamed.EventTracker
import unnamed.NotificationHelper
import unnamed.PreferenceStore2
import unnamed.Result
import unnamed.SettingsArgs2
import unnamed.UserTransferView

class SettingsUserTransferPresenter(
    dispatcherProvider: DispatcherProvider,
    val app: App,
    private val notificationHelper: NotificationHelper,
    val transferService: PreferenceStore2,
    private val messages: EventTracker
) : BaseCoroutinePresenter<UserTransferView>(dispatcherProvider), ArgsHolder<SettingsArgs2> {

    val stateHolder = ArgsHolder2<SettingsArgs2>()

    override var args: SettingsArgs2
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    var userName: String? = null

    /**
     * This runs on every attach, so the opened event fires each time a view attaches.
     */
    override fun attachView(view: UserTransferView) {
        super.attachView(view)

        // This runs synchronously during attach, so the args must be restored first.
        // isFromSettings is sent under the user-search-from key.
        val params = mapOf(
            app.getString(R.string.events_params_user_search_from) to args.isFromSettings
        )

        messages.sendEvent(params, R.string.events_user_transfer_type_opened)
    }

    fun restoreState(state: SettingsArgs2) {
        args = state
    }

    fun saveState(): SettingsArgs2 = args

    /** The fragment's arguments: whether the screen was opened from the settings list. */
    fun setArguments(arguments: Bundle) {
        args = SettingsArgs2(arguments.getBoolean("argument_is_from_settings"))
    }

    /**
     * The saved switch and the transfer code are shown when the screen opens: this user's id in the first eight of the
     * registration's ten places, then the two characters the backend gives (none while it can't be reached).
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            val id = App.appComponent.userControllerProvider.get().getUser().id.toString().padStart(8, '0')
            userName = (App.appComponent.apiProvider.get().getUserHash() as? Result.Success)?.let { id + it.value.hash }
            EnableTransferCoroutine(this@SettingsUserTransferPresenter, transferService.preferences.getBoolean(KEY_TRANSFER_ENABLE, false))()
        }
    }

    /** The switch: this user's data may be moved to another device (the code shows) or not. */
    fun setTransferEnabled(enable: Boolean) {
        presenterScope.launch { EnableTransferCoroutine(this@SettingsUserTransferPresenter, enable)() }
    }

    companion object {
        const val KEY_TRANSFER_ENABLE = "sp_key_is_user_transfer_enable"
    }
}
