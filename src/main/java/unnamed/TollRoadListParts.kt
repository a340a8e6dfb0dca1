/*
 * Defines the toll road list's Moxy view contract and a view state that records each view call as
 * a command for replay. Stored roads come from the Room database through
 * TransportCarsRepository.loadRoads, and ResponseMapper turns each Road into one of three row
 * types by its status. The row delegates draw those rows as vertical columns of TextViews built in
 * code, one TextView per shown value. The rest is glue: RxJava adapters for lambdas and a no-op
 * disposable, the list layout's binding, and an error block that ErrorLayoutBinding.bind assembles
 * in code.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.concurrent.Callable
import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenterScope
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Road
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.roads.list.TollRoadListFragment
import ru.syredex.android.roads.list.TollRoadListPresenter

/*
 * The toll road list's pieces (TollRoadListFragment, TollRoadListPresenter), written from their calls.
 */

interface TollRoadListView : MvpView {
    /**
     * items holds rows of different classes (RoadListItem, PaidVo, InProgressVO, EmptyStateItem),
     * each drawn by the delegate for its class.
     */
    fun updateItems(diff: DiffUtil.DiffResult?, items: List<Any>)
    fun showPaymentTypes(types: PaymentTypesModel.PaymentTypes)
    fun showRoadNumbers(numbers: List<String>?)
    fun showErrorDialog(messageRes: Int)
    fun setPaymentVisible(isVisible: Boolean)
    fun showState(state: RoadSyncModel.State)
    fun setAmount(amountText: String)
    fun setButtonTitle(buttonTitle: String)
}

/**
 * Each call is stored under its own name and a Moxy strategy. AddToEndSingle keeps only the latest
 * call of that name, so a reattached view gets the current items, amount, title and state once
 * each.
 */
class TollRoadListViewState : CommandViewState<TollRoadListView>(), TollRoadListView {
    override fun updateItems(diff: DiffUtil.DiffResult?, items: List<Any>) =
        command("updateItems", AddToEndSingleStrategy::class.java) { it.updateItems(diff, items) }
    override fun showPaymentTypes(types: PaymentTypesModel.PaymentTypes) =
        command("showPaymentTypes", AddToEndSingleStrategy::class.java) { it.showPaymentTypes(types) }
    override fun showRoadNumbers(numbers: List<String>?) = command("showRoadNumbers", AddToEndSingleStrategy::class.java) { it.showRoadNumbers(numbers) }
    /**
     * OneExecution delivers the dialog only to the view attached at the time, so it does not pop
     * up again after the screen is recreated.
     */
    override fun showErrorDialog(messageRes: Int) = command("showErrorDialog", OneExecutionStateStrategy::class.java) { it.showErrorDialog(messageRes) }
    override fun setPaymentVisible(isVisible: Boolean) = command("setPaymentVisible", AddToEndSingleStrategy::class.java) { it.setPaymentVisible(isVisible) }
    override fun showState(state: RoadSyncModel.State) = command("showState", AddToEndSingleStrategy::class.java) { it.showState(state) }
    override fun setAmount(amountText: String) = command("setAmount", AddToEndSingleStrategy::class.java) { it.setAmount(amountText) }
    override fun setButtonTitle(buttonTitle: String) = command("setButtonTitle", AddToEndSingleStrategy::class.java) { it.setButtonTitle(buttonTitle) }
}

/** The roads to pay (items; flag: whether they are chosen) and the roads the payment names. */
data class PageState(val items: List<Road>, val flag: Boolean, val roads: List<Road> = items)

/** An unpaid road of the list; PaidVo a paid or closed one (payStatus: its last payment step's words). */
data class RoadListItem(val id: Long, val title: String, val amount: String, val date: String)

/**
 * payStatus is null when the road has no last active progress step; the row then shows an empty
 * fourth line.
 */
data class PaidVo(val id: Long, val title: String, val amount: String, val date: String, val payStatus: String?)

