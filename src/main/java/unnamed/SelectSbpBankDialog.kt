/*
 * Shows a searchable list of SBP banks in an expanded bottom sheet, driven by a Moxy presenter
 * through the SelectSbpBankView callbacks. SbpPresenterFactory builds the presenter from the
 * SbpPaymentArgs that newInstance stores in the arguments. setupViews connects list items, the
 * back, close and clear buttons and the search field to the presenter, which answers with loading,
 * item and visibility updates. Its outcome reaches the opener as a fragment result. If the sheet
 * is dismissed before the presenter reports loaded, a DISMISS result with no data is sent instead.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.appsflyer.R
import moxy.ktx.moxyPresenter
import androidx.core.os.BundleCompat
import ru.syredex.android.common.app.App
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter

class SelectSbpBankDialog :
    ViewBindingDialogFragment<SelectSbpBankBinding>(),
    SelectSbpBankView {

    /**
     * Built on first access from the required arguments; requireArguments throws if newInstance
     * was bypassed.
     */
    private val presenter: SelectSbpBankPresenter by moxyPresenter { SbpPresenterFactory.selectSbpBankPresenter(requireArguments()) }

    /**
     * Assigned in setupViews; a submitItems call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ItemBinderAdapter

    /**
     * isInvisible keeps the content group's space in the layout while the progress bar shows, so
     * the sheet keeps its height during loading.
     */
    override fun setLoading(loading: Boolean) {
        (binding as SelectSbpBankBinding).progressBar.isVisible = loading
        (binding as SelectSbpBankBinding).contentGroup.isInvisible = loading
    }

    /**
     * The clear button and the empty group always share one visibility flag.
     */
    override fun setButtonsVisible(visible: Boolean) {
        (binding as SelectSbpBankBinding).clearButton.isVisible = visible
        (binding as SelectSbpBankBinding).emptyGroup.isVisible = visible
    }

    override fun submitItems(items: List<Any>) {
        adapter.submitList(items)
    }

    override fun showState(state: DialogResult) {
        // The opener reads the result under KEY_DATA (DataBundleListener).
        deliverFragmentResult(bundleOf("KEY_DATA" to state))
    }

    override fun close() {
        dismiss()
    }

    /**
     * Setting the text to null empties the field, which fires doAfterTextChanged, so the presenter
     * searches again with empty text.
     */
    override fun clearSearch() {
        (binding as SelectSbpBankBinding).searchInput.text = null
    }

    override fun setupViews() {
        // Each delegate pairs an item class with its binder (banks, dividers and the empty-search
        // row), and clicks go to presenter.clickItem.
        adapter = ItemBinderAdapter(
            presenter::clickItem,
        ).apply {
            delegates.add(Pair(ItemModel2::class, SbpBankBinder))
            delegates.add(Pair(LineDividerVo::class, LineDividerBinder))
            delegates.add(Pair(EmptySearchVO::class, EmptySearchBinder))
        }

        (binding as SelectSbpBankBinding).banksList.adapter = adapter

        (binding as SelectSbpBankBinding).backButton.setOnClickListener { presenter.back() }

        (binding as SelectSbpBankBinding).button.setOnClickListener { presenter.close() }

        (binding as SelectSbpBankBinding).clearButton.setOnClickListener { clearSearch() }

        val searchInput = (binding as SelectSbpBankBinding).searchInput
        // Every text change, including one made by clearSearch, sends the current text to the
        // presenter; the editable may be null, hence the safe call.
        searchInput.doAfterTextChanged { text -> presenter.search(text?.toString()) }
    }

    override fun dismissSearch() {
        // Skipped when the fragment has no context, e.g. after it is detached.
        context?.let { AppUtils.hideKeyboard(it, (binding as SelectSbpBankBinding).searchInput) }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SelectSbpBankBinding {
        val view = inflater.inflate(2131558466, container, false)
        // id is set before each lookup so the exception can name the first missing child. Twelve
        // children are checked, but only nine of them go into the binding.
        var id = 2131362041
        val button = ViewBindings.findChildViewById<Button>(view, 2131362041)
        if (button != null) {
            // The root cast runs only after the first child is found, and throws if the layout
            // root is not a ConstraintLayout.
            val root = view as ConstraintLayout
            id = R.id.content
            val contentGroup = ViewBindings.findChildViewById<Group>(view, R.id.content)
            if (contentGroup != null) {
                id = 2131362230
                val searchInput = ViewBindings.findChildViewById<EditText>(view, 2131362230)
                if (searchInput != null) {
                    id = 2131362400
                    val clearButton = ViewBindings.findChildViewById<ImageView>(view, 2131362400)
                    if (clearButton != null) {
                        id = 2131362421
                        val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                        if (backButton != null) {
                            id = 2131362665
                            val included = ViewBindings.findChildViewById<View>(view, 2131362665)
                            if (included != null) {
                                // The included block is only checked for presence.
                                id = 2131362818
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362818)
                                if (progressBar != null) {
                                    id = 2131362877
                                    val banksList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362877)
                                    if (banksList != null) {
                                        id = 2131362912
                                        val emptyGroup = ViewBindings.findChildViewById<Group>(view, 2131362912)
                                        if (emptyGroup != null) {
                                            id = 2131362953
                                            // From here on the found views are not kept; they only
                                            // have to be present, and a missing one still aborts
                                            // with its id.
                                            if (ViewBindings.findChildViewById<Space>(view, 2131362953) != null) {
                                                id = 2131363321
                                                if (ViewBindings.findChildViewById<TextView>(view, 2131363321) != null) {
                                                    id = 2131363335
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363335) != null) {
                                                        id = 2131363427
                                                        if (ViewBindings.findChildViewById<View>(view, 2131363427) != null) {
                                                            return SelectSbpBankBinding(
                                                                root, button, contentGroup, searchInput, clearButton,
                                                                backButton, progressBar, banksList, emptyGroup
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds that view's resource ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, 2132017468)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Shown expanded, as the app's other sheets are (BottomSheetExpander).
        dialog.setOnShowListener { (view?.parent as? View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED } }
        // Outside taps are ignored, so the sheet closes only through its buttons, back or the
        // presenter.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Routed through presenter.viewState, which forwards the command to the attached view, so
        // the opener gets a result even when the sheet closes before loading finished.
        if (!presenter.loaded) {
            presenter.viewState.showState(DialogResult(AppSelectAction.DISMISS, null))
        }
        // The result is posted before super.onDismiss tears the dialog down.
        super.onDismiss(dialog)
    }

    companion object {

        fun newInstance(args: SbpPaymentArgs): SelectSbpBankDialog {
            // The args set here are what SbpPresenterFactory reads back under ArgsUtils.KEY_ARGS.
            return SelectSbpBankDialog().apply { ArgsUtils.setArgs(this, args) }
        }
    }
}

/** Builds the SBP bank selection sheet's presenter from the graph, with the sheet's args. */
object SbpPresenterFactory {

    /** arguments hold the SbpPaymentArgs under "args_key" (SelectSbpBankDialog.newInstance). */
    fun selectSbpBankPresenter(arguments: Bundle): SelectSbpBankPresenter {
        // The same dispatchers instance is handed to the loader, the mapper and the presenter.
        val graph = App.appComponent
        val dispatchers = graph.dispatchersProvider.get()
        val api = graph.apiProvider.get()
        return SelectSbpBankPresenter(
            graph.eventTrackerProvider.get(),
            SbpBanksLoader(api, dispatchers, graph.jsonConverterProvider.get(), graph.preferencesProvider.get()),
            BankMapper(graph.app, dispatchers),
            graph.errorReporterProvider.get(),
            dispatchers,
        ).apply {
            // The class loader must be set first, or unparceling may not find the SbpPaymentArgs
            // class.
            arguments.classLoader = SbpPaymentArgs::class.java.classLoader
            // BundleCompat picks the right getParcelable variant for the platform level;
            // requireNotNull throws when no args are stored.
            args = requireNotNull(BundleCompat.getParcelable(arguments, ArgsUtils.KEY_ARGS, SbpPaymentArgs::class.java))
        }
    }
}
