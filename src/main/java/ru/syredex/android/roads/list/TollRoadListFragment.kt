package ru.syredex.android.roads.list

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import moxy.ktx.MoxyKtxDelegate
import moxy.presenter.InjectPresenter
import ru.syredex.android.R
import ru.syredex.android.common.entities.Error
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.adapter.SnappyLinearLayoutManager
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.RoundedButton
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter
import unnamed.ActionListener
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.Args4
import unnamed.ArgsHolder
import unnamed.ArgsUtils
import unnamed.BannerButtonItem
import unnamed.BannerButtonItemDelegate
import unnamed.BannerCarouselItem
import unnamed.BannerCarouselItemDelegate
import unnamed.BannerImageItem
import unnamed.BannerImageItemDelegate
import unnamed.BannerItem
import unnamed.BannerItemDelegate
import unnamed.BannerTextItem
import unnamed.BannerTextItemDelegate
import unnamed.BaseMvpFragment2
import unnamed.CardButtonItem
import unnamed.CardButtonItemDelegate
import unnamed.CardFooterItem
import unnamed.CardFooterItemDelegate
import unnamed.CardHeaderItem
import unnamed.CardHeaderItemDelegate
import unnamed.CardImageItem
import unnamed.CardImageItemDelegate
import unnamed.CardItem
import unnamed.CardItemDelegate
import unnamed.CardTextItem
import unnamed.CardTextItemDelegate
import unnamed.ConnectionException
import unnamed.DividerItem
import unnamed.DividerItemDelegate
import unnamed.EmptyStateItem
import unnamed.EmptyStateItemDelegate
import unnamed.ErrorLayoutBinding
import unnamed.FaqAnswerItem
import unnamed.FaqAnswerItemDelegate
import unnamed.FaqItem
import unnamed.FaqItemDelegate
import unnamed.FaqQuestionItem
import unnamed.FaqQuestionItemDelegate
import unnamed.FooterItem
import unnamed.FooterItemDelegate
import unnamed.HeaderItem
import unnamed.HeaderItemDelegate
import unnamed.InProgressItemDelegate
import unnamed.InProgressVO
import unnamed.InfoBlockItem
import unnamed.InfoBlockItemDelegate
import unnamed.InfoButtonItem
import unnamed.InfoButtonItemDelegate
import unnamed.InfoTextItem
import unnamed.InfoTextItemDelegate
import unnamed.LoadingDialogFragment
import unnamed.MvpTagFactory
import unnamed.NoticeItem
import unnamed.NoticeItemDelegate
import unnamed.PaidItemDelegate
import unnamed.PaidVo
import unnamed.PaymentMethod
import unnamed.PromoBannerItem
import unnamed.PromoBannerItemDelegate
import unnamed.PromoButtonItem
import unnamed.PromoButtonItemDelegate
import unnamed.PromoImageItem
import unnamed.PromoImageItemDelegate
import unnamed.PromoTextItem
import unnamed.PromoTextItemDelegate
import unnamed.PullToRefreshView
import unnamed.RoadListItem
import unnamed.RoadListItemDelegate
import unnamed.RoadSyncModel.State
import unnamed.ScaleItemAnimator
import unnamed.SpaceItem
import unnamed.SpaceItemDelegate
import unnamed.ThrowUtils
import unnamed.TollRoadListAdapter
import unnamed.TollRoadListBinding
import unnamed.TollRoadListView
import unnamed.ViewDelegate
import unnamed.ViewLookup
import unnamed.WidgetButtonItem
import unnamed.WidgetButtonItemDelegate
import unnamed.WidgetImageItem
import unnamed.WidgetImageItemDelegate
import unnamed.WidgetListItem
import unnamed.WidgetListItemDelegate
import unnamed.WidgetTextItem
import unnamed.WidgetTextItemDelegate
import unnamed.WidgetTitleItem
import unnamed.WidgetTitleItemDelegate
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Locale
import javax.net.ssl.SSLException

/**
 * Screen with the toll road list for one tab item. Pull-to-refresh, the retry button and onReload
 * all end in presenter.reloadRoads().
 */