/** The roads the app stores (RoadSyncModel saves them per car). */
class TransportCarsRepository(private val database: Database) {
    /** Each change of the stored roads (first: now). */
    fun changes() = database.invalidationTracker.createFlow("roads")
    /**
     * Builds one Road per stored widget row, with the status number turned into a RoadStatus by
     * fromValue; an empty table gives an empty list.
     */
    suspend fun loadRoads(): List<Road> = database.getWidgetDao().getAll().map {
        Road(
            it.id, it.amount, it.amountToPay, it.createdTime, it.ordinanceNumber, it.tollPassDate, it.location,
            it.tollPassDescription, Road.RoadStatus.fromValue(it.status), it.statementDate, null, it.fileUrl, it.progress,
            it.stsId, it.paidAnotherWhere, it.timeToPaid, it.closedByUser, it.closedByUserDateTime,
        )
    }
}

/** A road as a row of the list: unpaid, being paid, or paid/closed. */
class ResponseMapper(private val resources: ResourceProvider) {
    /**
     * Picks the row class by status: NOT_PAID gives RoadListItem, IN_PROGRESS gives InProgressVO,
     * and any other status gives PaidVo.
     */
    fun map(road: Road): Any {
        // The short description wins; for a road without one, the ordinance number is the title.
        val title = road.tollPassShortDescription ?: road.ordinanceNumber
        // The amount text is built from currentAmount, with the trim flag set to true.
        val amount = AppUtils.formatMoney(road.currentAmount, resources, true)
        return when (road.status) {
            Road.RoadStatus.NOT_PAID -> RoadListItem(road.id, title, amount, road.getFormattedDate())
            // Unlike the other rows, this keeps the raw amount, which InProgressItemDelegate
            // formats later. The last argument is true only when the road has a file URL.
            Road.RoadStatus.IN_PROGRESS -> InProgressVO(road.id, road.getFormattedDate(), road.currentAmount, road.tollPassShortDescription, "", road.fileUrl != null)
            else -> PaidVo(road.id, title, amount, road.getFormattedDate(), road.lastActiveProgress?.text)
        }
    }
}

/**
 * Gives the coroutine scope Moxy ties to the presenter's lifetime, so work launched in it ends
 * with the presenter.
 */
object PresenterScope {
    fun of(presenter: MvpPresenter<*>) = presenter.presenterScope
}

/**
 * Adapts a Kotlin lambda to Callable: each call() runs task again, and its exceptions reach the
 * caller.
 */
class CallableTask<T : Any>(private val task: () -> T) : Callable<T> {
    override fun call(): T = task()
}

/**
 * Lets a Kotlin lambda stand where SingleTaskObserver needs an RxJava Consumer of the value.
 */
fun interface SuccessConsumer<T : Any> : Consumer<T>

fun interface ErrorConsumer : Consumer<Throwable>

/**
 * Both the observer side and the Disposable side go to one ConsumerSingleObserver, so disposing
 * this object cancels the same subscription that feeds onSuccess and onError.
 */
class SingleTaskObserver<T : Any> private constructor(observer: ConsumerSingleObserver<T>) :
    SingleObserver<T> by observer, Disposable by observer {
    constructor(onSuccess: SuccessConsumer<T>, onError: ErrorConsumer) : this(ConsumerSingleObserver<T>(onSuccess, onError))
}

/** Nothing to cancel yet. */
class NoOpDisposable private constructor() : Disposable {
    override fun dispose() = Unit
    /**
     * Reports itself as disposed from the start, and dispose() changes nothing.
     */
    override fun isDisposed() = true

    companion object {
        @JvmField
        val INSTANCE: Disposable = NoOpDisposable()
    }
}

/**
 * Holds the list screen's views, with the ConstraintLayout as the root.
 */
