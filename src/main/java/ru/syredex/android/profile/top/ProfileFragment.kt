/*
 * Shows the user's profile screen as a two-column grid list, driven by three Moxy presenters that
 * delegates create on demand and that onCreate wires together. Arguments are read once from the
 * fragment's bundle, cached, and passed to the profile presenter's factory. The presenter calls
 * back through the ProfileTopView methods to toggle loading indicators, fill the header's empty
 * state, submit list items and span positions, and show hints, dialogs and links. onResume
 * launches openUserProfile in the presenter's scope on every resume, and a back press exits
 * through the app navigator.
 */
package ru.syredex.android.profile.top

import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daasuu.bl.BubbleLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.launch
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.RotateLoading
import ru.syredex.android.support.SupportPresenter
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.BaseMvpFragment2
import androidx.core.os.BundleCompat
import unnamed.DialogBuilder
import unnamed.ExternalLinkOpener
import unnamed.ArgsUtils
import unnamed.PropertyDelegate
import unnamed.FragmentProfileBinding
import unnamed.GridSpacingDecoration
import unnamed.HintOverlay
import unnamed.HintTarget
import unnamed.InfoDialogFragment
import unnamed.LayoutProfileHeaderBinding
import unnamed.MvpTagFactory
import unnamed.ProfileArgs2
import unnamed.ProfileTopView
import unnamed.RoundedRectShape
import unnamed.DocumentTypeBinder
import unnamed.DocumentTypeEvent
import unnamed.ItemBinderAdapter
import unnamed.PromoModuleBinder
import unnamed.SectionTitleBinder
import unnamed.SectionTitleItem
import unnamed.TopProfileBinder
import unnamed.TopProfileParams
import androidx.viewbinding.ViewBindings
import moxy.presenterScope
import kotlin.reflect.KProperty

class ProfileFragment : BaseMvpFragment2<FragmentProfileBinding>(), ProfileTopView, ArgsHolder<ProfileArgs2> {

