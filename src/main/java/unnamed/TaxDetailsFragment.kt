/*
 * Shows the details of one tax as a passive Moxy view. TaxDetailsPresenter is created with the
 * screen arguments read from the fragment bundle; it pushes state through the TaxDetailsView
 * methods, and the fragment sends clicks back to it. setupViews builds a vertical feed list and a
 * horizontal status list, and showItems and showList fill them. Payment is offered either as one
 * simple pay button or as a row of payment-type buttons; the feed's bottom padding grows to make
 * room and hideContent sets it back to zero. Dialogs report back through fragment result keys that
 * onCreate registers and routes to the presenter.
 */
package unnamed

import android.content.DialogInterface
import android.os.BadParcelableException
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.animation.ValueAnimator
import android.widget.Toast
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Error
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.feed.widget.base.WidgetText
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.taxes.details.TaxDetailsPresenter
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxBottomSheet
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxDialog
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter
import java.util.Locale
import kotlin.reflect.KProperty
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.taxes.details.TaxDetailsArgs
import ru.syredex.android.R
import unnamed.TaxLoader as TaxModel
import ru.syredex.android.taxes.details.*
import ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayDialog
import ru.syredex.android.taxes.details.status.AboutTaxStatusDialog

class TaxDetailsFragment : BaseMvpFragment2<TaxDetailsBinding>(), TaxDetailsView, ActionListener,
  ArgsHolder<TaxDetailsArgs> {

  /**
   * Created in setupViews; until then showItems returns without doing anything.
   */
  private var presenterAdapter: ItemBinderList? = null
  private var statusAdapter: StatusAdapter? = null

  /**
   * Keeps every fade animator started by navigateBack and navigateToPayment, so cancelAnimators
   * can stop them. The list grows by one on each call.
   */
  private val animators = AnimatorsHolder()

  override var args: TaxDetailsArgs by TaxArgsProperty(this)

  /**
   * The factory reads args, so the bundle must hold valid TaxDetailsArgs before the presenter is
   * first created. Otherwise TaxArgsProperty throws IllegalStateException.
   */
  private val presenter: TaxDetailsPresenter by moxyPresenter {
    App.appComponent.taxDetailsPresenter().also { it.args = args }
  }
  private val promoDataPresenter: PromoDataPresenter by moxyPresenter {
    App.appComponent.promoDataPresenter()
  }

  override fun showPayment(
    method: String,
    methodColorId: Int,
    alternative: String,
    alternativeColorId: Int,
    amount: String,
    button: String,
    isButtonVisible: Boolean
  ) {
    with(binding) {
      paymentMethodTextView.apply {
        text = method
        setTextColorRes(methodColorId)
        setBackgroundColorRes(methodColorId)
        // Drawable alpha runs from 0 to 255, so 25 gives a background tint of roughly 10% opacity
        // behind text of the same color.
        background.alpha = 25
      }

      paymentAlternativeTextView.apply {
        text = alternative
        setTextColorRes(alternativeColorId)
        setBackgroundColorRes(alternativeColorId)
        background.alpha = 25
      }
      paymentAmountTextView.text = amount
      buttonTextView.text = button
      infoImageView.setOnClickListener {
        presenter.onPaymentInfoClick()
      }
      actionTextView.apply {
        isVisible = isButtonVisible
        setOnClickListener { presenter.onAlternativePaymentClick() }
      }
    }
  }

  /**
   * With enabled true, the content and status list are hidden, the empty group is shown, and
   * isDetailsVisible drives actionTextView. With false, only debtActionTextView is toggled, and
   * the other action view keeps its state.
   */
  override fun setButtonsEnabled(enabled: Boolean, isDetailsVisible: Boolean) {
    binding.apply {
      contentGroup.isGone = enabled
      statusRecyclerView.isGone = enabled
      emptyGroup.isVisible = enabled
      if (enabled) {
        actionTextView.isVisible = isDetailsVisible
      } else {
        debtActionTextView.isVisible = isDetailsVisible
      }
    }
  }

  /**
   * Nulls are dropped first. The diff must be computed against the adapter's current items before
   * submitList replaces them, or it would compare the new list with itself.
   */
  override fun showItems(newItems: List<*>) {
    val items = newItems.filterNotNull()
    val presenterAdapter = presenterAdapter ?: return
    val diff = DiffUtil.calculateDiff(ItemDiffCallback(presenterAdapter.items, items))
    presenterAdapter.submitList(items)
    diff.dispatchUpdatesTo(presenterAdapter)
  }

  override fun showDebt(amount: Long, debtTitle: String, tax: String, visible: Boolean) {
    binding.apply {
      val debtAction = debtActionTextView
      debtTitleTextView.text = debtTitle
      collapsingToolbar.title = tax
      detailsTextView.text = tax
      // The ruble amount is only formatted while the fragment is attached. The tax string serves
      // as both the toolbar title and the details text.
      context?.let { amountTextView.text = formatRubles(amount, it) }
      debtAction.isVisible = visible
      debtAction.setOnClickListener { presenter.onDebtClick() }
    }
  }

  fun sendPrepayDialogResult() {
    // Sends an empty bundle, so listeners for this key only learn that the result happened.
    parentFragmentManager.setFragmentResult("prepay_bottom_dialog_request_key", bundleOf())
  }

  fun showMoveToPaidMenuItem() {
    binding.toolbar.menu?.findItem(R.id.action_move_to_paid)?.isVisible = true
  }

  override fun setPayButton(taxInfo: TaxModel.TaxInfo, payConfig: SimplePayButtonConfig) {
    binding.paymentTypes.isVisible = false
    binding.simplePayButton.apply {
      bind(payConfig)
      isVisible = true
      setOnPaymentClickListener { presenter.onSimplePayClick(taxInfo) }
    }
  }

  /**
   * The backgrounds are set before the context check, so they apply even when detached. Only the
   * white navigation icon tint needs a context.
   */
  override fun showEmpty() {
    val toolbar = binding.toolbar
    toolbar.setNavigationIcon(R.drawable.ic_back_details_empty_state)
    toolbar.setBackgroundResource(R.drawable.bg_tax_details_empty_status_description)
    val statusLayout = binding.statusLayout
    statusLayout.setBackgroundResource(R.drawable.bg_tax_details_empty_status_description)
    statusLayout.setBackgroundTintRes(R.color.tax_header_background)
    val context = context ?: return
    toolbar.navigationIcon?.setTint(context.getColor(R.color.white))
  }

  /**
   * Fades the loading overlay in from transparent to opaque over 300 ms. The overlay is made
   * visible at alpha 0 when the animation starts.
   */
  override fun navigateBack() {
    val animator = ValueAnimator.ofFloat(0f, 1f)
    animators.list.add(animator)

    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = 300L
    animator.doOnStart {
      binding.loadingLayout.root.alpha = 0f
      binding.loadingLayout.root.visibility = View.VISIBLE
    }
    animator.addUpdateListener {
      binding.loadingLayout.root.alpha = it.animatedValue as Float
    }
    animator.start()
  }

  /**
   * The reverse fade goes from opaque to transparent. Once it ends, the overlay is hidden and its
   * alpha reset to 1, ready for the next fade-in.
   */
  override fun navigateToPayment() {
    val animator = ValueAnimator.ofFloat(1f, 0f)
    animators.list.add(animator)

    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = 300L
    animator.doOnEnd {
      binding.loadingLayout.root.alpha = 1f
      binding.loadingLayout.root.visibility = View.GONE
    }
    animator.addUpdateListener {
      binding.loadingLayout.root.alpha = it.animatedValue as Float
    }
    animator.start()
  }

  /**
   * Confirming copies the given text to the clipboard; the cancel button has no action.
   */
  override fun showMessage(text: String) {
    val activity = activity ?: return
    val builder = AlertDialogXml(activity)
    builder.params.title = getString(R.string.tax_details_copy_title)
    builder
      .confirmButton(R.string.warning_agree
      ) { _, _ -> AppUtils.copyToClipboard(activity, text) }
      .cancelButton(R.string.warning_disagree, null)
    builder.create().show()
  }

  /**
   * Confirm pays and cancel calls onCancel. onDismiss is wired through a separate dismiss listener
   * on the builder params.
   */
  override fun showPaymentMethod(taxInfo: TaxModel.TaxInfo) {
    val builder = AlertDialogXml(context ?: return)
      .title(R.string.choose_payment_method)
      .message(R.string.maximum_commission_we_save)
      .confirmButton(R.string.pay
      ) { _, _ -> presenter.onPaymentAction(taxInfo) }
      .cancelButton(R.string.cancel
      ) { _, _ -> presenter.onCancel() }
    builder.params.onDismissListener = DialogInterface.OnDismissListener { presenter.onDismiss() }
    builder.create().show()
  }

  fun cancelAnimators() {
    animators.cancelAnimators()
  }

  override fun setRefreshing(enabled: Boolean) {
    val arrow = binding.arrowImageView
    TransitionHelper.beginDelayedTransition(binding.coordinatorLayout, ExpandTransition())
    binding.expandedTextView.isVisible = enabled
    // The arrow's starting angle is set to 0 or 180 degrees before animateRotation receives the
    // same flag.
    arrow.rotation = if (enabled) 0f else 180f
    arrow.animateRotation(enabled)
  }

  /**
   * Always returns true, so back presses never reach the default handling; the presenter decides
   * what to do.
   */
  override fun onBackPressed(): Boolean {
    presenter.onBackClick()
    return true
  }

  override fun setupViews(view: View) {
    binding.toolbar.apply {
      setNavigationOnClickListener { presenter.onBackClick() }
      inflateMenu(R.menu.menu_tax_details)
      // Menu clicks go through onOptionsItemSelected, the same path the fragment menu uses.
      setOnMenuItemClickListener { onOptionsItemSelected(it) }

      setTitleTextColor(context.getColor(R.color.grey700))
      navigationIcon?.tintDrawableRes(context, R.color.white)
    }
    binding.feed.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    // Both lists render any row type with TaxRowDelegate. Feed clicks go to onItemClick and status
    // clicks to onStatusClick.
    presenterAdapter = ItemBinderList(presenter::onItemClick).apply {
      // the presenter's rows (LoadTaxCoroutine, buildItems) as text lines
      delegates.add(Any::class to TaxRowDelegate)
    }
    binding.feed.adapter = presenterAdapter
    binding.statusRecyclerView.layoutManager =
      LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    statusAdapter = StatusAdapter(presenter::onStatusClick).apply {
      delegates.add(Any::class to TaxRowDelegate)
    }
    binding.statusRecyclerView.adapter = statusAdapter
    binding.detailsButton.setOnClickListener {
      presenter.onDetailsClick()
    }
    binding.historyPaidButton.setOnClickListener {
      presenter.onMoveToPaidClick()
    }
  }

  // what the presenter's view state asks that the screen had no command for
  override fun showContent() = hideLoading()

  override fun showSuccess() = hideLoading()

  override fun showRetry() = hideLoading()

  /**
   * A cancelled state fades the loading overlay in, through the same animation as navigateBack.
   */
  override fun showCancelled() = navigateBack()

  override fun showFines(items: List<*>) = showWidgets(items.filterNotNull())

  /**
   * Keeps the move-to-paid button and the toolbar menu item shown or hidden together.
   */
  override fun setPaidVisible(visible: Boolean) {
    setHistoryPaidButtonVisible(visible)
    // the menu offers the move to paid where the button does
    if (visible) showMoveToPaidMenuItem() else binding.toolbar.menu?.findItem(R.id.action_move_to_paid)?.isVisible = false
  }

  override fun onAction() = presenter.onDebtClick()

  override fun hideContent() {
    // Undoes showPaymentTypes and setPayButton: both payment widgets are hidden and the feed's
    // bottom padding drops to zero.
    binding.paymentTypes.isVisible = false
    binding.simplePayButton.isVisible = false
    binding.feed.setPadding(
      binding.feed.paddingLeft,
      binding.feed.paddingTop,
      binding.feed.paddingRight,
      0
    )
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TaxDetailsBinding {
    return TaxDetailsBinding.inflate(inflater, container, false)
  }

  /**
   * Neither back nor a touch outside can close this dialog; only its OK button, which does nothing
   * else, dismisses it.
   */
  override fun showCounter(messageId: Int) {
    val activity = activity ?: return
    val builder = AlertDialogXml(activity)
      .title(R.string.payment_unavailable_title)
      .message(messageId)
      .confirmButton(R.string.payment_unavailable_ok) { _, _ -> }
    builder.params.cancelable = false
    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
  }

  fun showPartialPayInfo() {
    activity?.supportFragmentManager?.let { fragmentManager ->
      val dialog = PartialTaxPayInfoDialog()
      // This key is one of those onCreate registers, so the result goes to
      // presenter.onFragmentResult.
      dialog.setFragmentResultKey("REQUEST_KEY_PARTIAL_PAY_INFO_RESULT")
      dialog.show(fragmentManager, null)
    }
  }

  /**
   * Only one payment widget is visible at a time: the simple pay button is hidden here, and
   * setPayButton hides this row.
   */
  override fun showPaymentTypes(
    titleId: Int,
    orderAmount: Long,
    paymentTypes: PaymentTypesModel.PaymentTypes,
    taxInfo: TaxModel.TaxInfo
  ) {
    binding.simplePayButton.isVisible = false
    binding.paymentTypes.apply {
      isVisible = true

      applyPaymentTypes(paymentTypes)
      setRoundButtonTitle(getString(titleId).uppercase(Locale.ROOT), false)
      setAmount(formatRubles(orderAmount, context))
      setRoundButtonType(RoundedButton.Alignment.START)
      setIcon(R.drawable.ic_pay_arrow_pay)

      // Report which payment buttons were shown
      val sbpParams = presenter.getAnalyticsParams(taxInfo)
      if (PaymentMethod.SBP in paymentTypes.availablePaymentTypes) {
        presenter.analyticsManager.trackEvent(sbpParams, R.string.analytics_tax_sbp_payment_clicked)
      }
      val cardParams = presenter.getAnalyticsParams(taxInfo)
      if (PaymentMethod.CARD in paymentTypes.availablePaymentTypes) {
        presenter.analyticsManager.trackEvent(cardParams, R.string.analytics_tax_card_payment_clicked)
      }

      setOnPaymentClickListener(object : PayButtonsView.OnPaymentClickListener {
        // The chosen method is stored on the presenter even when the button is disabled. Disabled
        // buttons show a non-cancelable notice instead of paying.
        override fun onPaymentClick(method: PaymentMethod, isEnabled: Boolean) {
          val presenter = presenter
          presenter.paymentMethod = method
          if (isEnabled) {
            presenter.pay(taxInfo, method)
            return
          }
          // The when is used as a value, so every PaymentMethod needs a branch here.
          val messageId = when (method) {
            PaymentMethod.CARD -> R.string.card_payment_unavailable
            PaymentMethod.SBP -> R.string.sbp_payment_unavailable
          }
          presenter.viewState.showCounter(messageId)
        }
      })
    }
    // Raises the feed's bottom padding by the dp_110 dimension so its last rows can scroll clear
    // of the payment buttons.
    binding.feed.setPadding(
      binding.feed.paddingLeft,
      binding.feed.paddingTop,
      binding.feed.paddingRight,
      resources.getDimensionPixelSize(R.dimen.dp_110)
    )
  }

  /**
   * Old widget views are removed first, so each call replaces them. An empty list hides the
   * layout.
   */
  fun showWidgets(widgets: List<Any>) {
    val layout = binding.widgetsLayout
    layout.removeAllViews()
    if (widgets.isEmpty()) {
      layout.isVisible = false
      return
    }
    layout.isVisible = true
    addWidgetViews(layout, widgets) { presenter.onWidgetClick(it) }
  }

  override fun showDetails(
    payTitle: WidgetText,
    payText: WidgetText,
    payAmount: WidgetText,
    action: String?
  ) {
    binding.taxPayDetailsGroup.apply {
      isVisible = true
      binding.taxPayTitleTextView.setWidgetText(payTitle)
      binding.taxPayTextView.setWidgetText(payText)
      binding.taxPayAmountTextView.setWidgetText(payAmount)
      // With a null action, no click listener is set by this call.
      if (action != null) {
        setOnClickListener {
          presenter.onWidgetActionClick(action)
        }
      }
    }
  }

  override fun showTaxPayment(fullAmount: Long, minAmount: Long) {
    activity?.supportFragmentManager?.let { fragmentManager ->
      PartialTaxPayDialog().apply {
        arguments = bundleOf(
          "argument_full_amount" to fullAmount,
          "argument_min_amount" to minAmount
        )
        setFragmentResultKey("REQUEST_KEY_PARTIAL_TAX_PAY_RESULT")
      }.show(fragmentManager, null)
    }
  }

  fun setHistoryPaidButtonVisible(visible: Boolean) {
    binding.historyPaidButton.isVisible = visible
  }

  /**
   * The loading dialog is dismissed first, in the child manager that showLoading uses. Code 0 with
   * a non-empty message toasts that message. Code 1 always toasts the no-internet string, even
   * when a message exists. Any other case toasts the server message as given.
   */
  override fun showServerError(error: Error) {
    (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
    val context = context ?: return
    val type = error.errorCode
    var message = error.errorMessage
    if (type == 0 && !TextUtils.isEmpty(message)) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    } else {
      val resources = context.resources
      message = if (type == 1) resources.getString(R.string.error_no_internet) else message ?: ""
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
  }

  override fun showLoading() {
    LoadingDialog.show(childFragmentManager)
  }

  /**
   * The dialog gets the tax and its current status. A status-click analytics event is then tracked
   * with the status value as a parameter.
   */
  override fun showTaxStatus(tax: Tax, currentStatus: Tax.Status) {
    activity?.supportFragmentManager?.let { fragmentManager ->
      AboutTaxStatusDialog().apply {
        arguments = bundleOf(
          "argument_tax" to tax,
          "argument_tax_status" to currentStatus
        )
        setFragmentResultKey("REQUEST_KEY_ABOUT_TAX_STATUS_RESULT")
      }.show(fragmentManager, null)
    }
    val params = mapOf(getString(R.string.analytics_param_status) to currentStatus.value)
    App.appComponent.eventTrackerProvider.get().trackEvent(R.string.analytics_tax_status_click, params)
  }

  /**
   * Uses dismissAllowingStateLoss, so it can run after state has been saved without throwing.
   */
  override fun hideLoading() {
    (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?)?.dismissAllowingStateLoss()
  }

  /**
   * Confirming the info dialog calls onRetry; cancelling does nothing.
   */
  override fun showTitle(titleId: Int) {
    AlertDialogXml(context ?: return)
      .title(R.string.tax_search_info_title)
      .message(titleId)
      .confirmButton(R.string.warning_agree
      ) { _, _ ->
        presenter.onRetry()
      }
      .cancelButton(R.string.warning_disagree, null)
      .show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each listed key comes from a dialog this fragment shows, such as partial pay info, partial
    // pay, move to paid or tax status. All of them are routed to the presenter's single
    // onFragmentResult handler.
    setFragmentResultListeners(
      listOf(
        "REQUEST_KEY_PARTIAL_PAY_INFO_RESULT",
        "request_key_tax_feedback_send_success",
        "REQUEST_KEY_MOVE_TO_PAID_RESULT",
        "REQUEST_KEY_PARTIAL_TAX_PAY_RESULT",
        "REQUEST_KEY_ABOUT_TAX_STATUS_RESULT"
      ),
      null,
      presenter::onFragmentResult
    )
    // The incorrect-data dialog is shown on childFragmentManager, so its result listener is
    // registered there, bound to this fragment's lifecycle.
    childFragmentManager.setFragmentResultListener("incorrect_data_request_key", this) { _, bundle ->
      presenter.onIncorrectDataResult(bundle)
    }

    // Links the two presenters both ways: promo data flows into the tax presenter, which can also
    // ask for promo banners.
    promoDataPresenter.also { promoDataPresenter ->
      promoDataPresenter.promoDataReceiver = presenter
      presenter.promoBannersProducer = promoDataPresenter
    }
  }

  /**
   * The move-to-paid item is always consumed, even when the presenter has no tax yet, in which
   * case nothing happens.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_move_to_paid) {
      val presenter = presenter
      val tax = presenter.taxInfo?.tax
      if (tax != null) {
        // Only taxes found by UIN produce a message. Every other tax is moved to paid, as the
        // details' button does.
        val messageId = when (tax.foundByType) {
          Tax.FoundByType.BY_UIN -> R.string.tax_search_by_uin_info
          else -> null
        }
        if (messageId != null) {
          presenter.viewState.showTitle(messageId)
        } else {
          presenter.onMoveToPaidClick()
        }
      }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * The header tint is applied again on every resume, on both the toolbar and the top layout.
   */
  override fun onResume() {
    super.onResume()
    val context = context ?: return
    val color = context.getColor(R.color.tax_header_background)
    binding.toolbar.setBackgroundTint(color)
    binding.topLayout.setBackgroundTint(color)
  }

  fun showFeedback() {
    // named by class, as the pages are (TaxDocsAdapter), so the screen does not wait on the feedback form's build
    (parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, "unnamed.TaxFeedbackFragment") as androidx.fragment.app.DialogFragment).apply {
      isCancelable = false
    }.show(parentFragmentManager, null)
  }

  override fun showPolicy(args: TaxDataBundle) {
    NotEnoughDataDialog().apply { arg(args) }
      .show(childFragmentManager, null)
  }

  override fun showIncorrectDialog(args: IncorrectDataArgs) {
    IncorrectDataDialog().apply { setArgs(args) }
      .show(childFragmentManager, null)
  }

  /**
   * Partial payments get a bottom sheet and full ones a dialog. Both get the same argument key and
   * the same result key, which onCreate listens for.
   */
  override fun showMoveToPaid(isPartialPayment: Boolean, plateArgs: MoveToPaidTaxPresenter.TaxInfo) {
    activity?.supportFragmentManager?.let { fm ->
      val dialog: BaseBottomSheetFragment
      if (isPartialPayment) {
        dialog = MoveToPaidTaxBottomSheet()
        dialog.arguments = bundleOf("argument_tax" to plateArgs)
      } else {
        dialog = MoveToPaidTaxDialog()
        dialog.arguments = bundleOf("argument_tax" to plateArgs)
      }
      dialog.setFragmentResultKey("REQUEST_KEY_MOVE_TO_PAID_RESULT")
      dialog.show(fm, null)
    }
  }

  /**
   * After the new list is submitted, notifyDataSetChanged rebinds every status row.
   */
  override fun showList(newItems: List<*>) {
    val items = newItems.filterNotNull()
    statusAdapter?.submitList(items)
    statusAdapter?.notifyDataSetChanged()
  }

  // Reads the screen arguments once from the fragment's bundle and caches them
  private class TaxArgsProperty(fragment: Fragment) : ArgsProperty<TaxDetailsArgs>(fragment) {
    /**
     * Caches the first successful read; later calls return it without touching the bundle.
     */
    private var value: TaxDetailsArgs? = null

    override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): TaxDetailsArgs {
      val cached = value
      if (cached == null) {
        val arguments = fragment.arguments
        val parcelable = if (arguments != null) {
          try {
            // Sets the class loader before reading, so the bundle can build TaxDetailsArgs from
            // its parcel.
            arguments.classLoader = TaxDetailsArgs::class.java.classLoader
            arguments.getParcelableCompat("args_key", TaxDetailsArgs::class.java)
          } catch (e: BadParcelableException) {
            null
          }
        } else {
          null
        }
        if (parcelable != null) {
          value = parcelable
          return parcelable
        }
        // A missing bundle, a missing or unreadable args_key entry, and a BadParcelableException
        // all end here as IllegalStateException.
        error("Required value was null.")
      }
      return cached
    }
  }
}
