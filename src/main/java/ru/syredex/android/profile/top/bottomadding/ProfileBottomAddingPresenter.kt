package ru.syredex.android.profile.top.bottomadding

import android.os.Bundle
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.ProfileBottomAddingView
import unnamed.scopeOf

class ProfileBottomAddingPresenter(
    dispatchers: DispatcherProvider,
    private val app: App,
    private val service: FeatureToggles,
    private val messages: EventTracker,
) : BaseCoroutinePresenter<ProfileBottomAddingView>(dispatchers) {

    /**
     * Must be set before onFirstViewAttach runs, otherwise reading this lateinit property throws.
     */
    lateinit var arguments: Bundle

    override fun onFirstViewAttach() {
        scopeOf().launch {
            updateAddingAvailability()
        }

        // getInt gives 0 when "type" is absent, so no event is sent; any other value is used as a
        // string resource id.
        arguments.getInt("type").takeIf { it != 0 }?.let { param ->
            messages.sendEvent(mapOf(
                app.getString(R.string.key_pos) to app.getString(param),
            ), R.string.action_profile_add_policy)
        }
    }

    /**
     * Adding is offered only while toggle 212 is off.
     */
    private suspend fun updateAddingAvailability() = viewState.setAddingAvailable(
        available = !service.isEnabled(212)
    )
}
