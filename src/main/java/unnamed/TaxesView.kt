package unnamed

import android.os.Bundle

/** The taxes pager (PagerFragment): the presenter's PopupView2 plus what the screen does on its own. */
interface TaxesView : PopupView2 {
    fun setCurrentItem(index: Int)

    fun resetPage()

    fun showAddDocument()

    fun bindSavedState(bundle: Bundle)
}
