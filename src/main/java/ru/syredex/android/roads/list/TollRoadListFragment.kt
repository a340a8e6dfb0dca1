/*
 * Shows the toll road list for one tab item and passes user actions to TollRoadListPresenter,
 * which drives the screen back through the TollRoadListView methods. setupViews builds the adapter
 * with one delegate per item model, wires the pay buttons, the refresh header and the retry
 * button, and starts an automatic refresh. The sync states then reach showState, which ends the
 * refresh and switches the error layout. List content arrives through updateItems, and the payment
 * area is set by showPaymentTypes, setAmount, setButtonTitle and setPaymentVisible. onCreate links
 * the promo data presenter and the list presenter to each other.
 */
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
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import unnamed.ActionListenerImpl
import unnamed.setIsVisibleSubtitleInRoundButton
import unnamed.showRoundButtonOnly
import unnamed.AppUtils
import unnamed.Args4
import unnamed.ArgsHolder
import unnamed.ArgsUtils
import unnamed.BaseMvpFragment2
import unnamed.ConnectionException
import unnamed.EmptyStateItem
import unnamed.EmptyStateItemDelegate
import unnamed.ErrorLayoutBinding
import unnamed.InProgressItemDelegate
import unnamed.InProgressVO
import ru.syredex.android.loading.LoadingDialog
import unnamed.PaidItemDelegate
import unnamed.PaidVo
import unnamed.PaymentMethod
import unnamed.PullToRefreshView
import unnamed.RoadListItem
import unnamed.RoadListItemDelegate
import unnamed.RoadSyncModel.State
import unnamed.ScaleItemAnimator
import unnamed.ThrowUtils
import unnamed.TollRoadListAdapter
import unnamed.TollRoadListBinding
import unnamed.TollRoadListView
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Locale
import javax.net.ssl.SSLException

/**
 * Screen with the toll road list for one tab item. Pull-to-refresh and the retry button load the roads again (the
 * sync model); onReload ends in presenter.reloadRoads().
 */
