/*
 * Shows a market screen driven by a Moxy presenter. setupViews wires the views and forwards
 * clicks, the scroll offset and the background height to the presenter, which calls back through
 * the MarketScreenView methods to update the list, summaries, progress, errors and dialogs. The
 * screen runs either embedded or inside a PrepayBottomSheetDialog.
 * PrepayBottomSheetDialog.isDialogScreen decides insets handling, background colour and which
 * manager receives fragment results. The view binding is built by hand in inflateBinding, which
 * throws if any expected child view is absent.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.progressindicator.CircularProgressIndicator

import coil.imageLoader

import moxy.ktx.moxyPresenter

import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs

/**
 * Implements ArgsHolder so ArgsDelegate can serve args, and DismissCallback so a hosting bottom
 * sheet can report its dismissal through onDismiss.
 */
class MarketScreenFragment : BaseMvpFragment<MarketScreenBinding>(),
    MarketScreenView, ArgsHolder<MarketScreenArgs>, PrepayBottomSheetDialog.DismissCallback {

    /**
     * Read from the arguments Bundle on first access and cached by the delegate after that.
     */
    override var args by ArgsDelegate(this)

    /**
     * Accepts only a MarketScreenArgs; any other Parcelable fails the cast with
     * ClassCastException.
     */
    fun restoreState(parcelable: Parcelable) {
        args = parcelable as MarketScreenArgs
    }

    fun saveState(): Parcelable? {
        return args
    }

    /**
     * The factory reads args, so the arguments Bundle must already hold MarketScreenArgs when Moxy
     * creates the presenter, or the delegate throws.
     */
    private val presenter by moxyPresenter { MarketPresenter(args) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies only to the embedded screen. The toolbar is looked up in the host activity, so a
        // null activity skips this step.
        if (!PrepayBottomSheetDialog.isDialogScreen(this)) {
            activity?.let {
                // The insets listener always pads the sides (left); top is asked for.
                WindowInsetsHelper.applyDefaults(24, it.findViewById<View>(R.id.toolbar), true, false)
            }
        }
    }

    override fun setupViews() {
        // Results are listened for on both the activity's manager and this fragment's child
        // manager, matching the dialogs below, which show on one or the other.
        registerResultListener(presenter, activity?.supportFragmentManager)
        registerResultListener(presenter, childFragmentManager)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Each delegate passed to bindDeps gets an image loading function backed by the
            // context's Coil image loader.
            val depsProvider = object : AdapterBundleHandler {
                override fun bindDeps(delegate: AdapterDelegate<*>) {
                    delegate.withDeps {
                        load(ScreenImageView.loadFunc(requireContext().imageLoader))
                    }
                }
            }
            // Item clicks go to presenter.onClickItem. Each register call pairs a view-object
            // class with the creator that renders it, so an item class without an entry here has
            // no creator.
            adapter = MarketListAdapter(DefaultDiffCallback, depsProvider, presenter::onClickItem).apply {
                itemDelegate.apply {
                    register(ScreenHeaderVO::class to ScreenHeaderCreator)
                    register(SeparatorVO::class to SeparatorCreator)
                    register(ScreenImageVO::class to ScreenImageView)
                    register(SpaceVO::class to SpaceCreator)
                    register(HorizontalListVO::class to HorizontalListCreator)
                    register(IconTextVO::class to IconTextCreator)
                    register(IconTwoTextsItem::class to IconTwoTextsCreator)
                    register(DrawableRef::class to DrawableRefCreator)
                    register(ItemButtonWithIconVO::class to ItemButtonCreator)
                    register(ArgsEvent::class to ArgsEventCreator)
                }
            }
            // Scroll events feed an accumulated offset to the presenter; see scrollListener.
            addOnScrollListener(scrollListener)
        }
        binding.closeButton.setOnClickListener { presenter.onClickClose() }
        if (!PrepayBottomSheetDialog.isDialogScreen(this)) {
            // Sets the guideline's start to the status bar height so content begins below it; the
            // insets are returned unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(binding.guideline) { _, insets ->
                binding.guideline.setGuidelineBegin(
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                )
                insets
            }
        }
        // The height is reported once the background has been laid out
        binding.sheetBackground.let { backgroundLayout ->
            if (backgroundLayout.isLaidOut && !backgroundLayout.isLayoutRequested) {
                // The view is already laid out with no layout pending, so its current height can
                // be reported immediately.
                val backgroundViewHeight = binding.sheetBackground.height
                presenter.setToolbarHeight(backgroundViewHeight)
            } else {
                backgroundLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first means later layout passes do not report the
                        // height again.
                        v.removeOnLayoutChangeListener(this)
                        val backgroundViewHeight = binding.sheetBackground.height
                        presenter.setToolbarHeight(backgroundViewHeight)
                    }
                })
            }
        }
        binding.button.setOnClickListener {
            presenter.onClickButton()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!PrepayBottomSheetDialog.isDialogScreen(this)) {
            // While the embedded screen is started its fragment background is transparent; onStop
            // restores the market colour before calling super.onStop.
            setFragmentBackground(android.R.color.transparent)
        }
    }

    override fun onStop() {
        if (!PrepayBottomSheetDialog.isDialogScreen(this)) {
            setFragmentBackground(R.color.market_screen_background_color)
        }
        super.onStop()
    }

    override fun showItems(items: List<Any>) {
        // The cast relies on setupViews having installed a MarketListAdapter. Before that the
        // adapter is null and the cast throws.
        val adapter = binding.recyclerView.adapter as MarketListAdapter
        adapter.setItems(items)
    }

    override fun showMessage(text: String?) {
        binding.messageText.setTextOrHide(text)
    }

    /**
     * top becomes the elevation of the background, the close button and the message text alike.
     * alpha applies to the background and message text. color is a colour resource used as the
     * background tint.
     */
    override fun showMapRegion(top: Float, alpha: Float, color: Int) {
        binding.sheetBackground.apply {
            elevation = top
            setBackgroundTintRes(color)
            setAlpha(alpha)
        }
        binding.messageText.apply {
            this.alpha = alpha
        }
        binding.closeButton.apply {
            elevation = top
        }
        binding.messageText.apply {
            this.elevation = top
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // The button stays disabled for as long as progress is shown, so it cannot be clicked
        // again meanwhile.
        binding.progressIndicator.isVisible = visible
        binding.button.isEnabled = !visible
    }

    /**
     * color tints the status icon and the title text, and bg tints the button; both are colour
     * resource ids.
     */
    override fun showStatusMessage(message: String, @ColorRes color: Int, @ColorRes bg: Int) {
        binding.button.setBackgroundTintRes(bg)
        with(binding.statusIcon) {
            AppUtils.setImageOrHide(this, null)
            setImageTintRes(color)
        }
        with(binding.titleText) {
            setTextColorRes(color)
            text = message
        }
    }

    override fun showLoading() {
        binding.loadingContainer.isVisible = true
    }

    override fun hideContent() {
        // Hides both the loading container and the error content; showLoadError later reveals the
        // content again.
        binding.loadingContainer.isGone = true
        binding.content.contentLayout.isGone = true
    }

    /**
     * Replaces loading with the shared error layout: a fixed title, details text built from the
     * error Bundle, and the action buttons hidden.
     */
    override fun showLoadError(error: Bundle) {
        binding.loadingContainer.isGone = true
        val errorMessage = requireContext().getErrorMessage(error)
        with(binding.content) {
            contentLayout.isVisible = true
            titleText.text = getString(R.string.SOMETHING_WENT_WRONG)
            detailsText.text = errorMessage
            actionButtonGroup.isGone = true
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Hides the result group and shows the refresh button, which showPaymentSuccess later
        // reverses. The icon is ic_refresh while refreshing is true and ic_bars_black otherwise.
        binding.resultGroup.isGone = true
        binding.refreshButton.isVisible = true
        binding.refreshButton.apply {
            isVisible = true
            setImageResource(
                if (refreshing) {
                    R.drawable.ic_refresh
                } else {
                    R.drawable.ic_bars_black
                }
            )
        }
        // Each call sets a new click listener, replacing the previous one.
        binding.refreshButton.setOnClickListener {
            presenter.onClickRefresh()
        }
    }

    override fun showPaymentSuccess(image: ImageSource, text: String) {
        binding.refreshButton.isGone = true
        binding.resultGroup.isVisible = true
        ImageSource.ImageSourceBinder.bind(image, binding.statusImage)
        binding.statusText.text = text
        binding.statusText.apply {
            // The status text, the status image and the first action text all send onClickPolicy,
            // so a tap on any of them triggers the same action.
            listOf(
                binding.firstActionText,
                binding.statusText,
                binding.statusImage,
            ).forEach { view -> view.setOnClickListener { presenter.onClickPolicy() } }
        }
    }

    override fun onDismiss() {
        // Dismissal is forwarded only while the presenter's isDirectCharge is false.
        presenter.takeIf { !it.isDirectCharge() }?.onDismiss()
    }

    /**
     * Always reports the back press as handled here; what happens next is up to
     * presenter.onClickBack.
     */
    override fun onBackPressed(): Boolean {
        presenter.onClickBack()
        return true
    }

    override fun showDocument(document: TaxInfo) {
        requireActivity().supportFragmentManager
        // Shown on the child manager, so the dialog belongs to this fragment.
        QuizDialogFragment.newInstance(document).show(
            childFragmentManager, null
        )
    }

    override fun openRemoveDialog(dialogArgs: ExtraServiceDialogArgs, requestKey: String) {
        // The remove dialog goes to the activity's manager, where setupViews registered a result
        // listener, and it replies under requestKey.
        val fragmentManager = requireActivity().supportFragmentManager
        ExtraServiceRemoveDialogFragment().apply {
            args = dialogArgs
            this.requestKey = requestKey
        }.show(fragmentManager, null)
    }

    override fun showCaptcha(captchaParams: SelectResult) {
        // Passes the captcha parameters up as a fragment result keyed by args.requestKey; nothing
        // is sent when that key is null.
        val resultMapper = ResultBundleMapper.getInstance()
        val requestKey = args.requestKey
        if (requestKey != null) {
            val bundle = resultMapper.toBundle(captchaParams)
            if (PrepayBottomSheetDialog.isDialogScreen(this)) {
                // Inside apply the parent fragment is the receiver, so in the bottom sheet the
                // result goes to the parent's parentFragmentManager. Embedded, this fragment's own
                // parentFragmentManager is used.
                parentFragment?.apply {
                    parentFragmentManager.setFragmentResult(requestKey, bundle)
                }
            } else {
                parentFragmentManager.setFragmentResult(requestKey, bundle)
            }
        }
    }

    override fun showSummary(
        item1: Pair<String, String>?,
        item2: Pair<String, String>?,
        item3: Pair<String, String>?,
        selectedItem: Int?,
    ) {
        // Fills the three summary rows in order. A null pair hides its row; otherwise first is the
        // title and second the optional details. A click reports the row index, 0 to 2.
        listOf(
            item1 to binding.itemFirst,
            item2 to binding.itemSecond,
            item3 to binding.itemThird,
        ).forEachIndexed { index, (data, item) ->
            with(item) {
                if (data == null) {
                    root.isGone = true
                } else {
                    root.isVisible = true
                    titleText.text = data.first
                    detailsText.setTextOrHide(data.second)
                    root.setOnClickListener {
                        presenter.onClickSummary(index)
                    }
                }
                // selectedItem is a zero-based row index, so 1 selects only the second row and
                // null selects none. The flag is set even on hidden rows.
                root.isSelected = selectedItem != null && index == selectedItem
            }
        }
    }

    override fun showRecipientDialog(recipients: Args3, requestKey: String) {
        val fragmentManager = requireActivity().supportFragmentManager
        // The payment method dialog receives the recipients as its state and answers under
        // requestKey through the activity's manager.
        val dialog = SelectPaymentMethodDialog().apply {
            restoreState(recipients)
        }
        dialog.requestKey = requestKey
        dialog.show(fragmentManager, null)
    }

    override fun closeScreen() {
        ((parentFragment as? DialogFragment))?.dismiss()
    }

    override fun showError(args: MarketOptionInfoContract.Args) {
        val fragmentManager = requireActivity().supportFragmentManager
        MarketOptionInfoFragment().apply {
            restoreState(args)
        }.show(fragmentManager, null)
    }

    override fun showStatus(status: ExternalStateListener, requestKey: String) {
        // Uses the child manager, which setupViews also registered for results.
        val fragmentManager = childFragmentManager
        SbpPaymentStatusDialog.newInstance(status).apply {
            this.requestKey = requestKey
        }.show(fragmentManager, null)
    }

    /**
     * Tracks the vertical offset by summing dy, and resets it to zero whenever the list is back at
     * the top, which clears any drift in the sum. For example, dy 10 then 15 gives 25, and
     * reaching the top reports 0.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        private var scrollOffset = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollOffset = if (recyclerView.computeVerticalScrollOffset() == 0) {
                0
            } else {
                scrollOffset + dy
            }
            presenter.onScrollOffset(scrollOffset)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MarketScreenBinding {
        // Each lookup first records its id in missingId. A null lookup leaves the run block
        // through return@bind, and the throw below names that id.
        val view = inflater.inflate(2131558527, container, false)
        var missingId = 2131361949
        // Every required child has to be present; otherwise the first missing id is reported
        run bind@{
            // Some lookups, such as this one, only check that the view is present and discard it.
            ViewBindings.findChildViewById<Barrier>(view, 2131361949) ?: return@bind
            missingId = 2131361990
            val button = ViewBindings.findChildViewById<Button>(view, 2131361990) ?: return@bind
            missingId = 2131362075
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362075) ?: return@bind
            missingId = 2131362079
            val contentView = ViewBindings.findChildViewById<View>(view, 2131362079) ?: return@bind
            // The content and summary children are bound through their own binding classes before
            // the lookups continue.
            val content = ContentErrorBinding.bind(contentView)
            val root = view as ConstraintLayout
            missingId = 2131362285
            val loadingContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362285) ?: return@bind
            missingId = 2131362310
            val resultGroup = ViewBindings.findChildViewById<Group>(view, 2131362310) ?: return@bind
            missingId = 2131362352
            val guideline = ViewBindings.findChildViewById<Guideline>(view, 2131362352) ?: return@bind
            missingId = 2131362400
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, 2131362400) ?: return@bind
            missingId = 2131362412
            val statusIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362412) ?: return@bind
            missingId = 2131362439
            val refreshButton = ViewBindings.findChildViewById<ImageView>(view, 2131362439) ?: return@bind
            missingId = 2131362507
            val statusImage = ViewBindings.findChildViewById<ImageView>(view, 2131362507) ?: return@bind
            missingId = 2131362637
            val itemFirstView = ViewBindings.findChildViewById<View>(view, 2131362637) ?: return@bind
            val itemFirst = SummaryItemBinding.bind(itemFirstView)
            missingId = 2131362638
            val itemSecondView = ViewBindings.findChildViewById<View>(view, 2131362638) ?: return@bind
            val itemSecond = SummaryItemBinding.bind(itemSecondView)
            missingId = 2131362639
            val itemThirdView = ViewBindings.findChildViewById<View>(view, 2131362639) ?: return@bind
            val itemThird = SummaryItemBinding.bind(itemThirdView)
            missingId = 2131362836
            ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362836) ?: return@bind
            missingId = 2131362837
            val progressIndicator =
                ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362837) ?: return@bind
            missingId = 2131362875
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362875) ?: return@bind
            missingId = 2131363137
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363137) ?: return@bind
            missingId = 2131363141
            val firstActionText = ViewBindings.findChildViewById<TextView>(view, 2131363141) ?: return@bind
            missingId = 2131363254
            val statusText = ViewBindings.findChildViewById<TextView>(view, 2131363254) ?: return@bind
            missingId = 2131363335
            val messageText = ViewBindings.findChildViewById<TextView>(view, 2131363335) ?: return@bind
            missingId = 2131363386
            val sheetBackground = ViewBindings.findChildViewById<View>(view, 2131363386) ?: return@bind
            // Reached only when every lookup succeeded; returning from inflateBinding here skips
            // the throw.
            return MarketScreenBinding(
                root, button, content, loadingContainer,
                resultGroup, guideline, closeButton, statusIcon, refreshButton,
                statusImage, itemFirst, itemSecond, itemThird, progressIndicator, recyclerView,
                titleText, firstActionText, statusText, messageText, sheetBackground,
            )
        }
        // getResourceName turns the last recorded id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
