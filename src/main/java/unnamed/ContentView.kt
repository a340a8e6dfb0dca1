package unnamed

import moxy.MvpView

/**
 * The incorrect-data dialog: a list of dispute reasons to tick, a comment field shown for the
 * OTHER reason, and the send button ([ContentPresenterState] replays it).
 */
interface ContentView : MvpView {

    fun closeDialog()

    fun hideKeyboard()

    fun scrollBottom(position: Int)

    fun setData(data: List<*>)

    fun setEnableSendButton(enabled: Boolean)

    fun setListeners()

    fun setMessageVisibility(visible: Boolean)

    fun setTitle(titleRes: Int)

    fun setupAdapter()

    fun showError(message: String)

    fun showProgress()

    fun showSuccess()
}
