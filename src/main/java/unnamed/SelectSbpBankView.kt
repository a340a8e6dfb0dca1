package unnamed

import moxy.MvpView

/** The SBP bank selection sheet (SelectSbpBankDialog) as its presenter sees it. */
interface SelectSbpBankView : MvpView {
    fun setLoading(loading: Boolean)

    fun setButtonsVisible(visible: Boolean)

    fun submitItems(items: List<Any>)

    /** Hands the selection (or DISMISS) to whoever opened the sheet. */
    fun showState(state: DialogResult)

    fun clearSearch()

    fun dismissSearch()

    fun close()
}
