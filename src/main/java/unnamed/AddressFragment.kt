/*
 * Shows an address search screen: typed text goes to AddressPresenter, which answers through the
 * AddressView callbacks with a list of options, a loading state, text to put in the field, or a
 * chosen address. setupViews must run before these callbacks, since it sets the lateinit views and
 * the adapter they use. Clicking a row goes to presenter.clickItem, and the button goes to
 * returnAddress. searchDone hands the address back to the target fragment as an activity result.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import moxy.ktx.moxyPresenter

import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.profile.transport.sts.address.AddressPresenter

class AddressFragment : BaseFragment(R.layout.fragment_address), AddressView {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ItemBinderAdapter

    private lateinit var etSearch: EditText

    private lateinit var loadingView: View

    /**
     * The presenter gets the fragment's arguments, or Bundle.EMPTY when there are none, so it
     * never sees a null bundle.
     */
    val presenter: AddressPresenter by moxyPresenter {
        AddressPresenter(AddressInteractor(App.appComponent.apiProvider.get()), App.appComponent.navigator()).apply {
            arguments = this@AddressFragment.arguments ?: Bundle.EMPTY
        }
    }

    override fun showError(bundle: Bundle) {
        context?.let { it.showToastMessage(it.getErrorMessage(bundle)) }
    }

    override fun setupViews(view: View) {
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        toolbar.navigationIcon = AppCompatResources.getDrawable(toolbar.context, R.drawable.ic_back_gray)
        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        // Each row click is sent to presenter.clickItem, and AddressOptionVO rows are drawn by
        // AddressOptionDelegate.
        val addressAdapter = ItemBinderAdapter(presenter::clickItem)
        addressAdapter.delegates.add(AddressOptionVO::class to AddressOptionDelegate)
        adapter = addressAdapter
        // The list starts empty until the presenter calls setItems.
        addressAdapter.submitList(emptyList())

        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@AddressFragment.adapter
        }

        // The field takes focus and opens the keyboard at once, and every text change goes to
        // onSearchTextChanged.
        etSearch = view.findViewById<EditText>(R.id.et_search).apply {
            requestFocus()
            disableSuggestions()
            activity?.let { AppUtils.showKeyboard(it, this) }
            addTextChangedListener(TextWatcherAdapter(this) { presenter.onSearchTextChanged(it.toString()) })
        }

        loadingView = view.findViewById(R.id.loading_view)

        view.findViewById<RoundedButton>(R.id.button).setOnClickListener { presenter.returnAddress() }
    }

    /**
     * showContent and showLoading swap the two views, so only one of loading and list is visible
     * after either call.
     */
    override fun showContent() {
        loadingView.isGone = true
        recyclerView.isVisible = true
    }

    override fun showLoading() {
        loadingView.isVisible = true
        recyclerView.isGone = true
    }

    override fun setItems(items: List<AddressOptionVO>) {
        adapter.submitList(items)
    }

    /**
     * The address goes back to the target fragment as RESULT_OK under "extra_address", with the
     * target's own request code.
     */
    override fun searchDone(address: String) {
        targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, Intent().apply {
            putExtra("extra_address", address)
        })
    }

    /**
     * Putting the cursor after the last character lets typing continue at the end; setText also
     * fires the text watcher, so the presenter gets this text through onSearchTextChanged.
     */
    override fun setSearchText(text: String) {
        etSearch.apply {
            setText(text)
            setSelection(length())
        }
    }

    override fun fillAddress(text: String) {
        etSearch.apply {
            setText(text)
            setSelection(length())
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    companion object
}
