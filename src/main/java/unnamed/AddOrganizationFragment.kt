/*
 * Shows an organization search screen and passes each user action to the add-organization
 * presenter, which answers through the AddOrganizationView methods below. Typing, the search
 * button and the keyboard action key each send the current input text to the presenter. The
 * presenter in turn fills the list, toggles the button, shows progress, loading, toasts or a
 * support dialog, or asks to open the manual form or go back. The support presenter is created
 * here too and handed to the main presenter.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.registration.inner.organization.AddOrganizationView
import ru.syredex.android.registration.inner.organization.adapter.OrganizationAdapter
import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationFragment
import ru.syredex.android.support.SupportDialogFragment

/**
 * The organization search opened by the router (the same presenter and view as
 * inner/organization/AddOrganizationFragment).
 */
internal class AddOrganizationFragment : BaseMvpFragment<AddOrganizationBinding>(),
    AddOrganizationView, ArgsHolder<ScreenArgs> {

    /**
     * Created lazily by the Moxy delegate from the app component on first access.
     */
    private val presenter by moxyPresenter { App.appComponent.addOrganizationPresenter() }

    private val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    /**
     * Stays null until setupViews runs, so setItems does nothing before then.
     */
    private var adapter: OrganizationAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val support = supportPresenter
        // Reading the delegate creates the support presenter, and the main presenter then holds
        // the same instance this fragment owns.
        presenter.supportPresenter = support
    }

    override fun onResume() {
        super.onResume()
        // Only focuses the field each time the screen resumes; showing the keyboard is left to
        // showKeyboard.
        binding.input.requestFocus()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AddOrganizationBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // The adapter shows the search's items (organizations, hints, manual entry) by their class.
        adapter = OrganizationAdapter(presenter::clickItem)

        binding.run {
            // The toolbar arrow and the system back both go through presenter.proceed, so the
            // presenter decides where to leave to.
            toolbar.setNavigationOnClickListener { presenter.proceed() }

            button.setOnClickListener { presenter.onFindClick(input.text.toString()) }

            input.run {
                addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable counts as empty; the presenter enables the button for a
                        // query it can submit.
                        presenter.onSearchTextChanged(s?.toString().orEmpty())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) = Unit

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) = Unit
                })

                // The action id is ignored, so any editor action sends the text; returning true
                // marks the action as handled, so the keyboard's default action does not run.
                setOnEditorActionListener { _, _, _ ->
                    presenter.onKeyboardSearch(input.text.toString())
                    true
                }
            }

            recycler.run {
                layoutManager = LinearLayoutManager(context)
                // The qualified this is needed because inside recycler.run a bare adapter would
                // mean RecyclerView.adapter, not the fragment's field.
                adapter = this@AddOrganizationFragment.adapter
            }

            // Sends the text already in the field once, so the button state matches it before any
            // edit happens.
            presenter.onSearchTextChanged(input.text.toString())
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.proceed()
        return true
    }

    override fun showKeyboard() {
        // Only changes the window's soft input mode, and does nothing when the fragment has no
        // activity.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun setItems(items: List<Any>) {
        adapter?.let { adapter ->
            adapter.setItems(items)
            // Redraws every row after each new list.
            adapter.notifyDataSetChanged()
        }
    }

    override fun setActiveSearchButton(enabled: Boolean) {
        binding.run {
            button.isEnabled = enabled
            // Enabled uses green with white text, disabled uses advise with hint-colored text.
            AppUtils.setBackgroundTintRes(button, if (enabled) R.color.green else R.color.advise)
            AppUtils.setTextColorRes(button, if (enabled) R.color.white else R.color.text_hint)
        }
    }

    override fun setVisibleProgressbar(show: Boolean) {
        // GONE also frees the space the progress bar takes in the layout.
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        // Does nothing if no dialog is shown.
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun showToast(arguments: Bundle) {
        // When the fragment is detached the toast is skipped; the message text is resolved from
        // the bundle with the current context.
        context?.let { context ->
            AppUtils.showToastMessage(context, arguments.getErrorMessage(context))
        }
    }

    override fun hideKeyboard() {
        context?.hideKeyboard(binding.input)
    }

    override fun showSupportDialog(message: String) {
        SupportDialogFragment
            .newInstance(message)
            .show(childFragmentManager, "SendEmailDialogFragment")
    }

    override fun openManualOrganization() {
        // The manual form replaces this screen; back returns to the search.
        parentFragmentManager.commit {
            // id is the container this fragment sits in, so the manual form takes the same slot.
            replace(id, AddManualOrganizationFragment())
            addToBackStack(null)
        }
    }

    override fun goBack() {
        // Goes through the activity's back dispatcher, as a system back press would, and does
        // nothing when detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // The organization the search belongs to (AddProfileArgs' organizationId).
    override var args: ScreenArgs by ArgsProperty(this)
}
