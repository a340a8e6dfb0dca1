/*
 * Runs a Moxy MVP screen that PaymentPreSuccessPresenter drives through the view callbacks below,
 * pushing item and call-to-action lists, texts, loading state and bottom-sheet state. onCreate
 * builds both list adapters, with clicks routed back to the presenter. It also links that
 * presenter and PromoDataPresenter to each other. setupViews then attaches those adapters and
 * creates the bottom sheet behavior, so it must run after onCreate or the lateinit fields throw.
 * Screen arguments are read from a parcelable in the fragment arguments, cached by ArgsDelegate
 * and round-tripped through saveState and restoreState.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.presuccess.PaymentPreSuccessPresenter
import kotlin.reflect.KProperty
import com.airbnb.lottie.L

class PaymentSuccessFragment : BaseMvpFragment2(), PaymentSuccessView, ArgsHolder {

    companion object

    private val argsDelegate = ArgsDelegate(this)

    private val args: PaymentSuccessArgs by argsDelegate

    private val presenter: PaymentPreSuccessPresenter by mvpDelegate.let {
        MoxyKtxDelegate(
            it, PresenterTags.tag(it, PaymentPreSuccessPresenter::class.java, ".presenter"), PaymentPresenterProvider(this)
        )
    }

    private val promoDataPresenter: PromoDataPresenter by mvpDelegate.let {
        MoxyKtxDelegate(
            it, PresenterTags.tag(it, PromoDataPresenter::class.java, ".presenter"), PromoPresenterProvider()
        )
    }

    private lateinit var adapter: ItemBinderAdapter
    private lateinit var ctaAdapter: CtaItemsAdapter
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    private var router: ExternalLinkOpener? = null

    /**
     * Returning true marks the back press as consumed, so any navigation on back depends on the
     * presenter's handling.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showItems(items: List<Any?>) {
        // The diff is computed against the adapter's current list before it is replaced; after
        // setItems it would compare the new list with itself.
        val diff = DiffUtil.calculateDiff(ItemsDiffCallback(adapter.items, items))
        adapter.setItems(items)
        diff.dispatchUpdatesTo(adapter)
    }

    override fun setTitleRes(titleRes: Int) {
        (binding as PaymentSuccessBinding).g.setText(titleRes)
    }

    override fun setSubtitleRes(subtitleRes: Int) {
        (binding as PaymentSuccessBinding).h.setText(subtitleRes)
    }

    /**
     * The subtitle is formatted into a string resource rather than shown as passed.
     */
    override fun setSubtitle(subtitle: String) {
        (binding as PaymentSuccessBinding).h.text = getString(2131953199, subtitle)
    }

    override fun setMessage(message: String) {
        (binding as PaymentSuccessBinding).f.text = message
    }

    override fun showCtaItems(items: List<Any?>) {
        val diff = DiffUtil.calculateDiff(ItemsDiffCallback(ctaAdapter.items, items))
        ctaAdapter.setItems(items)
        diff.dispatchUpdatesTo(ctaAdapter)
    }

    override fun shareText(text: String) {
        // Before onCreate the router is still null and the call does nothing.
        router?.openLink(requireContext(), text)
    }

    override fun openActivity(params: Bundle) {
        // Only shows a toast whose text AppUtils.getErrorMessage derives from the bundle; no
        // activity is started here.
        AppUtils.showToastMessage(requireContext(), AppUtils.getErrorMessage(requireContext(), params))
    }

    override fun showError(message: String) {
        ViewHost(requireActivity()).show(message)
    }

    override fun hideLoading() {
        // If no fragment with this tag is attached, nothing happens; dismissAllowingStateLoss also
        // works after the state has been saved.
        val loadingDialog = parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment2?
        loadingDialog?.dismissAllowingStateLoss()
    }

    override fun showLoading() {
        LoadingDialogFragment2.show(parentFragmentManager)
    }

    override fun expandSheet() {
        // Needs setupViews to have run first, since bottomSheetBehavior is lateinit; the same
        // holds for collapseSheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun setupViews(view: View) {
        val views = binding as PaymentSuccessBinding
        views.c.setOnClickListener { presenter.showCtaItemsClick() }

        views.e.adapter = adapter
        views.d.adapter = ctaAdapter

        // The behavior is taken from the binding's b view, which must have a BottomSheetBehavior
        // in its layout params for from to succeed.
        bottomSheetBehavior = BottomSheetBehavior.from((binding as PaymentSuccessBinding).b).also { it.L = false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = ExternalLinkOpener(this, ExternalLinkLauncher(this))

        // Item clicks go straight to presenter.clickItem; each registered pair maps a view-object
        // class to the factory that builds its view holder.
        adapter = ItemBinderAdapter(presenter::clickItem).apply {
            binderList.run {
                register(TitleVo::class to ViewHolderFactory37.FACTORY)
                register(PaymentInfoVo::class to ViewHolderFactory38.INSTANCE)
                register(UppercaseHeaderVO::class to ViewHolderFactory41.INSTANCE)
                register(SourceHolder::class to ViewHolderFactory43.FACTORY)
                register(LineDividerVo::class to ViewHolderFactory48.INSTANCE)
            }
        }

        ctaAdapter = CtaItemsAdapter(presenter::clickCallToActionItem)

        // Linking both ways lets promo data reach the payment presenter and lets that presenter
        // ask the promo presenter for banners.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun onResume() {
        super.onResume()
        setDialogBackground(2131230912)
    }

    override fun onPause() {
        // The fragment background is set before super.onPause, while onResume sets the dialog
        // background after super.onResume.
        setFragmentBackground(2131099734)
        super.onPause()
    }

    override fun restoreState(state: Parcelable?) {
        // A null state or one of another type fails this cast.
        FragmentArguments.put(argsDelegate.storage as Fragment, state as PaymentSuccessArgs)
    }

    /**
     * Reading args goes through ArgsDelegate, so saving also throws if the arguments bundle has no
     * readable PaymentSuccessArgs.
     */
    override fun saveState(): Parcelable? {
        return args
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    private class ArgsDelegate(fragment: Fragment) : AbstractBackend<ArgsHolder, PaymentSuccessArgs>(fragment) {
        private var cached: PaymentSuccessArgs? = null

        override operator fun getValue(thisRef: ArgsHolder, property: KProperty<*>): PaymentSuccessArgs {
            // Once cached, the bundle is not read again, so arguments replaced later are not seen
            // by this delegate.
            cached?.let { return it }
            val arguments = (storage as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    // Setting the class loader lets the bundle unparcel PaymentSuccessArgs.
                    arguments.classLoader = PaymentSuccessArgs::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", PaymentSuccessArgs::class.java)
                } catch (e: BadParcelableException) {
                    // An unreadable parcelable is treated like a missing one.
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException when the arguments are absent, lack
            // "args_key" or failed to unparcel, so the screen cannot run without them.
            return requireNotNull(parcelable).also { cached = it }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): kmc {
        val view = inflater.inflate(2131558565, container, false)
        // Each required child is looked up in turn; the first missing one is reported.
        var missingId = 2131361967
        run {
            // Each lookup returns from run as soon as a view is missing, leaving missingId at that
            // view's id for the message below.
            val bottomSheet = ViewBindings.findChildViewById<View>(view, 2131361967) as FrameLayout? ?: return@run
            missingId = 2131361997
            val button = ViewBindings.findChildViewById<View>(view, 2131361997) as AppCompatButton? ?: return@run
            missingId = 2131362145
            // Several lookups only check that the view exists; their results are not passed to
            // PaymentSuccessBinding, which receives seven child views.
            ViewBindings.findChildViewById<View>(view, 2131362145) as CardView? ?: return@run
            missingId = 2131362508
            ViewBindings.findChildViewById<View>(view, 2131362508) as ImageView? ?: return@run
            missingId = 2131362666
            ViewBindings.findChildViewById<View>(view, 2131362666) as LinearLayout? ?: return@run
            missingId = 2131362876
            val ctaList = ViewBindings.findChildViewById<View>(view, 2131362876) as RecyclerView? ?: return@run
            missingId = 2131362891
            val itemsList = ViewBindings.findChildViewById<View>(view, 2131362891) as RecyclerView? ?: return@run
            missingId = 2131363116
            val messageView = ViewBindings.findChildViewById<View>(view, 2131363116) as TextView? ?: return@run
            missingId = 2131363311
            ViewBindings.findChildViewById<View>(view, 2131363311) as TextView? ?: return@run
            missingId = 2131363313
            val titleView = ViewBindings.findChildViewById<View>(view, 2131363313) as TextView? ?: return@run
            missingId = 2131363314
            ViewBindings.findChildViewById<View>(view, 2131363314) as TextView? ?: return@run
            missingId = 2131363341
            val subtitleView = ViewBindings.findChildViewById<View>(view, 2131363341) as TextView? ?: return@run
            // The root view is cast to CoordinatorLayout, so the inflated layout's root must be
            // one.
            return PaymentSuccessBinding(
                view as CoordinatorLayout, bottomSheet, button, ctaList, itemsList, messageView, titleView, subtitleView
            )
        }
        // Reached only when a lookup returned from run early, and getResourceName turns the id
        // into its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