class TollRoadListFragment : BaseMvpFragment2<TollRoadListBinding>(), TollRoadListView, ArgsHolder,
    ActionListener {

    private lateinit var adapter: TollRoadListAdapter
    private lateinit var pullToRefreshView: PullToRefreshView

    @InjectPresenter
    lateinit var presenter: TollRoadListPresenter

    private val baseDelegate = ViewDelegate()
    /**
     * Read lazily from the fragment arguments on first access, then cached. setArgs must have
     * stored an Args4 before that.
     */
    private val args: Args4 by ArgsDelegate(this)
    private val actionHandlerPresenter: ActionHandlerPresenter by MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.create(mvpDelegate, ActionHandlerPresenter::class.java, ".presenter")
    ) { ActionHandlerPresenter() }
    private val promoDataPresenter: PromoDataPresenter by MoxyKtxDelegate(
        mvpDelegate,
        MvpTagFactory.create(mvpDelegate, PromoDataPresenter::class.java, ".presenter")
    ) { PromoDataPresenter() }

    private val paymentClickListener = object : PayButtonsView.PaymentClickListener {
        override fun onPaymentClick(paymentMethod: PaymentMethod, replayPayment: Boolean) {
            when (paymentMethod) {
                PaymentMethod.CARD -> presenter.requestPayment(paymentMethod, replayPayment)
                PaymentMethod.SBP -> presenter.requestPayment(paymentMethod, replayPayment)
            }
        }
    }

    /**
     * Promo and list presenters keep a reference to each other. The link is made after
     * super.onCreate and again on each recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val promoDataPresenter = promoDataPresenter
        val presenter = presenter
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoPresenter = promoDataPresenter
    }

    /**
     * Any Parcelable that is not an Args4 fails this cast with ClassCastException.
     */
    override fun setArgs(args: Parcelable) {
        args as Args4
        ArgsUtils.putArgs(this, args)
    }

    override fun obtainArgs(): Parcelable = args

    override fun openFromBundle(bundle: Bundle) {
        // If the fragment is detached, the message is dropped and no toast is shown.
        val context = context ?: return
        AppUtils.showToastMessage(context, AppUtils.getErrorMessage(context, bundle))
    }

    /**
     * Required views are checked in order: errorLayout, rvRoads, srlRoads, vPayButtons. missingId
     * always holds the first view not yet found, so the failure names that view. For example, with
     * rvRoads absent the message names rvRoads.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TollRoadListBinding? {
        val view = inflater.inflate(R.layout.fragment_toll_road_list, container, false)
        var missingId = R.id.errorLayout
        val errorView = ViewLookup.findChildViewById(view, R.id.errorLayout)
        if (errorView != null) {
            val errorLayout = ErrorLayoutBinding.bind(errorView)
            missingId = R.id.rvRoads
            val recyclerView = ViewLookup.findChildViewById(view, R.id.rvRoads) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.srlRoads
                val refreshLayout = ViewLookup.findChildViewById(view, R.id.srlRoads) as SmartRefreshLayout?
                if (refreshLayout != null) {
                    missingId = R.id.vPayButtons
                    val payButtons = ViewLookup.findChildViewById(view, R.id.vPayButtons) as PayButtonsView?
                    if (payButtons != null) {
                        return TollRoadListBinding(
                            view as ConstraintLayout,
                            errorLayout,
                            recyclerView,
                            refreshLayout,
                            payButtons
                        )
                    }
                }
            }
        }
        ThrowUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun setupViews(view: View) {
        // Item clicks are routed to ItemClickHandler, which calls the presenter's navigator.
        val adapter = TollRoadListAdapter(
            ItemClickHandler(
                2,
                presenter,
                TollRoadListPresenter::class.java,
                "onItemClick",
                "onItemClick(Ljava/lang/Object;Landroid/os/Bundle;)V",
                0
            ),
            2
        )
        // Each list item model is shown by its own delegate
        val delegates = adapter.delegates
        delegates.add(DividerItem::class to DividerItemDelegate)
        delegates.add(EmptyStateItem::class to EmptyStateItemDelegate)
        delegates.add(FooterItem::class to FooterItemDelegate)
        delegates.add(InProgressVO::class to InProgressItemDelegate)
        delegates.add(RoadListItem::class to RoadListItemDelegate)
        delegates.add(PaidVo::class to PaidItemDelegate)
        delegates.add(HeaderItem::class to HeaderItemDelegate)
        delegates.add(PromoBannerItem::class to PromoBannerItemDelegate)
        delegates.add(PromoButtonItem::class to PromoButtonItemDelegate)
        delegates.add(PromoTextItem::class to PromoTextItemDelegate)
        delegates.add(PromoImageItem::class to PromoImageItemDelegate)
        delegates.add(InfoBlockItem::class to InfoBlockItemDelegate)
        delegates.add(InfoButtonItem::class to InfoButtonItemDelegate)
        delegates.add(InfoTextItem::class to InfoTextItemDelegate)
        delegates.add(WidgetTitleItem::class to WidgetTitleItemDelegate)
        delegates.add(WidgetTextItem::class to WidgetTextItemDelegate)
        delegates.add(WidgetButtonItem::class to WidgetButtonItemDelegate)
        delegates.add(WidgetImageItem::class to WidgetImageItemDelegate)
        delegates.add(WidgetListItem::class to WidgetListItemDelegate)
        delegates.add(BannerItem::class to BannerItemDelegate)
        delegates.add(BannerButtonItem::class to BannerButtonItemDelegate)
        delegates.add(BannerTextItem::class to BannerTextItemDelegate)
        delegates.add(BannerImageItem::class to BannerImageItemDelegate)
        delegates.add(BannerCarouselItem::class to BannerCarouselItemDelegate)
        delegates.add(CardItem::class to CardItemDelegate)
        delegates.add(CardButtonItem::class to CardButtonItemDelegate)
        delegates.add(CardTextItem::class to CardTextItemDelegate)
        delegates.add(FaqItem::class to FaqItemDelegate)
        delegates.add(FaqQuestionItem::class to FaqQuestionItemDelegate)
        delegates.add(FaqAnswerItem::class to FaqAnswerItemDelegate)
        delegates.add(NoticeItem::class to NoticeItemDelegate)
        delegates.add(CardHeaderItem::class to CardHeaderItemDelegate)
        delegates.add(CardImageItem::class to CardImageItemDelegate)
        delegates.add(CardFooterItem::class to CardFooterItemDelegate)
        delegates.add(SpaceItem::class to SpaceItemDelegate)
        // The field must be assigned before recyclerView.adapter reads it below.
        this.adapter = adapter
        // Created before the binding block because it is installed as the refresh header there.
        pullToRefreshView = PullToRefreshView(view.context)
        pullToRefreshView.type = PullToRefreshView.RefreshType.TOLL_ROAD
        with(binding!!) {
            val refreshLayout = refreshLayout
            payButtons.setOnPaymentClickListener(paymentClickListener)

            val manager = SnappyLinearLayoutManager(view.context, RecyclerView.VERTICAL)
            // Snap scrolls take 1000 ms. A factor of 2.5 slows the end of the scroll more than the
            // default of 1.
            manager.setScrollDuration(1_000)
            manager.setScrollInterpolator(DecelerateInterpolator(2.5f))
            recyclerView.layoutManager = manager
            recyclerView.adapter = this@TollRoadListFragment.adapter
            recyclerView.itemAnimator = ScaleItemAnimator(DecelerateInterpolator())

            // The listener is set before autoRefresh, so the automatic first refresh also triggers
            // the initial reloadRoads().
            refreshLayout.setOnRefreshListener { presenter.reloadRoads() }
            refreshLayout.setRefreshHeader(pullToRefreshView)
            refreshLayout.autoRefresh()
            errorLayout.retryButton.setOnClickListener { presenter.reloadRoads() }
        }
    }

    override fun onReload() {
        presenter.reloadRoads()
    }

    override fun onAction() {
        baseDelegate.onAction()
    }

    override fun scrollToTop() {
        // Jumps without animation.
        binding!!.recyclerView.scrollToPosition(0)
    }

    /**
     * The adapter list is replaced in place before dispatching. diff must be computed from the
     * previous contents to items, or positions will not match. A null diff rebinds everything.
     */
    override fun updateItems(diff: DiffUtil.DiffResult?, items: List<Any>) {
        val adapter = adapter
        val currentItems = adapter.items
        currentItems.clear()
        currentItems.addAll(items)
        if (diff != null) {
            diff.dispatchUpdatesTo(adapter)
            return
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The click listener is set again after applyPaymentTypes, and only the round button is shown.
     */
    override fun showPaymentTypes(types: PaymentTypesModel.PaymentTypes) {
        binding!!.payButtons.apply {
            applyPaymentTypes(types)
            setOnPaymentClickListener(paymentClickListener)
            showRoundButtonOnly()
        }
    }

    override fun showRoadNumbers(numbers: List<String>?) {
        // A null or empty list yields a single error title. Otherwise there is one title per
        // number; for example, two numbers give two titles.
        val titles = if (numbers.isNullOrEmpty()) {
            listOf(getString(R.string.ph_number_error))
        } else {
            numbers.map { getString(R.string.ph_number_car_with_number, it) }
        }
        pullToRefreshView.titles = titles
        pullToRefreshView.startTitleUpdate()
    }

    /**
     * The dialog can only be closed with the close button. Back and outside touches do nothing.
     */
    override fun showErrorDialog(messageRes: Int) {
        val activity = activity ?: return
        val dialog = AlertDialogBuilder(activity).apply {
            setTitle(R.string.ph_error)
            setMessage(messageRes)
            setNegativeButton(
                R.string.ph_close,
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            )
            params.cancelable = false
        }.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun showLoadingDialog() {
        // Does nothing while no FragmentManager is available.
        val fragmentManager = fragmentManager ?: return
        LoadingDialogFragment.show(fragmentManager)
    }

    override fun dismissLoadingDialog() {
        val fm = fragmentManager ?: return
        // Matches by the "LoadingDialog" tag. If no such dialog is found, nothing happens.
        // Dismissing with state loss allowed keeps this working after onSaveInstanceState.
        val dialog = fm.findFragmentByTag("LoadingDialog") as LoadingDialogFragment? ?: return
        dialog.dismissAllowingStateLoss()
    }

    override fun showSubtitle(amount: String) {
        binding!!.payButtons.setSubtitle(amount)
    }

    override fun setButtonTitle(buttonTitle: String) {
        binding!!.payButtons.apply {
            // Locale.ROOT keeps uppercasing independent of the device locale, so the Turkish
            // dotless i cannot appear.
            setRoundButtonTitle(buttonTitle.uppercase(Locale.ROOT), false)
            setRoundButtonType(RoundedButton.Alignment.START)
        }
    }

    override fun showState(state: State) {
        when (state) {
            is State.SyncModelError -> {
                binding!!.errorLayout.rootLayout.visibility = View.GONE
                binding!!.refreshLayout.isEnabled = true
                binding!!.refreshLayout.finishLoadMore()
            }
            is State.SyncModelReady -> {
                binding!!.errorLayout.rootLayout.visibility = View.GONE
                binding!!.refreshLayout.isEnabled = true
                binding!!.refreshLayout.finishRefresh()
            }
            is State.SyncModelLoading -> {
                // This branch carries a throwable. It shows the error layout and, further down,
                // disables pull-to-refresh, so the retry button is the only way to reload.
                binding!!.errorLayout.rootLayout.visibility = View.VISIBLE
                // The comparison uses the exact class name. Subclasses, such as subclasses of
                // SSLException, do not count as connectivity errors and get code 0.
                val name = state.throwable.javaClass.name
                val noInternetError = if (name != UnknownHostException::class.java.name &&
                    name != ConnectException::class.java.name &&
                    name != ConnectionException::class.java.name &&
                    name != SSLException::class.java.name
                ) {
                    // Code 0 gives the generic error title and icon. Code 1 gives the no-internet
                    // variants.
                    Error(0, null)
                } else {
                    Error(1, null)
                }

                val isShowNoInternetError = noInternetError.errorCode == 1

                val binding = binding!!
                val errorLayout = binding.errorLayout
                errorLayout.titleView.setText(
                    if (isShowNoInternetError) R.string.ph_no_internet_error else R.string.ph_fatal_error_header
                )
                // The round button subtitle is shown only for connectivity errors.
                binding.payButtons.setIsVisibleSubtitleInRoundButton(isShowNoInternetError)
                errorLayout.icon.setImageResource(
                    if (isShowNoInternetError) R.drawable.ic_no_internet_error else R.drawable.ic_try_again_error
                )
                // The refresh animation is finished before refresh is disabled so the header does
                // not stay spinning.
                this.binding!!.refreshLayout.finishRefresh()
                this.binding!!.refreshLayout.isEnabled = false
            }
        }
    }

    override fun setAmount(amountText: String) {
        binding!!.payButtons.setAmount(amountText)
    }

    override fun setPaymentVisible(isVisible: Boolean) {
        // GONE releases the space of the pay buttons, where INVISIBLE would not.
        binding!!.payButtons.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    companion object
}