    /**
     * Reads ProfileArgs2 lazily and caches the first result, so later reads never touch the bundle
     * again. Missing arguments, a missing "args_key" entry or a BadParcelableException all yield
     * defaultArgs (null, false), and that fallback is cached as well.
     */
    private val argsDelegate = object : PropertyDelegate<ArgsHolder<*>, ProfileArgs2>(this) {
        private val defaultArgs = ProfileArgs2(null, false)
        private var value: ProfileArgs2? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): ProfileArgs2 {
            value?.let { return it }
            val arguments = (owner as Fragment).arguments
            var parcelable: ProfileArgs2? = null
            if (arguments != null) {
                try {
                    // Setting the class loader before the read lets the bundle unparcel
                    // ProfileArgs2 with the class loader that defines that type.
                    arguments.classLoader = ProfileArgs2::class.java.classLoader
                    parcelable = BundleCompat.getParcelable(arguments, "args_key", ProfileArgs2::class.java)
                } catch (e: BadParcelableException) {
                    // unreadable arguments fall back to the defaults
                }
            }
            val result = parcelable ?: defaultArgs
            value = result
            return result
        }
    }
    /**
     * Each delegate registers its presenter under a tag built from mvpDelegate and the presenter
     * class. The lambda runs only when Moxy creates the presenter, and for ProfilePresenter it
     * reads args at that moment.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.tagFor(mvpDelegate, ProfilePresenter::class.java, ".presenter"),
    ) { App.appComponent.profilePresenter(args) }
    private val promoPresenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.tagFor(mvpDelegate, PromoDataPresenter::class.java, ".presenter"),
    ) { App.appComponent.promoDataPresenter() }
    private val supportPresenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.tagFor(mvpDelegate, SupportPresenter::class.java, ".presenter"),
    ) { App.appComponent.supportPresenter() }

    /**
     * Reads go through argsDelegate, so the first read fixes the value for this fragment instance.
     */
    override var args: ProfileArgs2 by argsDelegate

    private val presenter: ProfilePresenter by presenterDelegate
    private val promoBannerPresenter: PromoDataPresenter by promoPresenterDelegate
    private val supportPresenter: SupportPresenter by supportPresenterDelegate

    private val adapter by lazy {
        ItemBinderAdapter { item, _ ->
            when (item) {
                is TopProfileParams -> presenter.onItemClick(item)
                // An add row opens the adding of its section.
                is DocumentTypeEvent -> ProfilePresenter.DocumentType.entries
                    .firstOrNull { it.toDocumentType() == item.documentType }
                    ?.let { presenter.openDocument(item.documentType, it.labelRes) }
            }
        }.apply {
            // The three specific binders are registered first and the Any::class binder last.
            delegates.add(Pair(SectionTitleItem::class, SectionTitleBinder()))
            delegates.add(Pair(TopProfileParams::class, TopProfileBinder()))
            delegates.add(Pair(DocumentTypeEvent::class, DocumentTypeBinder()))
            // Anything else is a promo block of the notification items.
            delegates.add(Pair(Any::class, PromoModuleBinder { key, bundle -> promoBannerPresenter.handleWidgetAction(bundle, key ?: "") }))
        }
    }

    /**
     * Set in showEmpty, so that clearMessages and the hint's own click handlers can dismiss the
     * overlay; it stays null until showEmpty has run.
     */
    private var hintHelper: HintOverlay? = null
    /**
     * Created in onCreate; until then showError does nothing.
     */
    private var linkOpener: ExternalLinkOpener? = null

    /**
     * Writes args into the fragment's arguments through ArgsUtils. Because argsDelegate caches its
     * first read, values written after that read are not seen by this instance.
     */
    fun restoreArgs(args: ProfileArgs2) {
        ArgsUtils.putArgs(this, args)
    }

    /**
     * Looks up each required child in a fixed order and updates viewId before every lookup, so the
     * exception names the first view that is missing. For example, if the recycler is absent,
     * viewId is still R.id.recycler when the checks fall through. The header child gets its own
     * LayoutProfileHeaderBinding.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentProfileBinding {
        val view = inflater.inflate(R.layout.fragment_profile, parent, false)
        var viewId = R.id.btn_help
        val btnHelp = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, viewId)
        if (btnHelp != null) {
            viewId = R.id.refresh
            val refresh = ViewBindings.findChildViewById<RotateLoading>(view, viewId)
            if (refresh != null) {
                viewId = R.id.recycler
                val recycler = ViewBindings.findChildViewById<RecyclerView>(view, viewId)
                if (recycler != null) {
                    viewId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, viewId)
                    if (toolbar != null) {
                        viewId = R.id.progress_load
                        val progressLoad = ViewBindings.findChildViewById<TextView>(view, viewId)
                        if (progressLoad != null) {
                            viewId = R.id.header
                            val headerView = ViewBindings.findChildViewById<View>(view, viewId)
                            if (headerView != null) {
                                val header = LayoutProfileHeaderBinding.bind(headerView)
                                return FragmentProfileBinding(
                                    view as ConstraintLayout,
                                    btnHelp,
                                    refresh,
                                    recycler,
                                    toolbar,
                                    progressLoad,
                                    header,
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    /**
     * Also attaches the adapter and a two-span GridLayoutManager. showIds later casts
     * layoutManager to GridLayoutManager, so it relies on this having run.
     */
    override fun setupToolbar() {
        with(binding) {
            toolbar.setTitle(R.string.vehicles_title)
            toolbar.setNavigationOnClickListener { presenter.openVehicleList() }
            recycler.adapter = adapter

            with(recycler) {
                layoutManager = GridLayoutManager(context, 2)
            }
            // Goes through presenter.supportPresenter, which onCreate assigns.
            btnHelp.setOnClickListener { presenter.supportPresenter.openSupport() }
        }
    }

    /**
     * The progress text shows only on a first load, while the refresh indicator shows on any load.
     * For example, isLoading=true with isRefresh=true hides progressLoad and animates refresh in,
     * and isLoading=false hides both.
     */
    override fun setLoading(isLoading: Boolean, isRefresh: Boolean) {
        with(binding) {
            progressLoad.isVisible = isLoading && !isRefresh
            refresh.isVisible = isLoading
            if (isLoading) {
                refresh.showWithAnimation()
            } else {
                refresh.hideWithAnimation()
            }
        }
    }

    override fun showDialog() {
        // Clears only the navigation icon; the click listener set in setupToolbar stays attached.
        binding.toolbar.navigationIcon = null
    }

    override fun showInfo(title: String, message: String) {
        InfoDialogFragment.newInstance(title, message).show(childFragmentManager, null)
    }

    /**
     * Opens the url through linkOpener, whose failure callback reports to
     * presenter.onLinkOpenFailed.
     */
    override fun showError(url: String) {
        linkOpener?.openLink(requireContext(), url)
    }

    override fun clearMessages() {
        hintHelper?.dismiss()
    }

    override fun showNothing() {}

    /**
     * Hides the shimmer and fills the header with the empty-state title, text, icon and tinted
     * logo. Tapping the card asks the presenter to add a transport. Both the inner header root and
     * the outer root are made visible.
     */
    override fun hideContent() {
        with(binding.header) {
            shimmerBinding.root.isVisible = false
            with(headerBinding) {
                tvTitle.setText(R.string.profile_empty_title)
                tvSubtitle.setText(R.string.profile_empty_text)
                ivIcon.setImageResource(R.drawable.ic_empty_transport)
                ivLogo.setImageResource(R.drawable.ic_logo)
                AppUtils.setImageTint(ivLogo, R.color.background_secondary)
                ivLogo.isVisible = true

                tvTitle.isVisible = true
                tvSubtitle.isVisible = true
                ivIcon.isVisible = true
                hintHost.setBackgroundResource(R.drawable.bg_empty_header)
                root.setOnClickListener {
                    presenter.addTransport()
                }
                root.isVisible = true
            }
            root.isVisible = true
        }
    }

    /**
     * Does nothing while the fragment has no context.
     */
    override fun openIntent(bundle: Bundle) {
        context?.let {
            AppUtils.startActivitySafely(it, AppUtils.createIntent(it, bundle))
        }
    }

    /**
     * build() may return null, in which case no dialog appears; confirming in the dialog calls
     * deleteItem for the item.
     */
    override fun onItemSelected(type: ProfileSection, item: Any) {
        DialogBuilder(requireContext(), type, item) { presenter.deleteItem(item) }
            .build()
            ?.show()
    }

    /**
     * ids are the adapter positions that take one column. The same list feeds both the spacing
     * decoration and SpanSizeLookup, so the two agree on which cells are half-width.
     */
    override fun showIds(ids: List<Int>) {
        val margin = resources.getDimensionPixelSize(R.dimen.radius_l)
        val decorationCount = binding.recycler.itemDecorationCount
        for (index in 0 until decorationCount) {
            binding.recycler.removeItemDecorationAt(index)
        }
        with(binding.recycler) {
            addItemDecoration(GridSpacingDecoration(margin, ids))

            (layoutManager as GridLayoutManager).spanSizeLookup = SpanSizeLookup(ids)
        }
    }

    /**
     * Null entries are dropped before submission, and notifyDataSetChanged then rebinds every row.
     */
    override fun showItems(items: List<*>) {
        adapter.apply {
            submitList(items.filterNotNull())
            notifyDataSetChanged()
        }
    }

    /**
     * Builds a one-target overlay around btnHelp, sized from the button's measured size plus the
     * gap. For example, a 56 px high, 200 px wide button with an 8 px gap gives a 64 by 208
     * rounded rect with radius_xl corners. Before layout the width and height are 0.
     */
    override fun showEmpty() {
        val hintBuilder = HintOverlay.Builder(requireActivity())
        val gap = resources.getDimensionPixelSize(R.dimen.radius_m)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.radius_xl)
        val targetBuilder = HintTarget.Builder()
        targetBuilder.setAnchor(binding.btnHelp)
        val buttonHeight = binding.btnHelp.height.toFloat()
        val gapSize = gap.toFloat()
        val shapeWidth = binding.btnHelp.width + gapSize
        targetBuilder.shape = RoundedRectShape(buttonHeight + gapSize, shapeWidth, cornerRadius.toFloat())

        // Passing a FrameLayout as root attaches the inflated layout to it, so hintView is that
        // FrameLayout wrapper and bubble is looked up inside it.
        val hintView = layoutInflater.inflate(R.layout.hint_layout_arrow_left, FrameLayout(requireContext()))
        hintView.setOnClickListener { hintHelper?.dismiss() }
        val bubble = hintView.findViewById<BubbleLayout>(R.id.bubble)
        bubble.findViewById<ImageView>(R.id.close_button).setOnClickListener {
            hintHelper?.dismiss()
        }
        // Tapping the hint body dismisses the overlay and then clicks the help button, which opens
        // support.
        bubble.findViewById<View>(R.id.hint_host).setOnClickListener {
            hintHelper?.dismiss()
            binding.btnHelp.performClick()
        }
        // Runs once after the first layout pass, when bubble.height is known, and then removes
        // itself. It puts the bubble's bottom edge at the help button's top; for example, a button
        // at y 1500 and a bubble 200 px high give bubble.y 1300.
        bubble.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bubble.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bubble.y = binding.btnHelp.y - bubble.height
            }
        })
        targetBuilder.anchorType = 1
        targetBuilder.overlay = hintView

        hintBuilder.targets = listOf(targetBuilder.build())
        hintBuilder.backgroundColorRes = R.color.background_tertiary
        hintBuilder.duration = 0L
        hintBuilder.interpolator = DecelerateInterpolator(2.0f)
        // The overlay is stored before show(), so the dismiss handlers above can reach it.
        hintBuilder.build()
            .also { hintHelper = it }
            .show()
    }

    override fun hideError() {}

    /**
     * The promo presenter sends its data to the profile presenter, and the profile presenter
     * receives the promo producer and the support presenter. These links exist before onResume
     * starts openUserProfile.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkOpener = ExternalLinkOpener(this) { presenter.onLinkOpenFailed() }
        promoBannerPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoBannerPresenter
        presenter.supportPresenter = supportPresenter
    }

    override fun onResume() {
        super.onResume()
        with(presenter) {
            // Launched on every resume, so the profile reloads whenever the screen returns to the
            // front. It runs in presenterScope, which is tied to the presenter rather than to the
            // view.
            presenterScope.launch { openUserProfile() }
        }
    }

    /**
     * Always consumes the back press after asking the navigator to exit.
     */
    override fun onBackPressed(): Boolean {
        App.appComponent.navigator().exit()
        return true
    }

    /**
     * Returns the same cached args as the property.
     */
    fun getArgs4(): ProfileArgs2 {
        return args
    }

    // listed positions take one column, all others span the whole row
    private class SpanSizeLookup(private val ids: List<Int>) : GridLayoutManager.SpanSizeLookup() {
        /**
         * With ids=[1,2], positions 1 and 2 each take one of the two columns and sit side by side,
         * while positions 0 and 3 each fill a whole row.
         */
        override fun getSpanSize(position: Int): Int {
            return if (ids.contains(position)) 1 else 2
        }
    }
}
