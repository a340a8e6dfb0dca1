package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.registration.inner.organization.AddOrganizationContract
import ru.syredex.android.registration.inner.organization.AddOrganizationPresenter
import ru.syredex.android.support.SupportPresenter

internal class AddOrganizationFragment : BaseMvpFragment<AddOrganizationBinding>(),
    AddOrganizationView, ArgsHolder<AddOrganizationContract.Args> {

    private val presenter by moxyPresenter {
        AddOrganizationPresenter(
            mainInteractor = inject(),
            userInteractor = inject(),
            organizationInteractor = inject(),
            router = inject()
        )
    }

    private val supportPresenter by moxyPresenter {
        SupportPresenter(app<SyredexApp>().appData, inject(), inject(), inject())
    }

    private var adapter: ItemBinderAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val support = supportPresenter
        // Reading the lazy delegate here creates the support presenter. The main presenter gets it
        // in onCreate, before setupViews wires any callbacks.
        presenter.supportPresenterConnector = support
    }

    override fun onResume() {
        super.onResume()
        // Focuses the input on every resume. Together with the visible soft-input mode, this
        // brings the keyboard up again after returning.
        binding.input.requestFocus()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AddOrganizationBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Items given to showItems are matched to these binders by their class.
        presenter.let { presenter ->
            adapter = ItemBinderAdapter(presenter::clickItem).apply {
                binders.add(OrganizationSearchVo::class to OrganizationSearchBinder)
                binders.add(SearchHintVo::class to SearchHintBinder)
                binders.add(NotFoundVo::class to NotFoundBinder)
                binders.add(ManualEntryVo::class to ManualEntryBinder)
                binders.add(UppercaseHeaderVO::class to UppercaseHeaderBinder)
                binders.add(SeparatorVo::class to ItemViewCreator)
            }
        }

        binding.run {
            // Toolbar navigation and back press both go through proceed.
            toolbar.setNavigationOnClickListener { presenter.proceed() }

            button.setOnClickListener { presenter.addEgrul(input.text.toString()) }

            input.run {
                addTextChangedListener(object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable counts as empty, so the button stays disabled. For
                        // example, "ab" disables it and "abc" enables it.
                        val query = s?.toString().orEmpty()
                        // A query needs at least 3 characters to be submitted
                        presenter.viewState.setSubmitEnabled(query.length >= 3)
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

                // The keyboard action submits the same text as the button. Returning true consumes
                // the action.
                setOnEditorActionListener { _, _, _ ->
                    presenter.addEgrul(input.text.toString())
                    true
                }
            }

            recycler.run {
                layoutManager = LinearLayoutManager(context)
                // The qualifier is needed: inside recycler.run, a bare adapter would mean
                // RecyclerView.adapter.
                adapter = this@AddOrganizationFragment.adapter
            }

            // The watcher only fires on changes. This sets the button for text already present,
            // such as text restored after recreation.
            presenter.viewState.setSubmitEnabled(input.text.toString().length >= 3)
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.proceed()
        // Returning true marks the back press as handled here.
        return true
    }

    override fun adjustSoftInput() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun showItems(items: List<Any>) {
        // Before setupViews the adapter is null, and items are dropped.
        adapter?.let { adapter ->
            val diff = DiffUtil.calculateDiff(ItemDiffCallback(adapter.items, items))
            adapter.setItems(items)
            diff.dispatchUpdatesTo(adapter)
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.run {
            button.isEnabled = enabled
            button.setBackgroundTintRes(if (enabled) R.color.green else R.color.advise)
            button.setTextColorRes(if (enabled) R.color.white else R.color.text_hint)
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    override fun hideLoadingDialog() {
        // Does nothing if no dialog with this tag is shown. Allowing state loss lets this run
        // after the state is saved.
        childFragmentManager.findFragmentByTag("LoadingDialog")
            ?.let { it as LoadingDialogFragment }
            ?.dismissAllowingStateLoss()
    }

    override fun handleArguments(arguments: Bundle) {
        // Skipped when the fragment is not attached to a context.
        context?.let { context ->
            showToastMessage(context, context.getErrorMessage(arguments))
        }
    }

    override fun hideKeyboard() {
        context?.hideKeyboardFor(binding.input)
    }

    override var args: AddOrganizationContract.Args by ArgsProperty(this)
}
