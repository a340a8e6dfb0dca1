/*
 * Gives the tax details screen the aliases, row types, helpers and extension names it relies on.
 * Tax, TaxUnited and TaxPayInfo members are re-exposed under the presenter's names. Rows are plain
 * data classes: ItemBinderList picks a delegate for each row by the row's class, and
 * TaxRowDelegate draws rows and widgets as text lines. WidgetsUseCase reads a screen's stored
 * widgets, and AlertDialogXml builds the confirm dialogs.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxPayInfo

// What the tax details screen (TaxDetailsFragment, taxes/details/TaxDetailsPresenter, LoadTaxCoroutine)
// names and nothing else holds, with only the members they use.

typealias ResourcesProvider = ResourceProvider
typealias BaseBottomSheetFragment = DialogFragment

/** The promo receiver (DeviceTagStore) read as the ids it asks for and the results it gets. */
interface RequestsListener : DeviceTagStore {
    val requestCodes: List<Int>
    fun onRequestsLoaded(requests: ArrayList<RequestResult>)
    override fun getIds(): List<Int> = requestCodes
    /**
     * Only the RequestResult entries reach onRequestsLoaded, kept in their original order; entries
     * of every other type are dropped.
     */
    override fun setIds(ids: ArrayList<Any?>) = onRequestsLoaded(ids.filterIsInstanceTo(ArrayList()))
}

/** The promo receiver's link checks under the presenter's names. */
interface LinkHandler : DeviceTagStore {
    fun isHandled(type: String): Boolean
    fun isSupported(type: String): Boolean
    fun isAllowed(type: String): Boolean
    /**
     * Each DeviceTagStore call maps one to one onto a presenter name: remove goes to isHandled,
     * contains to isSupported, and isEnabled to isAllowed.
     */
    override fun remove(tag: String) = isHandled(tag)
    override fun contains(tag: String) = isSupported(tag)
    override fun isEnabled(tag: String) = isAllowed(tag)
}

data class RequestResult(val id: Int, val items: List<Any>)

// the rows of the details list
data class SpaceItem(val heightRes: Int = 0, val count: Int = 1)
data class PaymentProgressItem(val paid: Long, val total: Long, val count: Int)
object EmptyProgressItem
data class SectionHeaderItem(val title: String, val id: Int, val drawableResId: Int)
data class YearHeaderItem(val title: String)
data class PaymentHistoryItem(val index: Int, val title: String, val amount: String, val date: String, val status: String, val iconRes: Int)
data class DividerItem(val startMarginRes: Int, val endMarginRes: Int)
class EmptyHistoryItem
data class ShortDetailItem(val title: String, val value: String)
data class NoteHeaderItem(val iconRes: Int)
data class CardItem(val items: List<Any>)
data class HorizontalSpaceItem(val widthRes: Int, val count: Int)
data class TextItem(val text: String)
data class TaxDetailItem(val title: String, val value: String, val hint: String?, val type: TaxDetail.Type) {
    /**
     * Because this var sits outside the constructor, equals, hashCode and toString ignore it, and
     * copy resets it to false.
     */
    var isFeatureEnabled = false
}
data class AdditionalDetailsToggleItem(val expanded: Boolean)
data class InfoItem(val textRes: Int)
data class PayButtonItem(val titleRes: Int?)
data class BannerItem(val link: String)

// the status strip
data class TaxStatusItem(
    val title: String, val date: String, val iconRes: Int, val textColorRes: Int, val iconColorRes: Int,
    val status: Tax.Status?, val widthDp: Int,
)
data class StatusDivider(val isSolid: Boolean)

// the screen's widgets (WidgetsUseCase)
class Widget
interface WidgetModel { fun toItem(): Any }
interface WidgetGroup { fun getItems(): List<Any> }
interface AnalyticsTrackable { fun getAnalyticsName(): String? }

/**
 * The class is sealed, so the when in execute needs no else branch, and a new request type fails
 * to compile until that when handles it.
 */
sealed class WidgetsRequest {
    enum class Screen { TAX_DETAILS }
    data class ByScreen(val screen: Screen) : WidgetsRequest()
}

