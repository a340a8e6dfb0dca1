package ru.syredex.android.osago

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import unnamed.CommandViewState

/**
 * The OSAGO main screen: the widget list, its refresh state and the error banner.
 */
interface OsagoMainView : MvpView {

    fun showWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?)

    fun setRefreshing(isRefreshing: Boolean)

    fun showErrorBanner(icon: Int, title: String)

    fun showContent()

    fun showPayload(payload: Bundle)

    fun openUrl(url: String)

    fun openDeeplink(deeplink: String)

    fun showLoading()

    /** A new list to diff against what the adapter shows. */
    fun submitWidgets(widgets: List<Any>)

    fun openHelp()

    /** The sheet that adds a car or a policy; plates are the user's cars. */
    fun openAddCarOrPolicy(vehiclePlates: ArrayList<String>)

    /** The policy widget's settings sheet; plates are those with a policy. */
    fun openWidgetSettings(vehiclePlatesWithPolicies: ArrayList<String>)
}

/**
 * Moxy view state of [OsagoMainView]: the list and the screen state (loading, content, error
 * banner) are kept; navigation runs once.
 */
class `OsagoMainView$$State` : CommandViewState<OsagoMainView>(), OsagoMainView {

    override fun showWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?) =
        command("showWidgets", AddToEndSingleStrategy::class.java) { it.showWidgets(widgets, diffResult) }

    override fun setRefreshing(isRefreshing: Boolean) =
        command("setRefreshing", AddToEndSingleStrategy::class.java) { it.setRefreshing(isRefreshing) }

    // One tag for the screen state, so only the latest of banner, content and loading is replayed.
    override fun showErrorBanner(icon: Int, title: String) =
        command("screenState", AddToEndSingleStrategy::class.java) { it.showErrorBanner(icon, title) }

    override fun showContent() = command("screenState", AddToEndSingleStrategy::class.java) { it.showContent() }

    override fun showLoading() = command("screenState", AddToEndSingleStrategy::class.java) { it.showLoading() }

    override fun showPayload(payload: Bundle) =
        command("showPayload", OneExecutionStateStrategy::class.java) { it.showPayload(payload) }

    override fun openUrl(url: String) = command("openUrl", OneExecutionStateStrategy::class.java) { it.openUrl(url) }

    override fun openDeeplink(deeplink: String) =
        command("openDeeplink", OneExecutionStateStrategy::class.java) { it.openDeeplink(deeplink) }

    override fun submitWidgets(widgets: List<Any>) =
        command("submitWidgets", OneExecutionStateStrategy::class.java) { it.submitWidgets(widgets) }

    override fun openHelp() = command("openHelp", OneExecutionStateStrategy::class.java) { it.openHelp() }

    override fun openAddCarOrPolicy(vehiclePlates: ArrayList<String>) =
        command("openAddCarOrPolicy", OneExecutionStateStrategy::class.java) { it.openAddCarOrPolicy(vehiclePlates) }

    override fun openWidgetSettings(vehiclePlatesWithPolicies: ArrayList<String>) =
        command("openWidgetSettings", OneExecutionStateStrategy::class.java) { it.openWidgetSettings(vehiclePlatesWithPolicies) }
}
