/*
 * Builds the toll road details screen's list and its helpers. ItemAdapter picks a row binder by
 * the item's class from its delegates list; the binder objects below create plain TextView,
 * LinearLayout, ProgressBar or Button rows and fill them from the presenter's items.
 * ToolbarScrollListener feeds the list's scroll offset into the presenter, and ActionListenerImpl
 * scrolls the list back to its top. ScanFlowViewState records ScanFlowView calls as Moxy commands
 * with a strategy per call.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxrelay3.BehaviorRelay
import kotlin.reflect.KClass
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/*
 * The toll road details screen's view side (TollRoadDetailsFragment), written from its calls: its
 * binding, list adapter and the rows of TollRoadDetailsPresenter's items.
 */

class TollRoadDetailsBinding(
    private val rootView: ConstraintLayout,
    val toolbar: Toolbar,
    val submitGroup: Group,
    val progressGroup: Group,
    val recyclerView: RecyclerView,
    val footerView: TextView,
    val actionButton: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The details list: rows drawn by the delegate added for the item's class; a list handed to
 * itemsRelay is diffed off the main thread (calculateDiff) and shown on it (dispatchDiff).
 */
class ItemAdapter(private val onItemClick: (Any, Bundle) -> Unit) : RecyclerView.Adapter<ItemBinderAdapter.Holder>() {
    /**
     * Order matters: getItemViewType takes the first class that matches, so a delegate for a
     * supertype listed earlier captures its subtypes. The view type is the index into this list,
     * so the list must not be reordered once rows exist.
     */
    val delegates = ArrayList<Pair<KClass<*>, ItemBinderDelegate<*>>>()
    var itemsRelay: BehaviorRelay<List<Any>>? = null

    /**
     * Volatile because calculateDiff reads items off the main thread while dispatchDiff writes it
     * on the main thread.
     */
    @Volatile
    private var items: List<Any> = emptyList()

    fun calculateDiff(newItems: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
        val old = items
        // Copying the input means later changes to the caller's list touch neither the diff nor
        // the shown items.
        val copy = newItems.toList()
        return copy to DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = copy.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == copy[newPosition]
            // Identity and contents both use equals, so a changed item appears as a removal plus
            // an insertion rather than an in-place change.
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == copy[newPosition]
        })
    }

    fun dispatchDiff(diff: Pair<List<Any>, DiffUtil.DiffResult>) {
        // items is replaced before dispatchUpdatesTo, so the adapter callbacks it triggers already
        // see the new list's size.
        items = diff.first
        diff.second.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // For example, with delegates [HeaderVO, TitleVO], a TitleVO item gets view type 1. An
        // item with no match fails check with IllegalStateException naming its class.
        val index = delegates.indexOfFirst { it.first.isInstance(item) }
        check(index >= 0) { "No delegate for ${item.javaClass.name}" }
        return index
    }

    /**
     * viewType is the index getItemViewType returned, so it selects the same delegate again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemBinderAdapter.Holder(delegates[viewType].second.createView(parent))

    override fun onBindViewHolder(holder: ItemBinderAdapter.Holder, position: Int) {
        val item = items[position]
        @Suppress("UNCHECKED_CAST")
        val delegate = delegates[holder.itemViewType].second as ItemBinderDelegate<Any>
        delegate.bind(holder.itemView, item)
        // The listener is set again on each bind and captures the current item, so a recycled row
        // reports the item it now shows, with the delegate's clickArgs.
        holder.itemView.setOnClickListener { onItemClick(item, delegate.clickArgs(item)) }
    }
}

private fun ViewGroup.textRow(): TextView = TextView(context).apply {
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
}

/** The road's header: title, place of passage, amount and its status rows. */
object RoadHeaderBinder : ItemBinderDelegate<HeaderVO> {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        // The four children are filled by bind by index: name, description, amount and status
        // lines.
        repeat(4) { addView(parent.textRow()) }
    }

    override fun bind(view: View, item: HeaderVO) {
        val row = view as LinearLayout
        (row.getChildAt(0) as TextView).text = item.name
        (row.getChildAt(1) as TextView).text = item.description
        (row.getChildAt(2) as TextView).text = item.amount
        (row.getChildAt(3) as TextView).text = item.statusList.filterIsInstance<InfoViewState>()
            .joinToString("\n") { listOfNotNull(view.context.getString(it.textRes), it.text).joinToString(" ") }
    }
}

