package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/** A screen that shows one web page under a title (the trusted web view). */
interface UrlView : MvpView {
    @OneExecution
    fun setTitle(title: String)

    @OneExecution
    fun openUrl(url: String)
}
