package ru.syredex.android.fines.list

import android.animation.ValueAnimator
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.payment.PaymentTypesModel
import unnamed.AdditionalAccrualFineBinder
import unnamed.AdditionalAccrualFineVO
import unnamed.AdditionalAccrualOrderBinder
import unnamed.AdditionalAccrualOrderVO
import unnamed.AppUtils
import unnamed.ArgsUtils
import unnamed.BaseMvpFragment
import unnamed.ContextOfferBinder
import unnamed.ContextOfferVO
import unnamed.EmptyPayableBinder
import unnamed.EmptyPayableVO
import unnamed.EmptyStateItem
import unnamed.FineSyncModel
import unnamed.FinesListBinding
import unnamed.FinesListView
import unnamed.HasNotMyFineDialog
import unnamed.ItemBinderAdapter
import unnamed.ItemBinderDelegate
import unnamed.NotPaidFineBinder
import unnamed.NotPaidFineVO
import unnamed.PaymentMethod2
import unnamed.PromoModuleBinder
import unnamed.PropertyDelegate
import unnamed.PullToRefreshView
import unnamed.TabArgs
import unnamed.UppercaseHeaderBinder
import unnamed.UppercaseHeaderVO
import unnamed.getErrorMessage
import unnamed.showToastMessage

/**
 * One page of the fines pager: the fines of one tab (FinesListAdapter sets its TabArgs), with
 * pull-to-refresh and the pay buttons under the list.
 */
class FinesListFragment : BaseMvpFragment<FinesListBinding>(), FinesListView {

    /**
     * Read from the fragment arguments, where setArgs stored them.
     */
    private val args: TabArgs by ArgsDelegate(this)