/** The widgets stored for a screen (the widgets sync keeps them by screen). */
class WidgetsUseCase(private val database: ru.syredex.android.common.database.Database) {
    /**
     * Widgets are looked up by the lower-cased enum name, e.g. TAX_DETAILS becomes tax_details,
     * and one Widget is produced per stored row.
     */
    suspend fun execute(request: WidgetsRequest): List<Widget> = when (request) {
        is WidgetsRequest.ByScreen -> database.getWidgetsByScreenDao().getByScreen(request.screen.name.lowercase(), "").map { Widget() }
    }
}

class TaxState
class DataCache
class FlowInteractor
class PromoSource
/** Whether the pay buttons' payment types are loaded (LoadTaxCoroutine loads them once). */
class PaymentTypesLoadState(var isLoaded: Boolean = false)

class PresenterValueInitializer(private val owner: Any, private val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class PresenterValueFactory(private val id: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = null
}

fun logNotificationOpen(source: Any?, tracker: EventTracker) = trackSource(source, tracker)

fun EventTracker.logParams(params: Map<String, Any?>, event: Int) = sendEvent(params, event)
fun EventTracker.logAction(event: Int) = sendEvent(event)
/**
 * The value is wrapped in a one-entry map under the key "value", e.g. logEvent(3, x) sends
 * mapOf("value" to x) with event 3.
 */
fun EventTracker.logEvent(event: Int, value: Any?) = sendEvent(mapOf("value" to value), event)

fun List<TaxEntity>.toTaxes(): List<Tax> = map { it.toTax() }

// a tax's payments under the presenter's names
val Tax.payments: List<TaxPayInfo> get() = progress
/**
 * payments and payInfos both return the same progress list.
 */
val Tax.payInfos: List<TaxPayInfo> get() = progress
val Tax.remainingAmount: Long get() = amount
val Tax.deadline: String get() = executionCompletionDate
/**
 * A tax counts as merged whenever parentId is set, whatever its value.
 */
val Tax.isMerged: Boolean get() = parentId != null
val Tax.note: String get() = ""
val Tax.documentName: String get() = label
val Tax.title: String get() = typeText
val Tax.number: String get() = ordinanceNumber
/**
 * This is true only when partial payment is allowed and progress has at least one entry; an empty
 * list gives false even when partial payment is allowed.
 */
fun Tax.hasPaymentProgress() = isPartialPaymentAvailable && progress.isNotEmpty()
fun Tax.getPaidAmount(): Long = paidAmount
fun Tax.getPaymentsCount(): Int = partialPaymentCount
val TaxUnited.totalAmount: Long get() = amount
val TaxUnited.payInfos: List<TaxPayInfo> get() = history
val TaxUnited.shortDetails get() = details
/**
 * A description that is empty or only spaces gives null rather than a blank title.
 */
val TaxUnited.title: String? get() = description.takeIf { it.isNotBlank() }
val TaxUnited.documentName: String get() = docName
val TaxPayInfo.title: String? get() = text
val TaxPayInfo.status: TaxPayInfo.PayStatus get() = payStatus
val TaxPayInfo.receipt: String? get() = fileUrl
val TaxDetail.hint: String? get() = null

fun TaxLoader.TaxInfo.getAmount(): Long = TaxValidator.amount(this)
fun TaxLoader.TaxInfo.getPaymentId(): Long = TaxValidator.taxId(this)
/**
 * A TaxInfo is a united payment exactly when taxUnited is set.
 */
fun TaxLoader.TaxInfo.isUnitedPayment(): Boolean = taxUnited != null

fun formatAmount(amount: Long, resources: ResourceFormatter, withSpaces: Boolean): String =
    resources.formatLong(amount, withSpaces)

fun getTitleRes(method: PaymentMethod): Int = method.getPaymentMethodResId()
fun toAnalyticsValue(method: PaymentMethod): String = method.value

/**
 * Parses year-month-day in the default time zone; a date that fails to parse, or makes the
 * non-null assertion fail, gives 0 instead of throwing.
 */
fun DateUtils.parseMillis(date: String): Long =
    runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(date)!!.time }.getOrDefault(0L)

