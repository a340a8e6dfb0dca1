package unnamed

import android.os.Bundle
import moxy.MvpView

/**
 * The address search screen as AddressPresenter drives it (AddressViewState, AddressFragment).
 */
interface AddressView : MvpView {
    fun showError(bundle: Bundle)

    /** Puts the address the screen was opened with into the search field. */
    fun fillAddress(address: String)

    fun hideKeyboard()

    fun showContent()

    fun setItems(items: List<AddressOptionVO>)

    fun showLoading()

    fun setSearchText(searchText: String)

    /** Hands the chosen address back to the screen that opened the search. */
    fun searchDone(searchText: String)
}
