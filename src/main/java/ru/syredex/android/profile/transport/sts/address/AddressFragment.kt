/*
 * A fragment that lets the user search for an address and send the chosen one back to the fragment
 * that opened it. The Moxy presenter receives the fragment arguments, each search text change and
 * each click. It answers through the view methods, which fill the list, switch the loading state,
 * fill the search field and return the result. All view references are bound in onInitView and are
 * used only by those callbacks.
 */
package ru.syredex.android.profile.transport.sts.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.common.utils.TextWatcherHelper
import unnamed.getDrawableCompat
import unnamed.getErrorMessage
import unnamed.hideKeyboard
import unnamed.showToastMessage
import ru.syredex.android.common.utils.moveCursorToEnd
import ru.syredex.android.common.utils.showKeyboard
import ru.syredex.android.profile.transport.sts.address.adapter.AddressAdapter
import ru.syredex.android.profile.transport.sts.address.adapter.AddressItem

class AddressFragment : BaseFragment(R.layout.fragment_address), AddressView {

    /**
     * Moxy keys the presenter by this tag. The lambda builds it only when one must be created,
     * passing the fragment arguments, or an empty bundle when none were set.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate, AddressPresenter::class.java.name + ".presenter"
    ) {
        App.appComponent.addressPresenter().also { it.setArguments(arguments ?: Bundle.EMPTY) }
    }

    private val presenter by presenterDelegate

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationIcon(context.getDrawableCompat(R.drawable.ic_app_close))
            setNavigationOnClickListener {
                presenter.onCloseClick()
            }
        }

        // Item clicks go straight to presenter.clickItem. The list starts empty and shows nothing
        // until showItems is called.
        adapter = AddressAdapter(presenter::clickItem)
        adapter.setItems(emptyList())

        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        etSearch = findViewById(R.id.etSearch)
        // Focus, cursor and keyboard are set up so the user can type at once. The keyboard is
        // shown only while attached to an activity.
        etSearch.requestFocus()
        etSearch.moveCursorToEnd()

        activity?.let { factivity ->
            factivity.showKeyboard(etSearch)
        }

        // The presenter gets the whole text rebuilt from the changed parts
        TextWatcherHelper.addTextChangedListener(etSearch) { before, _, newText, after ->
            presenter.onSearchTextChanged(before + newText + after)
        }

        loadingView = findViewById(R.id.loadingView)

        btnAccept = findViewById(R.id.btnAccept)
        btnAccept.setOnClickListener {
            // Accept sends whatever text is in the field, even if no list item was picked.
            presenter.onAcceptClick(etSearch.text.toString())
        }
    }

    override fun showItems(items: List<AddressItem>) {
        adapter.setItems(items)
        // The whole list is rebound on each update.
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        // Loading indicator and list are toggled as a pair, so only one of them is visible at a
        // time.
        loadingView.isVisible = true
        recyclerView.isVisible = false
    }

    override fun hideLoading() {
        loadingView.isVisible = false
        recyclerView.isVisible = true
    }

    override fun setSearchText(text: String) {
        etSearch.setText(text)
        etSearch.setSelection(etSearch.text.length)
    }

    override fun setAddress(address: String) {
        etSearch.setText(address)
        etSearch.setSelection(etSearch.text.length)
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * Closes the screen first, then hands the address to the target fragment with RESULT_OK under
     * "extra_address". With no target fragment, no result is sent.
     */
    override fun returnAddress(address: String) {
        activity?.onBackPressed()

        targetFragment?.also { fragment ->
            val data = Intent().apply {
                putExtra("extra_address", address)
            }
            fragment.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        }
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * Shows a toast with the error message read from the payload, and only while a context is
     * attached.
     */
    override fun launchIntent(payload: Bundle) {
        context?.let { context ->
            context.showToastMessage(payload.getErrorMessage(context))
        }
    }

    companion object Factory {

        /**
         * Stores the starting address under "extra_address", the same key returnAddress uses. The
         * presenter receives it through setArguments.
         */
        fun newInstance(address: String): AddressFragment =
            AddressFragment().apply {
                arguments = bundleOf(
                    "extra_address" to address
                )
            }
    }

    /**
     * Assigned in onInitView, so a view callback that runs earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AddressAdapter
    private lateinit var etSearch: EditText
    private lateinit var loadingView: View
    private lateinit var btnAccept: RoundedButton

}