/**
 * Rewrites the date day first with dots. A date that fails to parse reaches format as 0 millis, so
 * it comes out as the epoch's day in the default time zone.
 */
fun DateUtils.formatDate(date: String): String =
    runCatching { java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.US).format(java.util.Date(parseMillis(date))) }.getOrDefault(date)

/** The prepay screen's args (DebtArgs) for paying taxes, as the details screen hands them on. */
fun taxPaymentArgs(
    flows: PaymentType, ids: List<Long>, description: String, title: String, paymentMethod: PaymentMethod,
    purchaseWallet: Boolean, amount: Long? = null,
) = DebtArgs(flows, taxIds = ids, openFrom = title, clickEvent = description, paymentType = paymentMethod, isPayAllTaxes = purchaseWallet, partialAmount = amount)

/**
 * Places the separator between neighbours but never at the ends, e.g. intersperse(0, [a, b, c])
 * gives [a, 0, b, 0, c]; an empty or single-item list gains nothing.
 */
fun <T> intersperse(separator: T, items: List<T>): List<T> =
    items.flatMapIndexed { index, item -> if (index == 0) listOf(item) else listOf(separator, item) }

fun Fragment.setFragmentResultKey(key: String) {
    // Keeps any existing arguments and adds request_key to them; a fragment without arguments gets
    // a new bundle.
    arguments = (arguments ?: Bundle()).apply { putString("request_key", key) }
}

/** Hands the results of the dialogs the screen opens (request keys) to onResult. */
fun Fragment.setFragmentResultListeners(keys: List<String>, owner: Any?, onResult: (String, Bundle) -> Unit) {
    // Listeners go on the activity's manager while the fragment is attached and on the parent
    // manager otherwise. This fragment is the lifecycle owner, so each listener is dropped when it
    // is destroyed, and registering a key again replaces its listener.
    val manager = activity?.supportFragmentManager ?: parentFragmentManager
    keys.forEach { manager.setFragmentResultListener(it, this, onResult) }
}

/** A list drawn by the delegate added for the class of each row; a tap hands the row on. */
open class ItemBinderList(private val onItemClick: (Any, Bundle) -> Unit) : RecyclerView.Adapter<ItemBinderAdapter.Holder>() {
    /**
     * Delegates are tried in insertion order and the first whose class matches wins, so a delegate
     * for a supertype added early hides narrower ones added later; the winner's index is the view
     * type.
     */
    val delegates = ArrayList<Pair<KClass<*>, ItemBinderDelegate<*>>>()
    val items = ArrayList<Any>()

