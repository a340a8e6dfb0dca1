/*
 * Shows the details of one fine as a scrolling list, with pay buttons, dialogs and a toolbar, as
 * the view of a Moxy presenter. The arguments come first: the args delegate reads them from the
 * fragment bundle and caches them, and the presenter factory copies them into the presenter when
 * it is created. onCreate links the promo and support presenters to the main presenter and
 * registers the incorrect-data result listener. setupViews then wires the clicks to the presenter
 * and maps each list item class to its binder. After that the presenter drives the screen through
 * the override methods. Every animator the screen starts is kept in one holder so cancelAnimators
 * can stop them all together.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.fines.details.FineDetailsPresenter
import ru.syredex.android.fines.details.adapter.LinearLayoutManagerAccurateOffset
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.support.SupportPresenter
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter

/**
 * The override methods are the calls the presenter makes on the screen. Payment flows, error
 * reporting and navigation are decided by the presenter, not here.
 */
class FineDetailsFragment : BaseMvpFragment<FineDetailsBinding>(),
    PayButtonView,
    AnimatorsOwner,
    ArgsHolder<FineOpenArgs> {

    /**
     * Both success-view animations add their ValueAnimator to this list before starting it, so
     * cancelAnimators reaches every animation that is still running. Nothing removes an animator
     * once it ends.
     */
    private val animators = AnimatorsHolder()

    /**
     * Reading args before the bundle holds a FineOpenArgs under "args_key" throws
     * IllegalStateException from the delegate's checkNotNull.
     */
    override var args: FineOpenArgs by FineDetailsArgsDelegate(this)

    /**
     * The factory block reads args, and so the fragment's arguments, at the moment Moxy creates
     * the presenter. The arguments must therefore be set before the presenter is first used.
     */
    internal val presenter by moxyPresenter {
        App.appComponent.getFineDetailsPresenter().also { it.args = args }
    }
    /**
     * The promo, action-handler and support presenters are separate Moxy presenters. onCreate
     * connects the promo and support presenters to the main one.
     */
    private val promoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }
    private val actionHandlerPresenter by moxyPresenter { App.appComponent.actionHandlerPresenter() }
    private val supportPresenter by moxyPresenter { App.appComponent.supportPresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is on childFragmentManager because showIncorrectDataDialog shows
        // IncorrectDataDialog there. It is registered in onCreate with this fragment as the
        // lifecycle owner, so it is in place when a result is delivered after recreation.
        childFragmentManager.setFragmentResultListener(INCORRECT_DATA_REQUEST_KEY, this) { _, result ->
            presenter.onIncorrectDataResult(result)
        }

        // The link goes both ways: the promo presenter delivers promo data to the main presenter,
        // and the main presenter keeps a reference so it can call the promo presenter. Both
        // assignments run again on every onCreate.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoDataPresenter = promoDataPresenter

        presenter.supportPresenter = supportPresenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FineDetailsBinding.inflate(inflater, container, false)

    /**
     * Returning true consumes the back press, and the presenter decides where to go. The toolbar
     * navigation click below calls this method too.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackClick()

        return true
    }

    override fun setupViews() {
        with(binding!!) {
            // The selected method and the online flag pass straight through to the presenter,
            // which handles the click the same way for both pay-button views.
            progressPayButton.payButtonsView
                .setOnPaymentClickListener { method, isOnline -> presenter.onPaymentMethodSelected(method, isOnline) }

            // The simple pay button pays by card.
            simplePayButton
                .setOnPaymentClickListener { presenter.onPaymentMethodSelected(PaymentMethod2.CARD, true) }

            // Retry here goes to the same presenter method as the Retry button of the retry
            // dialogs. Support goes to the same method as supportView.
            progressPayButton.listener = object : ProgressPayButton.Listener {
                override fun onRetry() = presenter.onRetryPaymentClicked()

                override fun onSupport() = presenter.onSupportClicked()
            }

            // The scroll listener receives the fragment itself, not the binding.
            recyclerView.addOnScrollListener(FineDetailsScrollListener(this@FineDetailsFragment))

            toolbar.setNavigationOnClickListener { onBackPressed() }
            supportView.setOnClickListener { presenter.onSupportClicked() }
        }

        binding!!.recyclerView.run {
            layoutManager = LinearLayoutManagerAccurateOffset(requireContext())
            itemAnimator = FadeItemAnimator(LinearInterpolator())
            // Item clicks from the adapter go to presenter.onItemClick. Binders whose items hold
            // their own clickable parts get the same handler passed in.
            adapter = ItemBinderAdapter(presenter::onItemClick).apply {
                // Each item class FineDetailsItemsBuilder puts in the list is rendered by the
                // delegate registered for it here.
                delegates.add(HeaderLoadingData::class to HeaderLoadingBinder())
                delegates.add(SingletonHolder::class to LoaderBinder)
                delegates.add(ErrorVO::class to ErrorBinder)
                delegates.add(HeaderVo3::class to HeaderBinder(presenter::onItemClick))
                delegates.add(SpaceVO::class to SpaceItemBinder())
                delegates.add(ButtonVO::class to ButtonBinder)
                delegates.add(DocumentsVO::class to DocumentsBinder(presenter::onItemClick))
                delegates.add(DateAndUinVO::class to DateAndUinBinder)
                delegates.add(MapAndPhotosVO::class to MapAndPhotosBinder(presenter::onItemClick))
                delegates.add(TextVo::class to TextBinder)
                delegates.add(MapVo::class to MapBinder)
                delegates.add(DescriptionVO::class to DescriptionBinder)
                delegates.add(InfoRowVO::class to InfoRowBinder)
                delegates.add(NotEnoughDataVO::class to NotEnoughDataBinder)
                delegates.add(DisputeVo::class to DisputeBinder)
                delegates.add(MoveToPaidVO::class to MoveToPaidBinder)
            }
        }

        // The result listener uses the activity's fragment manager. activity is null when the
        // fragment is not attached, and then null is passed on.
        registerResultListener(presenter, activity?.supportFragmentManager)
    }

    /**
     * The white tint is only applied while a context is attached. updateHeader later replaces it
     * with the colour the presenter computes.
     */
    override fun setToolbarBackgroundAndIcon() {
        binding!!.toolbar.apply {
            setNavigationIcon(R.drawable.ic_header_back)
            setBackgroundResource(R.drawable.bg_fine_details_toolbar)

            this@FineDetailsFragment.context?.let {
                navigationIcon?.setTint(it.getColor(R.color.white))
            }
        }
    }

    /**
     * Fades the progress view in from 0 to 1 over 300 ms. At the start it sets alpha to 0 before
     * making the view VISIBLE, so the view never flashes at full opacity. binding?. skips the work
     * if the view is destroyed while the animation runs.
     */
    override fun animateShowSuccessView() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animators.list.add(animator)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300L
        animator.doOnStart {
            binding?.let {
                val root = it.progressBinding.root
                root.alpha = 0f
                root.visibility = View.VISIBLE
            }
        }
        animator.addUpdateListener {
            binding?.progressBinding?.root?.alpha = it.animatedValue as Float
        }
        animator.start()
    }

    /**
     * Fades the progress view from 1 to 0. At the end it hides the view with GONE and puts alpha
     * back to 1, so a later show without this animation is not left transparent.
     */
    override fun animateHideSuccessView() {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animators.list.add(animator)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300L
        animator.doOnEnd {
            binding?.let {
                val root = it.progressBinding.root
                root.alpha = 1f
                root.visibility = View.GONE
            }
        }
        animator.addUpdateListener {
            binding?.progressBinding?.root?.alpha = it.animatedValue as Float
        }
        animator.start()
    }

    override fun cancelAnimators() {
        animators.cancelAnimators()
    }

    /**
     * The adapter is null when the binding is gone or the adapter has another type. In that case
     * the call is ignored. filterNotNull drops null entries, so [a, null, b] is submitted as [a,
     * b].
     */
    override fun setData(items: List<*>) {
        val adapter = binding?.let { it.recyclerView.adapter as? ItemBinderAdapter }

        adapter?.submitList(items.filterNotNull())
    }

    override fun setToolbarTitle(title: String) {
        binding!!.toolbar.setTitle(title)
    }

    override fun setPayButtonType(type: ProgressPayButton.State) {
        binding!!.progressPayButton.type = type
    }

    /**
     * The button is bound before it is made visible, so it never shows with its previous config.
     */
    override fun fillSimplePayButton(config: SimplePayButtonConfig) {
        val simplePayButton = binding!!.simplePayButton
        simplePayButton.bind(config)
        simplePayButton.visibility = View.VISIBLE
    }

    /**
     * Shows the pay buttons once they are filled, and reports that they are shown.
     */
    override fun checkButtonVisibility() {
        showPayButton()
        presenter.trackEvent(R.string.analytics_event_payment_methods_shown)
        presenter.trackEvent(R.string.analytics_event_payment_button_shown)
    }

    override fun updatePayButtons(
        paymentTypes: PaymentTypesModel.PaymentTypes,
        buttonTitle: Int?,
        title: Int?,
        stringDiffSourceId: Int?,
        count: Int?,
        loading: Boolean,
        amount: Long,
    ) {
        // Each argument that is null leaves its part of the pay buttons unchanged. Only the
        // payment types, the alignment and the amount are set on every call.
        val payButtonsView = binding!!.progressPayButton.payButtonsView

        payButtonsView.applyPaymentTypes(paymentTypes)

        payButtonsView.setRoundButtonType(RoundedButton.Alignment.START)

        // The title is uppercased with Locale.ROOT only while loading, so "Pay" becomes "PAY".
        // Locale.ROOT keeps locale-specific case rules, such as the Turkish dotted i, out of the
        // result.
        buttonTitle?.let { resId ->
            val buttonTitle = getString(resId)
                .let {
                    when (loading) {
                        true -> it.uppercase(Locale.ROOT)
                        else -> it
                    }
                }

            payButtonsView.setRoundButtonTitle(buttonTitle, loading)
        }

        // With a plurals id, the quantity string for count goes into the title's format argument.
        // A null count counts as 0. For example, count 3 picks the plural form for 3 and fills it
        // with 3. Without a plurals id, the title resource is used as it stands.
        title?.let { titledId ->
            stringDiffSourceId
                ?.let { stringDiffSource ->
                    val countNumber = count ?: 0

                    val quantityString = payButtonsView.resources
                        .getQuantityString(stringDiffSource, countNumber, countNumber)

                    payButtonsView.setSubtitle(getString(titledId, quantityString))
                }
                ?: payButtonsView.setSubtitle(getString(titledId))
        }

        // The amount is a Long and is formatted as roubles for the current context.
        payButtonsView.setAmount(amount.formatRubles(requireContext()))
    }

    override fun showLoading() {
        // The dialog goes on parentFragmentManager because showContent looks for it there under
        // the tag "LoadingDialog".
        LoadingDialog.show(parentFragmentManager)
    }

    override fun showContent() {
        // If no fragment has the tag, nothing happens. dismissAllowingStateLoss still works after
        // the state has been saved. Any other fragment under this tag would fail the cast.
        val fragment = parentFragmentManager.findFragmentByTag("LoadingDialog")
        if (fragment != null) {
            (fragment as LoadingDialog).dismissAllowingStateLoss()
        }
    }

    override fun showError(arguments: Bundle) {
        requireContext().showToastMessage(requireContext().getErrorMessage(arguments))
    }

    /**
     * If shouldHandle is true, the server message is shown, even when it is null, and the retry
     * count goes up by one. Otherwise the string resource is shown if one is given. With neither,
     * the old message stays. The error code is always overwritten, with null as well.
     */
    override fun setPayButtonError(stringId: Int?, code: Int?, shouldHandle: Boolean, serverMessage: String?) {
        if (shouldHandle) {
            binding!!.progressPayButton.errorMessage = serverMessage

            binding!!.progressPayButton.retryCount++
        } else if (stringId != null) {
            binding!!.progressPayButton.errorMessage = getString(stringId)
        }

        binding!!.progressPayButton.errorCode = code
    }

    override fun showPayButtonError(stringId: Int) {
        // The dialog cannot be cancelled, so OK is the only way to close it. OK does nothing else.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_error)
            .setMessage(stringId)
            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> Unit }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * A null listener on the positive button only closes the dialog.
     */
    override fun showErrorDialog(serverMessage: String, title: Int, buttonTitle: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(serverMessage)
            .setPositiveButton(buttonTitle, null)
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Retry calls the same presenter method as the pay button's onRetry. No just closes the
     * dialog.
     */
    fun showRetryDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_button_retry) { _, _ -> presenter.onRetryPaymentClicked() }
            .setNegativeButton(R.string.dialog_button_no, null)
            .create()
            .show()
    }

    /**
     * Same buttons as showRetryDialog, with a warning title added.
     */
    fun showErrorDialog(message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title_warning)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_button_retry) { _, _ -> presenter.onRetryPaymentClicked() }
            .setNegativeButton(R.string.dialog_button_no, null)
            .create()
            .show()
    }

    /**
     * The screen was opened over the prepay screen: no dialog is created here. An empty result is
     * posted to the parent's fragment manager under this key for its listener to close it.
     */
    override fun dismissDialog() {
        parentFragmentManager.setFragmentResult(
            "prepay_bottom_dialog_request_key",
            bundleOf()
        )
    }

    /**
     * The tax data is attached as dialog arguments through ArgsUtils before the dialog is shown on
     * the child manager with no tag.
     */
    override fun showNotEnoughDataDialog(taxDataBundle: TaxDataBundle) {
        val dialog = NotEnoughDataDialog()
        ArgsUtils.putArgs(dialog, taxDataBundle)
        dialog.show(childFragmentManager, null)
    }

    private fun showPayButton() {
        binding!!.group.visibility = View.VISIBLE
    }

    /**
     * The progress button is hidden through its HIDE state, not through visibility, so its own
     * state logic stays consistent.
     */
    override fun hidePayButtons() {
        binding!!.simplePayButton.visibility = View.GONE

        binding!!.progressPayButton.type = ProgressPayButton.State.HIDE
    }

    /**
     * Opened over the prepay screen, the debt is paid there: this screen shows no pay buttons.
     */
    override fun setBackToPrepayVisibility() = hidePayButtons()

    /**
     * ACTION_DIAL only opens a prefilled dialer and needs no call permission.
     */
    override fun showPhoneDialog(phoneNumber: String) {
        // Uri.fromParts makes the number the scheme-specific part of the "tel" URI, so characters
        // such as '#' are encoded rather than taken as a fragment.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }

    /**
     * Only OK copies the text, trimmed of leading and trailing whitespace. No copies nothing.
     */
    override fun showCopyDialog(copyText: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.fine_copy_dialog_title)
            .setPositiveButton(R.string.dialog_button_ok) { _, _ -> requireContext().copyToClipboard(copyText.trim()) }
            .setNegativeButton(R.string.dialog_button_no, null)
            .create()
            .show()
    }

    override fun showIncorrectDataDialog(args: IncorrectDataArgs) {
        val dialog = IncorrectDataDialog()
        dialog.setArgs(args)
        dialog.show(childFragmentManager, null)
    }

    /**
     * The title view is the first TextView child of the toolbar, and there is none until a title
     * has been set. Alpha 0 hides the title but keeps its place in the layout.
     */
    override fun hideToolbarTitle() {
        val textView = binding!!.toolbar.children.firstOrNull { it is TextView } ?: return

        textView.alpha = 0f
    }

    /**
     * textColor tints the navigation icon and every menu icon, and alpha applies only to the title
     * view. The background is changed by tint, so the toolbar's drawable shape stays.
     */
    override fun updateHeader(alpha: Float, textColor: Int, backgroundColor: Int, elevation: Float) {
        val textView = binding!!.toolbar.children.firstOrNull { it is TextView }

        binding!!.toolbar.navigationIcon?.setTint(textColor)

        textView?.alpha = alpha
        binding!!.toolbar.setBackgroundTint(backgroundColor)

        binding!!.toolbar.menu.forEach { menuItem -> menuItem.icon?.setTint(textColor) }

        binding!!.toolbar.elevation = elevation
    }

    /**
     * Each phone string is wrapped in a DialNumber, and a tap on a number goes to
     * presenter.onPhoneNumberClicked. The close button and the list are looked up nullably,
     * because findViewById returns null when the layout lacks the id. A tap on a number does not
     * dismiss the sheet here.
     */
    override fun showSelectPhoneDialog(items: List<String>) {
        val context = requireContext()
        val onNumberClick: (String) -> Unit = { number -> presenter.onPhoneNumberClicked(number) }

        val dialog = BottomSheetDialog(context)
        dialog.setContentView(R.layout.dialog_current_fines)

        val adapter = ItemBinderAdapter(DialNumberClickHandler(onNumberClick))
        adapter.delegates.add(DialNumber::class to MiddleItemAdapterDelegate)
        adapter.submitList(items.map { DialNumber(it) })

        dialog.findViewById<View>(R.id.close)
            ?.setOnClickListener { dialog.dismiss() }

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        dialog.show()
    }

    /**
     * The action string is handed over unchanged, and the action-handler presenter decides what to
     * do with it.
     */
    override fun openActionDeeplink(action: String) {
        actionHandlerPresenter.onNewAction(action)
    }

    fun onNavigationClick(view: View) {
        hideToolbarTitle()
    }

    // Reads the screen arguments from the fragment bundle on first access and caches them
    class FineDetailsArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<FineOpenArgs>(fragment) {

        /**
         * Filled on the first successful read. The delegate never clears it, so later changes to
         * the bundle are not seen.
         */
        var cachedArgs: FineOpenArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): FineOpenArgs {
            val cached = cachedArgs
            if (cached == null) {
                val arguments = fragment.arguments
                // Missing arguments and a BadParcelableException both end up as null. The
                // checkNotNull below then throws IllegalStateException for either case.
                val parcelable = if (arguments != null) {
                    try {
                        // The bundle must unparcel with the class loader that knows
                        // FineOpenArgs. Otherwise reading the custom Parcelable can fail with
                        // BadParcelableException.
                        arguments.classLoader = FineOpenArgs::class.java.classLoader
                        arguments.getParcelableCompat("args_key", FineOpenArgs::class.java)
                    } catch (e: BadParcelableException) {
                        null
                    }
                } else {
                    null
                }

                checkNotNull(parcelable)
                cachedArgs = parcelable
                return parcelable
            }
            return cached
        }
    }

    companion object {

        /**
         * Shared by the listener registered in onCreate. The incorrect-data dialog's result must
         * be set under this same key to reach the presenter.
         */
        private const val INCORRECT_DATA_REQUEST_KEY = "incorrect_data_request_key"
    }
}
