/*
 * Shows the taxes list and carries out the commands of TaxesListPresenter, together with a
 * PromoDataPresenter that onCreate links to it both ways. The presenter sends items through
 * updateList to the RecyclerView adapter, and setupViews must already have created that adapter
 * because updateList casts it; null items are dropped, and each remaining item is drawn by the
 * holder factory registered for its class. The pay area at the bottom is either PayButtonsView or
 * SimplePayButton, and an overlay fades in and out through ValueAnimators kept in AnimatorHolder.
 * The incorrect-data dialog is shown on the child fragment manager and the feedback form on the
 * parent one, and onCreate listens for their results on those same managers.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.common.ui.widget.SimplePayButton
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import ru.syredex.android.main.popup.v2.item.core.DocPopup
import ru.syredex.android.taxes.list.TaxesListPresenter
import unnamed.EmptyTaxesVo as TaxesStateVO
import unnamed.InfoTextVo as HintVo
import unnamed.NoticeItemVo as WarningVo
import unnamed.PushItemVO as PushBlockItem
import unnamed.BannerBlockLoaderVo as BannerBlockLoader
import unnamed.GridWidgetItem as GridBlockItem
import unnamed.CallToActionItemVO as ActionItemVo

/**
 * Страница: Налоги
 * Экран: Список налогов
 */
class TaxesListFragment : BaseMvpFragment2<TaxesListBinding>(), TaxesListView, ActionListener, TaxesTabView {

    /**
     * Built by TaxesListPresenterFactory and cast to TaxesListPresenter; the cast fails with
     * ClassCastException if the factory returns another type. Both payment listeners reach the
     * presenter through this property.
     */
    val presenter by moxyPresenter { TaxesListPresenterFactory(this).invoke() as TaxesListPresenter }

    /**
     * Taken from the app component; onCreate links it with presenter.
     */
    private val promoDataPresenter: PromoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    /**
     * Every animator started by animateShowSuccessView and animateHideSuccessView is added here,
     * and onAction forwards to this holder.
     */
    private val animators = AnimatorHolder()

    /**
     * Set on the round button by initPayButton. Only CARD reacts and SBP is ignored. An available
     * card goes to onPayClick, and an unavailable one opens the card error dialog.
     */
    private val cardPaymentListener = object : PayButtonsView.OnPaymentClickListener {
        // The when is the function's value, so it has to cover every PaymentMethod, and a new
        // payment type will need its own branch here.
        override fun onPaymentClick(paymentType: PaymentMethod, available: Boolean) = when (paymentType) {
            PaymentMethod.CARD -> presenter.run {
                if (available) {
                    onPayClick(paymentType)
                } else {
                    // The error goes through the presenter's viewState instead of calling
                    // showPaymentUnavailable directly, so moxy delivers it to the attached view.
                    viewState.showPaymentUnavailable(R.string.taxes_order_error_card)
                }
            }
            PaymentMethod.SBP -> Unit
        }
    }

    /**
     * Set by setupPayByOrderButton. It ignores the payment type and availability, and always opens
     * the tax document screen for a UIN document with the arguments below.
     */
    private val payClickListener = object : PayButtonsView.OnPaymentClickListener {
        override fun onPaymentClick(paymentType: PaymentMethod, available: Boolean) {
            // Only addType is given; any other AddTaxDocsArgs parameter keeps its default.
            presenter.dialogs.router().openAddTaxDocs(AddTaxDocsArgs(addType = DocumentType.UIN))
        }
    }