object TitleBinder : ItemBinderDelegate<TitleVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    /**
     * setText with an int resolves textRes as a string resource.
     */
    override fun bind(view: View, item: TitleVO) = (view as TextView).setText(item.textRes)
}

object KeyValueBinder : ItemBinderDelegate<KeyValueVO> {
    override fun createView(parent: ViewGroup): View = parent.textRow()

    override fun bind(view: View, item: KeyValueVO) {
        (view as TextView).text = "${item.title}: ${item.description}"
    }
}

object LoadingBinder : ItemBinderDelegate<LoadingVO> {
    override fun createView(parent: ViewGroup): View = ProgressBar(parent.context)

    override fun bind(view: View, item: LoadingVO) = Unit
}

/** The pay button; a tap on it reaches the presenter's onItemClick. */
class PaymentButtonBinder(private val onItemClick: (Any, Bundle) -> Unit) : ItemBinderDelegate<PaymentButtonVO> {
    override fun createView(parent: ViewGroup): View = Button(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // The label is always the pay string; the item supplies no text of its own.
        setText(R.string.pay)
    }

    /**
     * Passes an empty bundle as the click arguments.
     */
    override fun bind(view: View, item: PaymentButtonVO) = view.setOnClickListener { onItemClick(item, bundleOf()) }
}

/**
 * The user's scroll of the list drives the toolbar's blend (TollRoadDetailsPresenter.updateHeaderScroll); a layout of
 * the list (dy 0) leaves the toolbar's title as shown.
 */
class ToolbarScrollListener(private val fragment: TollRoadDetailsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returning on dy 0 keeps layout passes from changing the toolbar.
        if (dy == 0) return
        with(fragment.presenter) {
            // Both fields are set before updateHeaderScroll, so the update uses this scroll's
            // offset and the header height as its range.
            scrollOffset = recyclerView.computeVerticalScrollOffset()
            scrollRange = headerHeight
            updateHeaderScroll()
        }
    }
}

/** The screen's tab action: back to the top of the list. */
class ActionListenerImpl(private val list: () -> RecyclerView?) : ActionListener {
    override fun onAction() {
        // A null list, for example once the view is gone, leaves the action with nothing to do.
        list()?.smoothScrollToPosition(0)
    }
}

class ScanFlowViewState : CommandViewState<ScanFlowView>(), ScanFlowView {
    /**
     * With AddToEndSingle, a reattached view is replayed only the last call of that tag;
     * OneExecution calls reach the view once and are not replayed.
     */
    override fun showTitle(link: String) = command("showTitle", AddToEndSingleStrategy::class.java) { it.showTitle(link) }
    override fun showErrorText(message: String) = command("showErrorText", OneExecutionStateStrategy::class.java) { it.showErrorText(message) }
    override fun setProgressVisible(visible: Boolean) = command("setProgressVisible", AddToEndSingleStrategy::class.java) { it.setProgressVisible(visible) }
    override fun showRetryButton() = command("showRetryButton", AddToEndSingleStrategy::class.java) { it.showRetryButton() }
    override fun showResultsHint() = command("showResultsHint", OneExecutionStateStrategy::class.java) { it.showResultsHint() }
    /**
     * toList copies the items at call time, so a replayed showItems shows the list as it was when
     * the call was made.
     */
    override fun showItems(items: List<*>) = command("showItems", AddToEndSingleStrategy::class.java) { it.showItems(items.toList()) }
    override fun showAnimatedProgress(percentage: Float, fines: Int, taxes: Int, found: Float) =
        command("showAnimatedProgress", AddToEndSingleStrategy::class.java) { it.showAnimatedProgress(percentage, fines, taxes, found) }
    override fun setSubmitEnabled(enabled: Boolean) = command("setSubmitEnabled", AddToEndSingleStrategy::class.java) { it.setSubmitEnabled(enabled) }
    override fun hideKeyboard() = command("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }
}
