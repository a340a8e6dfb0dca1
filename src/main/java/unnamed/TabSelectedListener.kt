package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesApi

/**
 * Acts either as the tab configuration strategy of a [FinesPagerFragment] or as the message
 * handler of a [SharedPreferencesApi], depending on what [target] is.
 */
class TabSelectedListener(
    val target: Any
) : TabLayoutMediator.TabConfigurationStrategy, BasicMessageChannel.MessageHandler<Any?> {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Valid only when target is a FinesPagerFragment; any other target throws
        // ClassCastException.
        val fragment = target as FinesPagerFragment
        // Tab position indexes the adapter items, so tabs and items must keep the same order.
        tab.setText(fragment.tabAdapter.items[position].pageName)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Valid only when target is a SharedPreferencesApi.
        SharedPreferencesApi.Companion.handleMessage(target as SharedPreferencesApi, message, reply)
    }
}
