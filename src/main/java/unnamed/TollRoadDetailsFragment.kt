/*
 * Displays toll road details as a list driven by TollRoadDetailsPresenter through Moxy, alongside
 * support and action-handler presenters. createBinding finds the required views by id, then
 * setupViews wires clicks to the presenters and builds an ItemAdapter that receives its content
 * through a BehaviorRelay. The presenter drives the screen through the view methods: showItems
 * feeds the relay, whose lists are diffed and then dispatched on the main thread, while the other
 * methods change the toolbar, groups, dialogs and toasts. Arguments are read from the fragment's
 * bundle by ArgsProperty, cached after the first read, and handed to the presenter when it is
 * created.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.fines.details.adapter.LinearLayoutManagerAccurateOffset
import ru.syredex.android.roads.details.TollRoadDetailsPresenter
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.loading.LoadingDialog

class TollRoadDetailsFragment : BaseMvpFragment2<TollRoadDetailsBinding>(), ScanFlowView, ActionListener, ArgsHolder<TollRoadArgs> {

    /**
     * The supplier yields the recycler view only while the fragment has a view; otherwise it
     * yields null.
     */
    private val actionListener = ActionListenerImpl { view?.let { binding.recyclerView } }

    override var args: TollRoadArgs by ArgsProperty(this)

    /**
     * restoreState reads args, so the arguments bundle must hold them before the presenter is
     * first touched, and onCreate touches it; otherwise ArgsProperty throws IllegalStateException.
     */
    val presenter: TollRoadDetailsPresenter by moxyPresenter { App.appComponent.tollRoadDetailsPresenter().also { it.restoreState(args) } }
    private val actionHandlerPresenter: ActionHandlerPresenter by moxyPresenter { App.appComponent.actionHandlerPresenter() }
    private val support: SupportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    /**
     * Stays null until setupViews runs, so items sent to showItems before then are dropped.
     */
    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touch both presenters so Moxy creates them right away.
        support
        presenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TollRoadDetailsBinding {
        // Each required view is checked in turn, and id is updated before each lookup so that the
        // exception names the first view that is missing.
        val view = inflater.inflate(2131558611, container, false)
        var id = 2131361925
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131361925)
        if (toolbar != null) {
            id = 2131362319
            val submitGroup = ViewBindings.findChildViewById<Group>(view, 2131362319)
            if (submitGroup != null) {
                id = 2131362332
                val progressGroup = ViewBindings.findChildViewById<Group>(view, 2131362332)
                if (progressGroup != null) {
                    id = 2131362505
                    // This view and the two checked next must exist but are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362505) != null) {
                        id = 2131362888
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362888)
                        if (recyclerView != null) {
                            id = 2131363126
                            val footerView = ViewBindings.findChildViewById<TextView>(view, 2131363126)
                            if (footerView != null) {
                                id = 2131363251
                                if (ViewBindings.findChildViewById<TextView>(view, 2131363251) != null) {
                                    id = 2131363392
                                    if (ViewBindings.findChildViewById<View>(view, 2131363392) != null) {
                                        id = 2131363419
                                        val actionButton = ViewBindings.findChildViewById<View>(view, 2131363419)
                                        if (actionButton != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with any other root type fails here with
                                            // ClassCastException.
                                            return TollRoadDetailsBinding(
                                                view as ConstraintLayout, toolbar, submitGroup, progressGroup,
                                                recyclerView, footerView, actionButton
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
        // Reached only when one lookup returned null; id still holds that view's resource id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * The presenter is told about the back press and the press is always reported as consumed.
     */
    override fun onBackPressed(): Boolean = presenter.onBackClicked().let { true }

    override fun setupViews() {
        with(binding) {
            actionButton.setOnClickListener { support.openSupport() }
            recyclerView.addOnScrollListener(ToolbarScrollListener(this@TollRoadDetailsFragment))

            toolbar.setNavigationOnClickListener {
                presenter.onBackClicked()
            }

            footerView.setOnClickListener {
                presenter.onFooterClick()
            }
        }

        // Clicks on plain items, documents and payment buttons all reach the same presenter
        // handler.
        val itemAdapter = ItemAdapter(presenter::onItemClick)
        val itemsRelay = BehaviorRelay.create<List<Any>>()
        itemAdapter.itemsRelay = itemsRelay
        // Maps each item class TollRoadDetailsPresenter puts in the list to the delegate that renders it.
        itemAdapter.delegates.add(HeaderLoadingData::class to HeaderLoadingBinder())
        itemAdapter.delegates.add(LoadingVO::class to LoadingBinder)
        itemAdapter.delegates.add(ErrorVO::class to ErrorBinder)
        itemAdapter.delegates.add(HeaderVO::class to RoadHeaderBinder)
        itemAdapter.delegates.add(SpaceVO::class to SpaceItemBinder())
        itemAdapter.delegates.add(TitleVO::class to TitleBinder)
        itemAdapter.delegates.add(DocumentsVO::class to DocumentsBinder(presenter::onItemClick))
        itemAdapter.delegates.add(DateAndUinVO::class to DateAndUinBinder)
        itemAdapter.delegates.add(TextVo::class to TextBinder)
        itemAdapter.delegates.add(KeyValueVO::class to KeyValueBinder)
        itemAdapter.delegates.add(PaymentButtonVO::class to PaymentButtonBinder(presenter::onItemClick))

        // Items are processed off the main thread and delivered back on it.
        itemsRelay.toFlowable(BackpressureStrategy.LATEST)
            .map { itemAdapter.calculateDiff(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { itemAdapter.dispatchDiff(it) }
        // Assigned after the relay is attached, so the first showItems call already reaches a
        // subscribed pipeline.
        adapter = itemAdapter

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManagerAccurateOffset(context)
            itemAnimator = FadeItemAnimator(LinearInterpolator())
            adapter = this@TollRoadDetailsFragment.adapter
        }
        // The listener is registered on the activity's fragment manager rather than this
        // fragment's parent manager.
        registerResultListener(presenter, activity?.supportFragmentManager)
    }

    /**
     * Only calls hideKeyboard, which here fades the toolbar title; the passed view is not used.
     */
    fun onNavigationClick(toolbar: View) {
        hideKeyboard()
    }

    override fun showRetryButton() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_up)
            setBackgroundResource(R.drawable.shadow)
            // The tint is applied only while the fragment is attached to a context.
            this@TollRoadDetailsFragment.context?.let { navigationIcon?.setTint(it.getColor(R.color.rfcolor_darkText)) }
        }
    }

    override fun showErrorText(errorText: String) {
        // Confirming the dialog opens support, and cancelling just closes it.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.common_text_error))
            setPositiveButton(R.string.action_confirm) { _, _ -> support.openSupport() }
            setNegativeButton(R.string.action_cancel, null)
        }.create().show()
    }

    fun showErrorMessage(error: Bundle) {
        // requireContext throws if the fragment is detached when the presenter reports the error.
        AppUtils.showToastMessage(requireContext(), AppUtils.getErrorMessage(requireContext(), error))
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitGroup.isVisible = isEnabled
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    /**
     * Applies one visual state to the toolbar: the title's alpha, background tint and elevation,
     * plus drawableTint on the navigation icon and on each menu icon.
     */
    override fun showAnimatedProgress(alpha: Float, drawableTint: Int, toolbarColor: Int, elevation: Float) {
        // The title is the toolbar's first TextView child; if there is none, only the other
        // properties change.
        val title = binding.toolbar.children.firstOrNull { it is TextView }
        binding.toolbar.navigationIcon?.setTint(drawableTint)
        title?.alpha = alpha
        binding.toolbar.backgroundTintList = android.content.res.ColorStateList.valueOf(toolbarColor)
        val menu = binding.toolbar.menu
        repeat(menu.size()) {
            menu.getItem(it).icon?.setTint(drawableTint)
        }
        ViewCompat.setElevation(binding.toolbar, elevation)
    }

    override fun setProgressVisible(isEnabled: Boolean) {
        binding.progressGroup.isVisible = isEnabled
    }

    override fun hideLoading() {
        (parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
    }

    override fun showResultsHint() {
        // The empty bundle only signals listeners registered on this key with the parent fragment
        // manager.
        parentFragmentManager.setFragmentResult("prepay_bottom_dialog_request_key", Bundle())
    }

    override fun onAction() {
        // The listener is given the recycler view from the supplier set up in its field.
        actionListener.onAction()
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun hideKeyboard() {
        val title = binding.toolbar.children.firstOrNull { it is TextView }
        // Hides the toolbar title by making it fully transparent.
        title?.alpha = 0f
    }

    override fun showItems(data: List<*>) {
        // Null entries are removed before the list reaches the relay, so the binders never receive
        // null.
        adapter?.itemsRelay?.accept(data.filterNotNull())
    }

    private class ArgsProperty(
        fragment: Fragment
    ) : PropertyDelegate<ArgsHolder<*>, TollRoadArgs>(fragment) {

        /**
         * Once an args value has been read it is reused, so later changes to the arguments bundle
         * are not seen.
         */
        private var cached: TollRoadArgs? = null

        override operator fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TollRoadArgs {
            cached?.let { return it }
            val arguments = owner.arguments
            val args = if (arguments != null) {
                try {
                    // The class loader is set first so that the bundle can unmarshal TollRoadArgs.
                    arguments.classLoader = TollRoadArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", TollRoadArgs::class.java)
                } catch (e: BadParcelableException) {
                    // An unreadable parcel is treated the same as a missing one.
                    null
                }
            } else {
                null
            }
            // A missing bundle, a missing "args_key" entry or a bad parcel all end here in
            // IllegalStateException.
            checkNotNull(args)
            cached = args
            return args
        }
    }
}