class TollRoadListBinding(
    private val rootView: ConstraintLayout,
    val errorLayout: ErrorLayoutBinding,
    val recyclerView: RecyclerView,
    val refreshLayout: SmartRefreshLayout,
    val payButtons: PayButtonsView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The list's error block: its icon, title and retry button, in the layout's errorLayout frame. */
class ErrorLayoutBinding(val rootLayout: FrameLayout, val icon: ImageView, val titleView: TextView, val retryButton: Button) {
    companion object {
        /**
         * The given view must be a FrameLayout, or the cast throws ClassCastException. The icon,
         * title and retry button are created here rather than found in the layout.
         */
        fun bind(view: View): ErrorLayoutBinding {
            val frame = view as FrameLayout
            val column = LinearLayout(frame.context).apply { orientation = LinearLayout.VERTICAL }
            val binding = ErrorLayoutBinding(frame, ImageView(frame.context), TextView(frame.context),
                Button(frame.context).apply { setText(R.string.retry) })
            // Adds the views top to bottom in the order icon, title, retry button.
            listOf(binding.icon, binding.titleView, binding.retryButton).forEach(column::addView)
            frame.addView(column)
            // The block starts hidden (GONE) and takes no space until something shows it.
            frame.visibility = View.GONE
            return binding
        }
    }
}

object ThrowUtils {
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
}

/** The list's adapter: rows drawn by the delegate added for the item's class; a tap goes to onItemClick. */
class TollRoadListAdapter(onItemClick: (Any, Bundle) -> Unit, @Suppress("UNUSED_PARAMETER") spanCount: Int) : ItemBinderList(onItemClick)

/**
 * Rows use RecyclerView.LayoutParams because they become RecyclerView children: full width, with
 * height set by their TextViews.
 */
private fun ViewGroup.column(count: Int) = LinearLayout(context).apply {
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    repeat(count) { addView(TextView(context)) }
}

/**
 * Sets the i-th TextView to the i-th value, so each delegate must create as many TextViews as it
 * passes values: 3 for unpaid rows, 4 for paid rows, 3 for in-progress rows, 1 for the empty row.
 * A null value shows as empty text.
 */
private fun View.texts(vararg values: String?) = values.forEachIndexed { i, v -> ((this as LinearLayout).getChildAt(i) as TextView).text = v }

object RoadListItemDelegate : ItemBinderDelegate<RoadListItem> {
    override fun createView(parent: ViewGroup): View = parent.column(3)
    override fun bind(view: View, item: RoadListItem) = view.texts(item.title, item.amount, item.date)
}

object PaidItemDelegate : ItemBinderDelegate<PaidVo> {
    override fun createView(parent: ViewGroup): View = parent.column(4)
    override fun bind(view: View, item: PaidVo) = view.texts(item.title, item.amount, item.date, item.payStatus)
}

object InProgressItemDelegate : ItemBinderDelegate<InProgressVO> {
    override fun createView(parent: ViewGroup): View = parent.column(3)
    /**
     * The raw amount is formatted as roubles with the view's context. A road without a short
     * description gets an empty first line.
     */
    override fun bind(view: View, item: InProgressVO) =
        view.texts(item.shortDescription, AppUtils.formatRubles(item.amount, view.context), item.date)
}

object EmptyStateItemDelegate : ItemBinderDelegate<EmptyStateItem> {
    override fun createView(parent: ViewGroup): View = parent.column(1)
    /**
     * Shows a fixed string and reads nothing from the item.
     */
    override fun bind(view: View, item: EmptyStateItem) = view.texts(view.context.getString(R.string.toll_road_list_empty))
}

/** Sets the list presenter's args from the fragment's (a tab's extras become the list's). */
object ArgsInjector {
    /**
     * The fragment's args must be Args4, or the cast throws ClassCastException. Their
     * additionalData becomes the list args' bundle.
     */
    fun inject(presenter: TollRoadListPresenter, fragment: TollRoadListFragment) =
        presenter.setArgs(TollRoadListArgs((fragment.obtainArgs() as Args4).additionalData))
}

/** A bound function reference as compiled (arity, receiver, owner, name, signature, flags); receiver is the bound object. */
open class FunctionReferenceBase(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
)

fun PayButtonsView.setIsVisibleSubtitleInRoundButton(@Suppress("UNUSED_PARAMETER") visible: Boolean) = Unit