    /**
     * Only the backing list changes and the adapter is not notified, so the caller must call a
     * notify method for the list to redraw.
     */
    fun submitList(list: List<Any>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount() = items.size
    /**
     * An item that no delegate matches fails the check with an IllegalStateException naming the
     * item.
     */
    override fun getItemViewType(position: Int) =
        delegates.indexOfFirst { it.first.isInstance(items[position]) }.also { check(it >= 0) { "No delegate for ${items[position]}" } }

    /**
     * viewType is the delegate index from getItemViewType, so the delegates list must not change
     * between the two calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemBinderAdapter.Holder(delegates[viewType].second.createView(parent))

    override fun onBindViewHolder(holder: ItemBinderAdapter.Holder, position: Int) {
        val item = items[position]
        @Suppress("UNCHECKED_CAST")
        val delegate = delegates[holder.itemViewType].second as ItemBinderDelegate<Any>
        delegate.bind(holder.itemView, item)
        // The listener is set again on every bind with the current item, so a recycled view hands
        // on the row it now shows.
        holder.itemView.setOnClickListener { onItemClick(item, delegate.clickArgs(item)) }
    }
}

class StatusAdapter(onItemClick: (Any, Bundle) -> Unit) : ItemBinderList(onItemClick)

/** The details' rows as text lines: a title and its value, or a gap. */
object TaxRowDelegate : ItemBinderDelegate<Any> {
    /**
     * Every row is a plain TextView, whatever the item.
     */
    override fun createView(parent: ViewGroup): View = TextView(parent.context)

    override fun bind(view: View, item: Any) {
        // Classes not listed below, such as SpaceItem or DividerItem, show empty text. A
        // PayButtonItem without titleRes uses the pay string, and a status item drops an empty
        // title or date before joining the rest with a newline.
        val res = view.resources
        (view as TextView).text = when (item) {
            is TaxDetailItem -> "${item.title}: ${item.value}"
            is ShortDetailItem -> "${item.title}: ${item.value}"
            is SectionHeaderItem -> item.title
            is YearHeaderItem -> item.title
            is PaymentHistoryItem -> "${item.date} ${item.title} ${item.amount} ${item.status}"
            is PaymentProgressItem -> "${formatRubles(item.paid, view.context)} / ${formatRubles(item.total, view.context)}"
            is TextItem -> item.text
            is InfoItem -> res.getString(item.textRes)
            is PayButtonItem -> res.getString(item.titleRes ?: ru.syredex.android.R.string.pay)
            is TaxStatusItem -> listOf(item.title, item.date).filter { it.isNotEmpty() }.joinToString("\n")
            else -> ""
        }
    }
}

/** The confirm dialogs of the details screen: title, message, buttons, then create/show. */
class AlertDialogXml(context: android.content.Context) {
    /**
     * Title, cancelable and dismiss listener wait here and reach the builder only in create, while
     * message and buttons go to the builder at once.
     */
    class Params {
        var title: CharSequence? = null
        var cancelable = true
        var onDismissListener: android.content.DialogInterface.OnDismissListener? = null
    }

    val params = Params()
    private val builder = androidx.appcompat.app.AlertDialog.Builder(context)
    private val res = context.resources

    /**
     * Each setter returns this helper, so calls can be chained.
     */
    fun title(id: Int) = apply { params.title = res.getString(id) }
    fun message(id: Int) = apply { builder.setMessage(id) }
    fun confirmButton(id: Int, listener: android.content.DialogInterface.OnClickListener?) = apply { builder.setPositiveButton(id, listener) }
    fun cancelButton(id: Int, listener: android.content.DialogInterface.OnClickListener?) = apply { builder.setNegativeButton(id, listener) }
    fun create(): androidx.appcompat.app.AlertDialog =
        builder.setTitle(params.title).setCancelable(params.cancelable).setOnDismissListener(params.onDismissListener).create()
    /**
     * Each call builds a new dialog from the builder and returns it once shown.
     */
    fun show() = create().also { it.show() }
}

object TransitionHelper {
    fun beginDelayedTransition(root: ViewGroup, transition: androidx.transition.Transition) =
        androidx.transition.TransitionManager.beginDelayedTransition(root, transition)
}

class ExpandTransition : androidx.transition.AutoTransition()

/** Turns the arrow to its state: up (0) expanded, down (180) collapsed. */
fun View.animateRotation(expanded: Boolean) {
    /**
     * The animation runs from the current angle, so repeating a call with the same state leaves
     * the arrow where it is.
     */
    animate().rotation(if (expanded) 0f else 180f).start()
}

fun android.graphics.drawable.Drawable.tintDrawableRes(context: android.content.Context, colorRes: Int) =
    AppUtils.tintDrawableRes(this, context, colorRes)

fun TextView.setWidgetText(text: ru.syredex.android.feed.widget.base.WidgetText) = bindText(text)

fun Fragment.arg(args: android.os.Parcelable) = ArgsUtils.putArgs(this, args)

/** The screen's widgets, each a row drawn as the details' rows are; a tap hands it to onClick. */
fun addWidgetViews(layout: ViewGroup, widgets: List<Any>, onClick: (Any) -> Unit) = widgets.forEach { widget ->
    layout.addView(TaxRowDelegate.createView(layout).also { TaxRowDelegate.bind(it, widget); it.setOnClickListener { onClick(widget) } })
}