    /**
     * The overlay goes from alpha 0 to 1 over 300 ms. Each frame's value is handed to
     * AlphaAnimationListener.
     */
    override fun animateShowSuccessView() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animators.items.add(animator)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            // Alpha is set to 0 before the overlay becomes visible because the hide animation
            // leaves alpha at 1 when it ends, and without this reset the overlay would first
            // appear at full alpha.
            override fun onAnimationStart(animation: Animator) {
                binding.overlay.root.alpha = 0f
                binding.overlay.root.visibility = View.VISIBLE
            }
        })
        animator.addUpdateListener(AlphaAnimationListener(this))
        animator.start()
    }

    override fun animateHideSuccessView() {
        // The overlay stays visible at falling alpha while this runs and is hidden only at the
        // end. Cancel has no handler of its own, but Android calls onAnimationEnd after
        // onAnimationCancel, so a cancelled fade still hides the overlay.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animators.items.add(animator)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 300L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.overlay.root.alpha = 1f
                binding.overlay.root.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        animator.addUpdateListener(AlphaAnimationListener(this))
        animator.start()
    }

    /**
     * This overwrites the subtitle, amount and listener left by initPayButton. Unlike initPayButton,
     * it does not hide simplePayButton.
     */
    override fun setupPayByOrderButton() {
        binding.payButtons.apply {
            visibility = View.VISIBLE
            showRoundButtonOnly()
            // Kotlin's uppercase() uses the root locale, not the device's; initPayButton
            // uppercases its title the same way.
            setRoundButtonTitle(getString(R.string.taxes_pay_start).uppercase(), false)
            setSubtitle("")
            setAmount("")
            setIcon(R.drawable.ic_rgt)
            setRoundButtonType(RoundedButton.Alignment.START)
            setOnPaymentClickListener(payClickListener)
        }
    }

    /**
     * Every class in list needs a delegate registered in setupViews. When resetPosition is true,
     * scrollToPosition(0) is called after the new list is submitted.
     */
    override fun updateList(list: List<*>, resetPosition: Boolean) {
        (binding.recyclerView.adapter as ItemBinderAdapter).submitList(list.filterNotNull())
        if (resetPosition) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onAction() {
        animators.onAction()
    }

    override fun showPopup(popup: DocPopup) {
        // The popup's content and both events come from popup, and it is shown on the parent
        // fragment manager with no tag.
        PopupArgumentsFactory.createPopup(popup.content, popup.eventOnShow, popup.eventOnClose).show(parentFragmentManager, null)
    }

    override fun setupViews(view: View) {
        // scrollToTop's smoothScrollToPosition runs through this layout manager's smooth scroll,
        // while updateList and the observer below jump with scrollToPosition.
        val layoutManager = SnappyLinearLayoutManager(view.context, LinearLayoutManager.VERTICAL).apply {
            setScrollDuration(1500)
            setScrollInterpolator(DecelerateInterpolator(2.5f))
        }

        binding.recyclerView.layoutManager = layoutManager

        // Each pair maps an item class to the holder factory that draws it. A new item type passed
        // to updateList needs its own pair here.
        val adapter = ItemBinderAdapter(ItemActionHandler(this))
        adapter.delegates.add(Pair(TaxVO::class, TaxHolderFactory))
        // TaxesStateVO, HintVo, WarningVo, PushBlockItem, BannerBlockLoader, GridBlockItem and
        // ActionItemVo are import aliases, so the classes matched are the ones these names are
        // imported from.
        adapter.delegates.add(Pair(TaxesStateVO::class, TaxesStateHolderFactory))
        adapter.delegates.add(Pair(TaxesHeaderVo::class, TaxesHeaderHolderFactory))
        adapter.delegates.add(Pair(TaxesUnitedTopPart::class, TaxesUnitedTopPartHolderFactory))
        adapter.delegates.add(Pair(TaxesUnitedBillVO::class, TaxesUnitedBillHolderFactory))
        adapter.delegates.add(Pair(TaxesUnitedMiddlePartVO::class, TaxesUnitedMiddlePartHolderFactory))
        adapter.delegates.add(Pair(TaxesUnitedBottomPartVO::class, TaxesUnitedBottomPartHolderFactory))
        adapter.delegates.add(Pair(LineDividerVo::class, LineDividerHolderFactory))
        adapter.delegates.add(Pair(TitleVo::class, TitleHolderFactory))
        adapter.delegates.add(Pair(SpaceVO::class, SpaceHolderFactory))
        adapter.delegates.add(Pair(ActionBlockVo::class, ActionBlockHolderFactory))
        adapter.delegates.add(Pair(ActionItemVo::class, ActionItemHolderFactory))
        adapter.delegates.add(Pair(ContextOfferVo::class, ContextOfferHolderFactory))
        adapter.delegates.add(Pair(HintVo::class, HintHolderFactory))
        adapter.delegates.add(Pair(WarningVo::class, WarningHolderFactory))
        adapter.delegates.add(Pair(PushBlock::class, PushBlockHolderFactory))
        adapter.delegates.add(Pair(PushBlockLoader::class, PushBlockLoaderHolderFactory))
        adapter.delegates.add(Pair(PushBlockItem::class, PushBlockItemHolderFactory))
        adapter.delegates.add(Pair(PushBlockError::class, PushBlockErrorHolderFactory))
        adapter.delegates.add(Pair(InfoBlockVo::class, InfoBlockHolderFactory))
        adapter.delegates.add(Pair(InfoBlockLoaderItem::class, InfoBlockLoaderHolderFactory))
        adapter.delegates.add(Pair(InfoBlockError::class, InfoBlockErrorHolderFactory))
        adapter.delegates.add(Pair(InfoHorizontalBlock::class, InfoHorizontalBlockHolderFactory))
        adapter.delegates.add(Pair(LoaderBlockVO::class, LoaderBlockHolderFactory))
        adapter.delegates.add(Pair(InfoHorizontalBlockError::class, InfoHorizontalBlockErrorHolderFactory))
        adapter.delegates.add(Pair(InfoHorizontalItem::class, InfoHorizontalItemHolderFactory))
        adapter.delegates.add(Pair(InfoHorizontalItemError::class, InfoHorizontalItemErrorHolderFactory))
        adapter.delegates.add(Pair(BannerBlockVo::class, BannerBlockHolderFactory))
        adapter.delegates.add(Pair(BannerBlockLoader::class, BannerBlockLoaderHolderFactory))
        adapter.delegates.add(Pair(BannerItemVO::class, BannerItemHolderFactory))
        adapter.delegates.add(Pair(BannerItemError::class, BannerItemErrorHolderFactory))
        adapter.delegates.add(Pair(BannerSlimItemVO::class, BannerSlimItemHolderFactory))
        adapter.delegates.add(Pair(CarouselBlock::class, CarouselBlockHolderFactory))
        adapter.delegates.add(Pair(CarouselBlockLoader::class, CarouselBlockLoaderHolderFactory))
        adapter.delegates.add(Pair(CarouselBlockError::class, CarouselBlockErrorHolderFactory))
        adapter.delegates.add(Pair(GridBlockItem::class, GridBlockItemHolderFactory))
        adapter.delegates.add(Pair(GridBlockLoaderVo::class, GridBlockLoaderHolderFactory))
        adapter.delegates.add(Pair(GridBlockError::class, GridBlockErrorHolderFactory))
        adapter.delegates.add(Pair(OsagoPolicyItemVO::class, OsagoPolicyItemHolderFactory))
        adapter.delegates.add(Pair(CardItemVO::class, CardItemHolderFactory))
        adapter.delegates.add(Pair(CardItemLoader::class, CardItemLoaderHolderFactory))
        adapter.delegates.add(Pair(CardItemError::class, CardItemErrorHolderFactory))
        adapter.delegates.add(Pair(GroupEndVo::class, GroupEndHolderFactory))

        adapter.submitList(emptyList())
        // The observer's onChanged() makes the same scrollToPosition(0) call that updateList makes for resetPosition.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // onChanged fires only for whole-data-set notifications such as notifyDataSetChanged;
            // item range inserts, removals and moves go to other observer methods that aren't
            // overridden here, so they don't scroll.
            override fun onChanged() {
                binding.recyclerView.scrollToPosition(0)
            }
        })

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.header.container.setBackgroundResource(2131099695)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TaxesListBinding {
        val view = inflater.inflate(2131558609, container, false)
        // id последнего проверенного view, для сообщения об ошибке
        var id = 2131362588
        // id is set before each check, as in StsCheckFragment, so the exception names the first
        // missing view in this order: header, recyclerView, payButtons, overlay, simplePayButton.
        val headerView = ViewBindings.findChildViewById<View>(view, 2131362588)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            id = 2131362899
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362899)
            if (recyclerView != null) {
                id = 2131363420
                val payButtons = ViewBindings.findChildViewById<PayButtonsView>(view, 2131363420)
                if (payButtons != null) {
                    id = 2131363433
                    val overlayView = ViewBindings.findChildViewById<View>(view, 2131363433)
                    if (overlayView != null) {
                        // The overlay root is cast to ConstraintLayout, which fails with
                        // ClassCastException rather than the NullPointerException below; the
                        // success animations later fade this root.
                        val overlay = OverlayBinding(overlayView as ConstraintLayout)
                        id = 2131363434
                        val simplePayButton = ViewBindings.findChildViewById<SimplePayButton>(view, 2131363434)
                        if (simplePayButton != null) {
                            return TaxesListBinding(
                                view as ConstraintLayout,
                                header,
                                recyclerView,
                                payButtons,
                                overlay,
                                simplePayButton
                            )
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showPaymentUnavailable(@StringRes message: Int) {
        // activity is null when the fragment isn't attached to a host, and then no dialog is
        // shown.
        activity?.let { host ->
            val builder = MaterialAlertDialogBuilder(host)
            builder.setTitle(R.string.taxes_order_error_title)
            builder.setMessage(message)
            // The positive button is the only way to close the dialog: cancelling is turned off
            // below, and AlertDialog dismisses itself after a button click.
            builder.setPositiveButton(R.string.taxes_order_error_contact, ContactSupportClickListener())
            // диалог нельзя отменить
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    override fun showHasNotMyTaxDialog(taxInfo: TaxLoader.TaxInfo) {
        IncorrectDataDialog().apply {
            // The id is tax.id, else taxUnited.id, else 0: with tax null and taxUnited.id 42 it is
            // 42, and the ordinance number is then an empty string. The dialog is shown on
            // childFragmentManager, where onCreate listens for "incorrect_data_request_key".
            setArgs(IncorrectDataArgs(taxInfo.tax?.id ?: taxInfo.taxUnited?.id ?: 0, PaymentType.TAX, IncorrectDataDialog.ItemType.HEADER, taxInfo.tax?.ordinanceNumber.orEmpty()))
        }.show(childFragmentManager, null)
    }

    /**
     * initPayButton and initSimplePayButton each hide the other button, so at most one of them is
     * visible.
     */
    override fun initPayButton(title: String, subtitle: String, amount: String) {
        binding.simplePayButton.visibility = View.GONE
        binding.payButtons.apply {
            visibility = View.VISIBLE
            showRoundButtonOnly()
            setRoundButtonTitle(title.uppercase(), false)
            setSubtitle(subtitle)
            setAmount(amount)
            setRoundButtonType(RoundedButton.Alignment.START)
            setIcon(R.drawable.ic_dll)
            setOnPaymentClickListener(cardPaymentListener)
        }
    }

    override fun initSimplePayButton(config: SimplePayButtonConfig) {
        binding.payButtons.visibility = View.GONE
        binding.simplePayButton.apply {
            bind(config)
            visibility = View.VISIBLE
            setOnPaymentClickListener(SimplePayClickListener(1, this@TaxesListFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ktx setFragmentResultListener listens on parentFragmentManager, the same manager
        // showFeedbackForm uses, and builds a new TaxesFilterAction for each result.
        setFragmentResultListener(TAX_FEEDBACK_SEND_SUCCESS_REQUEST_KEY) { key, result -> TaxesFilterAction(this).invoke(key, result) }
        // The listener is tied to this fragment's lifecycle: results are delivered once the
        // fragment is started, and the listener is removed when it is destroyed.
        childFragmentManager.setFragmentResultListener("incorrect_data_request_key", this, IncorrectDataResultListener(this))
        // The two presenters are linked both ways: the promo presenter sends its data to
        // presenter, and presenter takes its promo banners from the promo presenter.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun showFeedbackForm() {
        TaxFeedbackFragment().apply {
            // With isCancelable false, back presses and outside touches don't close the form.
            isCancelable = false
        }.show(parentFragmentManager, null)
    }

    override fun scrollToTop() {
        // This scroll is animated, unlike the instant scrollToPosition used by updateList.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /** A pull on the taxes tab: the taxes are synced with the backend and the list built again. */
    override fun refresh() {
        presenter.loadTaxes(true)
    }

    /** A widget's action goes to the promo presenter. */
    fun onWidgetAction(widget: Any, bundle: Bundle) = promoDataPresenter.handleWidgetAction(bundle, widget)

    companion object {

        // Fragment results match by exact key, so whatever sends the feedback success result has
        // to use this same string.
        private const val TAX_FEEDBACK_SEND_SUCCESS_REQUEST_KEY = "request_key_tax_feedback_send_success"
    }
}