    val presenter: FinesListPresenter by moxyPresenter {
        // The args must already be set (setArgs) when the presenter is first created.
        App.appComponent.finesListPresenter().apply { restoreState(args) }
    }
    private val promoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }
    private val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    private lateinit var pullToRefreshView: PullToRefreshView

    /** The success overlay's running fade, cancelled with the view. */
    private var overlayAnimator: ValueAnimator? = null

    /**
     * Lazy, so the presenters are not resolved while the fragment is being constructed.
     */
    private val adapter by lazy {
        // A fine's or an order's tap opens its details, a context offer's tap opens its link.
        ItemBinderAdapter { item, args ->
            when (item) {
                is NotPaidFineVO -> presenter.openFine(item.id)
                is AdditionalAccrualFineVO -> presenter.openFine(item.id)
                is AdditionalAccrualOrderVO -> presenter.openOrder(item.id)
                else -> args.getString("offer_link")?.let(presenter::handleUrlClick)
            }
        }.apply {
            delegates.add(Pair(EmptyStateItem::class, EmptyStateBinder))
            delegates.add(Pair(ContextOfferVO::class, ContextOfferBinder))
            delegates.add(Pair(UppercaseHeaderVO::class, UppercaseHeaderBinder))
            delegates.add(Pair(NotPaidFineVO::class, NotPaidFineBinder))
            delegates.add(Pair(AdditionalAccrualFineVO::class, AdditionalAccrualFineBinder))
            delegates.add(Pair(AdditionalAccrualOrderVO::class, AdditionalAccrualOrderBinder))
            delegates.add(Pair(EmptyPayableVO::class, EmptyPayableBinder))
            // Anything else is a widget or promo block, drawn by the promo modules.
            delegates.add(Pair(Any::class, PromoModuleBinder { key, bundle -> promoDataPresenter.handleWidgetAction(bundle, key ?: "") }))
        }
    }

    fun setArgs(args: TabArgs) {
        ArgsUtils.putArgs(this, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list and promo presenters keep a reference to each other. This also creates the
        // three presenters through their delegates.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
        presenter.supportPresenter = supportPresenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FinesListBinding.inflate(inflater, container, false)

    override fun setupViews(view: View) {
        pullToRefreshView = PullToRefreshView(view.context)
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = adapter

            // A pull syncs the fines again, whatever the last sync's age, and reloads the banners.
            swipeRefresh.setRefreshHeader(pullToRefreshView)
            swipeRefresh.setOnRefreshListener { presenter.onDataLoaded(true) }

            payButtons.setOnPaymentClickListener { method, _ -> presenter.handlePayButtonClick(method) }
            // The simple pay button reports its configured payment type; an unknown one pays by
            // card.
            simplePayButton.setOnPaymentClickListener { presenter.handlePayButtonClick(PaymentMethod2.fromValue(it)) }
        }
    }

    override fun submitList(items: List<*>, animate: Boolean) {
        // Without animation the new list is drawn at once.
        binding.recyclerView.itemAnimator = if (animate) DefaultItemAnimator() else null
        adapter.submitList(items.filterNotNull())
    }

    override fun initPayButtons(types: PaymentTypesModel.PaymentTypes) {
        binding.payButtons.apply {
            applyPaymentTypes(types)
            setRoundButtonType(RoundedButton.Alignment.START)
        }
    }

    override fun initSimplePayButton(config: SimplePayButtonConfig) {
        binding.simplePayButton.bind(config)
    }

    override fun showPayButtons(visible: Boolean) {
        binding.payButtons.isVisible = visible
    }

    override fun showSimplePayButtons(visible: Boolean) {
        binding.simplePayButton.isVisible = visible
    }

    override fun setTitle(title: String) {
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        binding.payButtons.setRoundButtonTitle(title.uppercase(Locale.ROOT), false)
    }

    override fun setSubtitle(subtitle: String) {
        binding.payButtons.setSubtitle(subtitle)
    }

    override fun setAmount(amount: String) {
        binding.payButtons.setAmount(amount)
    }

    /** The pull-to-refresh header follows the fine sync: it closes once the sync ends. */
    override fun updateProgressView(progress: FineSyncModel.FineSyncStatus) {
        when (progress) {
            FineSyncModel.FineSyncStatus.Loading -> Unit
            is FineSyncModel.FineSyncStatus.Error -> binding.swipeRefresh.finishRefresh(false)
            else -> binding.swipeRefresh.finishRefresh(true)
        }
    }

    override fun updatePullToRefreshValues(values: List<String>) {
        pullToRefreshView.titles = values
    }

    // This tab's layout has no widget or support banner view; both calls leave the tab as it is.
    override fun setWidgetVisibility() = Unit

    override fun showSupportBanner() = Unit

    override fun showPayButtonError(errorCode: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_error)
            .setMessage(errorCode)
            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> Unit }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showError(bundle: Bundle) {
        requireContext().showToastMessage(requireContext().getErrorMessage(bundle))
    }

    override fun showContent() {
        // Finds the dialog only by the "LoadingDialog" tag; if none is found, nothing happens.
        val fragment = parentFragmentManager.findFragmentByTag("LoadingDialog")
        if (fragment != null) {
            (fragment as LoadingDialog).dismissAllowingStateLoss()
        }
    }

    override fun showLoading() {
        LoadingDialog.show(parentFragmentManager)
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun animateShowSuccessView() {
        overlayAnimator?.cancel()
        overlayAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            // Made visible at alpha 0, so the first frame does not flash at full opacity.
            doOnStart {
                binding.overlay.root.alpha = 0f
                binding.overlay.root.visibility = View.VISIBLE
            }
            addUpdateListener { binding.overlay.root.alpha = it.animatedValue as Float }
            start()
        }
    }

    override fun animateHideSuccessView() {
        overlayAnimator?.cancel()
        overlayAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300L
            // Alpha is reset to 1 once hidden, so the view's stored alpha is never left at 0.
            doOnEnd {
                binding.overlay.root.alpha = 1f
                binding.overlay.root.visibility = View.GONE
            }
            addUpdateListener { binding.overlay.root.alpha = it.animatedValue as Float }
            start()
        }
    }

    override fun openGooglePlay() {
        context?.let { AppUtils.openAppStore(it) }
    }

    override fun showHasNotMyFineDialog() {
        HasNotMyFineDialog().show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        // Cancelled while the binding is still set, since a hide animation's end reads it.
        overlayAnimator?.cancel()
        overlayAnimator = null
        super.onDestroyView()
    }

    /** The placeholder row shown until the first fines arrive: a progress. */
    private object EmptyStateBinder : ItemBinderDelegate<EmptyStateItem> {
        override fun createView(parent: ViewGroup): View = ProgressBar(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: View, item: EmptyStateItem) = Unit
    }

    class ArgsDelegate(private val fragment: Fragment) : PropertyDelegate<FinesListFragment, TabArgs>(fragment) {

        override fun getValue(thisRef: FinesListFragment, property: KProperty<*>): TabArgs {
            val arguments = fragment.arguments
            val parcelable = if (arguments != null) {
                try {
                    arguments.classLoader = TabArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", TabArgs::class.java)
                } catch (e: BadParcelableException) {
                    // A bad parcel is treated as missing arguments.
                    null
                }
            } else {
                null
            }
            // Throws IllegalArgumentException when the arguments or their args_key entry are
            // absent.
            return requireNotNull(parcelable)
        }
    }

    companion object
}