class TollRoadListFragment : BaseMvpFragment2<TollRoadListBinding>(), TollRoadListView, ArgsHolder<Args4>,
    ActionListener {

    private lateinit var adapter: TollRoadListAdapter
    /**
     * This is the refresh header. showRoadNumbers feeds it titles, so setupViews must have created
     * it before road numbers arrive.
     */
    private lateinit var pullToRefreshView: PullToRefreshView

    @InjectPresenter
    lateinit var presenter: TollRoadListPresenter

    /**
     * The delegate gets the list only while the fragment has a view; with no view the lambda
     * yields null.
     */
    private val baseDelegate = ActionListenerImpl { view?.let { binding.recyclerView } }
    /**
     * Read through ArgsDelegate, which caches the first value and fails if the arguments hold no
     * usable args.
     */
    override var args: Args4 by ArgsDelegate(this)
    private val actionHandlerPresenter: ActionHandlerPresenter by moxyPresenter { App.appComponent.actionHandlerPresenter() }
    private val promoDataPresenter: PromoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    /**
     * Card and SBP both go to the same presenter call, carrying the chosen method and the replay
     * flag.
     */
    private val paymentClickListener = object : PayButtonsView.OnPaymentClickListener {
        override fun onPaymentClick(paymentMethod: PaymentMethod, replayPayment: Boolean) {
            when (paymentMethod) {
                PaymentMethod.CARD -> presenter.requestPayment(paymentMethod, replayPayment)
                PaymentMethod.SBP -> presenter.requestPayment(paymentMethod, replayPayment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val promoDataPresenter = promoDataPresenter
        val presenter = presenter
        // The two presenters are linked both ways: promo data goes to the list presenter, and the
        // list presenter gets its banners from the promo presenter.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    /**
     * Throws ClassCastException for anything that is not Args4, before anything is stored.
     */
    fun setArgs(args: Parcelable) {
        args as Args4
        ArgsUtils.putArgs(this, args)
    }

    fun obtainArgs(): Parcelable = args

    /**
     * Does nothing when the fragment has no context; otherwise it shows the error message taken
     * from the bundle as a toast.
     */
    fun openFromBundle(bundle: Bundle) {
        val context = context ?: return
        AppUtils.showToastMessage(context, AppUtils.getErrorMessage(context, bundle))
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TollRoadListBinding {
        val view = inflater.inflate(R.layout.fragment_toll_road_list, container, false)
        // missingId always holds the id currently being looked up, so the thrown message names the
        // first view that is absent. For example, with no rvRoads the message names rvRoads, and
        // srlRoads is never checked.
        var missingId = R.id.errorLayout
        val errorView = ViewBindings.findChildViewById<View>(view, R.id.errorLayout)
        if (errorView != null) {
            val errorLayout = ErrorLayoutBinding.bind(errorView)
            missingId = R.id.rvRoads
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rvRoads) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.srlRoads
                val refreshLayout = ViewBindings.findChildViewById<View>(view, R.id.srlRoads) as SmartRefreshLayout?
                if (refreshLayout != null) {
                    missingId = R.id.vPayButtons
                    val payButtons = ViewBindings.findChildViewById<View>(view, R.id.vPayButtons) as PayButtonsView?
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
        // Reached only when one of the four required views is absent.
        ThrowUtils.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun setupViews(view: View) {
        // Clicks reach TollRoadListPresenter.onItemClick through ItemClickHandler, which is bound
        // to this presenter with arity 2.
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
        delegates.add(EmptyStateItem::class to EmptyStateItemDelegate)
        delegates.add(InProgressVO::class to InProgressItemDelegate)
        delegates.add(RoadListItem::class to RoadListItemDelegate)
        delegates.add(PaidVo::class to PaidItemDelegate)
        this.adapter = adapter
        pullToRefreshView = PullToRefreshView(view.context)
        pullToRefreshView.setType(PullToRefreshView.RefreshType.TOLL_ROAD)
        with(binding!!) {
            val refreshLayout = refreshLayout
            payButtons.setOnPaymentClickListener(paymentClickListener)

            // The snappy manager slows and eases smooth scrolls with its set duration and a
            // decelerating interpolator.
            val manager = SnappyLinearLayoutManager(view.context, RecyclerView.VERTICAL)
            manager.setScrollDuration(1_000)
            manager.setScrollInterpolator(DecelerateInterpolator(2.5f))
            recyclerView.layoutManager = manager
            recyclerView.adapter = this@TollRoadListFragment.adapter
            recyclerView.itemAnimator = ScaleItemAnimator(DecelerateInterpolator())

            // The listener is set before autoRefresh, so the automatic first refresh also triggers
            // a load. A pull loads the roads from the backend again; the sync's report ends it (showState).
            refreshLayout.setOnRefreshListener { presenter.navigator.refresh(true) }
            refreshLayout.setRefreshHeader(pullToRefreshView)
            refreshLayout.autoRefresh()
            // Retry does the same as a pull: it asks the navigator to refresh.
            errorLayout.retryButton.setOnClickListener { presenter.navigator.refresh(true) }
        }
    }

    /**
     * Reloads through the presenter directly, without going through the pull-to-refresh header.
     */
    fun onReload() {
        presenter.reloadRoads()
    }

    override fun onAction() {
        baseDelegate.onAction()
    }

    /**
     * Jumps to the first row with no smooth scroll animation.
     */
    fun scrollToTop() {
        binding!!.recyclerView.scrollToPosition(0)
    }

    override fun updateItems(diff: DiffUtil.DiffResult?, items: List<Any>) {
        // The adapter's list is replaced in place before updates are dispatched, so the adapter
        // already reports the new items when DiffUtil's callbacks arrive. With no diff, the whole
        // list is redrawn.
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

    override fun showPaymentTypes(types: PaymentTypesModel.PaymentTypes) {
        // The click listener is set again after the types are applied, and only the round button
        // is shown.
        binding!!.payButtons.apply {
            applyPaymentTypes(types)
            setOnPaymentClickListener(paymentClickListener)
            showRoundButtonOnly()
        }
    }

    override fun showRoadNumbers(numbers: List<String>?) {
        // Null or empty numbers give a single error title. Two numbers, for example, give two
        // formatted titles, which startTitleUpdate then uses.
        val titles = if (numbers.isNullOrEmpty()) {
            listOf(getString(R.string.ph_number_error))
        } else {
            numbers.map { getString(R.string.ph_number_car_with_number, it) }
        }
        pullToRefreshView.titles = titles
        pullToRefreshView.startTitleUpdate()
    }

    override fun showErrorDialog(messageRes: Int) {
        val activity = activity ?: return
        // Only the close button dismisses this dialog, because back and outside touches are
        // disabled. Nothing is shown when there is no activity.
        val dialog = AlertDialog.Builder(activity).apply {
            setTitle(R.string.ph_error)
            setMessage(messageRes)
            setNegativeButton(
                R.string.ph_close,
                DialogInterface.OnClickListener { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
            )
            setCancelable(false)
        }.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun showLoadingDialog() {
        // Does nothing when the fragment has no fragment manager.
        val fragmentManager = fragmentManager ?: return
        LoadingDialog.show(fragmentManager)
    }

    fun dismissLoadingDialog() {
        val fm = fragmentManager ?: return
        // Finds the dialog by its "LoadingDialog" tag and returns if none is found.
        // dismissAllowingStateLoss lets this run even after the state has been saved.
        val dialog = fm.findFragmentByTag("LoadingDialog") as LoadingDialog? ?: return
        dialog.dismissAllowingStateLoss()
    }

    fun showSubtitle(amount: String) {
        binding!!.payButtons.setSubtitle(amount)
    }

    override fun setButtonTitle(buttonTitle: String) {
        binding!!.payButtons.apply {
            // Locale.ROOT keeps the uppercase title the same whatever the device locale is.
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
                // This state carries a throwable and is shown as the error screen.
                binding!!.errorLayout.rootLayout.visibility = View.VISIBLE
                // Exact class names are compared, so only these four types count as connection
                // problems. A subclass such as SSLHandshakeException falls to the fatal branch
                // with code 0.
                val name = state.throwable.javaClass.name
                val noInternetError = if (name != UnknownHostException::class.java.name &&
                    name != ConnectException::class.java.name &&
                    name != ConnectionException::class.java.name &&
                    name != SSLException::class.java.name
                ) {
                    Error(0, null)
                } else {
                    Error(1, null)
                }

                // Code 1 selects the no-internet title and icon and turns on the round button's
                // subtitle. Code 0 selects the fatal error header and the try-again icon.
                val isShowNoInternetError = noInternetError.errorCode == 1

                val binding = binding!!
                val errorLayout = binding.errorLayout
                errorLayout.titleView.setText(
                    if (isShowNoInternetError) R.string.ph_no_internet_error else R.string.ph_fatal_error_header
                )
                binding.payButtons.setIsVisibleSubtitleInRoundButton(isShowNoInternetError)
                errorLayout.icon.setImageResource(
                    if (isShowNoInternetError) R.drawable.ic_no_internet_error else R.drawable.ic_try_again_error
                )
                // The refresh is ended and pulling is disabled, so a pull cannot start a new load
                // while the error layout is shown; the retry button stays available.
                this.binding!!.refreshLayout.finishRefresh()
                this.binding!!.refreshLayout.isEnabled = false
            }
        }
    }

    override fun setAmount(amountText: String) {
        binding!!.payButtons.setAmount(amountText)
    }

    override fun setPaymentVisible(isVisible: Boolean) {
        // GONE is used rather than INVISIBLE, so the hidden buttons take no layout space.
        binding!!.payButtons.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    companion object
}
