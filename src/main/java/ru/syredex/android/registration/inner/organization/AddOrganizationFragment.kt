/*
 * Lets the user search organizations by text and pick one from a list, or switch to manual entry.
 * Each edit of the search field is forwarded to the presenter. A search starts from either the
 * find button or the keyboard's search action. The presenter then calls back through
 * AddOrganizationView to fill the list, style the find button, toggle the progress bar, loading
 * dialog and keyboard, show toasts and support dialogs, and navigate. Permission results are
 * forwarded only for one request code, and only when granted.
 */
package ru.syredex.android.registration.inner.organization

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.getErrorMessage
import unnamed.hideKeyboard
import unnamed.setBackgroundColorRes
import unnamed.AppUtils
import unnamed.showToastMessage
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.registration.inner.organization.adapter.OrganizationAdapter
import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationFragment
import ru.syredex.android.support.SupportDialogFragment

class AddOrganizationFragment : BaseFragment(R.layout.fragment_search_organization), AddOrganizationView {

    private lateinit var etSearch: EditText
    private lateinit var rvList: RecyclerView
    private lateinit var btnFind: Button
    private lateinit var pbLoading: ProgressBar
    /**
     * The adapter is nullable, so setItems called before onInitView has built it is silently
     * ignored.
     */
    private var adapter: OrganizationAdapter? = null

    private val presenter by moxyPresenter { App.appComponent.addOrganizationPresenter() }

    override fun onInitView(view: View) {
        with(view) {
            findViewById<Toolbar>(R.id.app_toolbar).setNavigationOnClickListener(::onBackClicked)
            etSearch = findViewById(R.id.etSearch)
            rvList = findViewById(R.id.rvList)
            btnFind = findViewById(R.id.btnFind)
            pbLoading = findViewById(R.id.pbLoading)

            btnFind.setOnClickListener(::onFindClicked)
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, so the presenter always gets
                    // non-null text.
                    presenter.onSearchTextChanged(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The fragment's root view is passed along so the handler can use its context to hide
            // the keyboard.
            etSearch.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(view, v, actionId, event) }
        }

        // Pushes the current text once at setup, so the presenter can set the initial button state
        // without waiting for an edit.
        presenter.onSearchTextChanged(etSearch.text.toString())

        // Item taps in the list go straight to presenter.clickItem.
        adapter = OrganizationAdapter(presenter::clickItem)
        rvList.layoutManager = LinearLayoutManager(view.context)
        rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        etSearch.requestFocus()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 99 is handled, and only the first grant result is checked. A denied or
        // empty result, as when the request is interrupted, triggers nothing.
        if (requestCode == 99) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionGranted()
            }
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * The whole list is replaced and fully redrawn on every call, with no per-item diffing.
     */
    override fun setItems(items: List<Any>) {
        adapter?.setItems(items)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The enabled state and the colour pair change together, for example active gives button_main
     * with base_white text and inactive gives button_secondary with base_gray.
     */
    override fun setActiveSearchButton(isActive: Boolean) {
        with(btnFind) {
            isEnabled = isActive
            setBackgroundColorRes(if (isActive) R.color.button_main else R.color.button_secondary)
            AppUtils.setTextColorRes(this, if (isActive) R.color.base_white else R.color.base_gray)
        }
    }

    /**
     * If the fragment is detached and has no context, the toast is dropped.
     */
    override fun showToast(payload: Bundle) {
        val context = context ?: return
        context.showToastMessage(payload.getErrorMessage(context))
    }

    /**
     * Loading is shown on the fragment's own fragmentManager, and the call does nothing when that
     * is null.
     */
    override fun showLoading() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    override fun hideKeyboard() {
        context?.hideKeyboard(etSearch)
    }

    override fun setVisibleProgressbar(isActive: Boolean) {
        pbLoading.visibility = if (isActive) View.VISIBLE else View.GONE
    }

    /**
     * This only asks the window to show the soft keyboard. It does not focus the field; onResume
     * already requests focus.
     */
    override fun showKeyboard() {
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
    }

    /**
     * The dialog goes on the child fragment manager under a fixed tag.
     */
    override fun showSupportDialog(message: String) {
        SupportDialogFragment
            .newInstance(message)
            .show(childFragmentManager, "SendEmailDialogFragment")
    }

    /**
     * Replaces whatever is in the activity's flContainer and adds the change to the back stack, so
     * pressing back returns to this search screen.
     */
    override fun openManualOrganization() {
        activity?.supportFragmentManager?.let {
            val fragment = AddManualOrganizationFragment()
            it.commit {
                replace(R.id.flContainer, fragment)
                addToBackStack(null)
            }
        }
    }

    /**
     * Returns true only for the search action, which marks the event as consumed. Any other action
     * returns false and is left to the default handling.
     */
    private fun onSearchEditorAction(
        view: View,
        textView: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            // Focus is cleared and the keyboard hidden before the query goes to the presenter, so
            // results are not covered by the keyboard.
            etSearch.clearFocus()
            view.context?.hideKeyboard(etSearch)
            presenter.onKeyboardSearch(etSearch.text.toString())

            true
        }
        else -> false
    }

    private fun onFindClicked(view: View) {
        presenter.onFindClick(etSearch.text.toString())
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    companion object
}
