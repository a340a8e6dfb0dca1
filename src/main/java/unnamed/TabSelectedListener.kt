package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi

/**
 * Acts either as the tab configuration strategy of a [FinesTabsFragment] or as the message
 * handler of a [SharedPreferencesApi], depending on what [target] is.
 */
class TabSelectedListener(
    val target: Any
) : TabLayoutMediator.TabConfigurationStrategy, MessageChannel.Handler<Any?> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Valid only when target is a FinesTabsFragment; any other target throws
        // ClassCastException.
        val fragment = target as FinesTabsFragment
        // Tab position indexes the adapter items, so tabs and items must keep the same order.
        tab.setText(fragment.tabAdapter.getItems()[position].title)
    }

    override fun onMessage(message: Any?, reply: MessageReply<Any?>) {
        // Valid only when target is a SharedPreferencesApi.
        SharedPreferencesApi.Companion.handleMessage(target as SharedPreferencesApi, message, reply)
    }
}
