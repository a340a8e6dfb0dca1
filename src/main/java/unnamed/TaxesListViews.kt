/*
 * Supplies the taxes list page's view bindings, its row binders and the listeners that lead back
 * to the page's presenter. Each row binder is an ItemBinderDelegate. TextRows builds a padded
 * vertical LinearLayout of TextViews and fills one text per child, hiding blank ones. Gap builds
 * an empty View whose height comes from the item. WidgetBlockBinder hands widget items to
 * OptionalModuleUtils and sends their actions to the TaxesListFragment that holds the row. The
 * listener classes read fragment.presenter when they are called, so they need that fragment's
 * presenter to exist by then.
 */
package unnamed

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.ui.widget.PayButtonsView
import ru.syredex.android.common.ui.widget.SimplePayButton
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.taxes.details.TaxDetailsArgs

/*
 * The views of the taxes list page (TaxesListFragment): its binding, and the rows of its list.
 */

class HeaderBinding(val container: FrameLayout) : ViewBinding {
    override fun getRoot(): View = container

    companion object {
        /**
         * The cast means bind only accepts a FrameLayout root; a view of any other class throws
         * ClassCastException.
         */
        fun bind(view: View) = HeaderBinding(view as FrameLayout)
    }
}

class OverlayBinding(private val root: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}

class TaxesListBinding(
    private val root: ConstraintLayout,
    val header: HeaderBinding,
    val recyclerView: RecyclerView,
    val payButtons: PayButtonsView,
    val overlay: OverlayBinding,
    val simplePayButton: SimplePayButton,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}

/** The page's running animators; an action cancels them all. */
class AnimatorHolder {
    /**
     * An animator stays in this list until onAction runs, so callers add each animator they start
     * if a later action must stop it.
     */
    val items = ArrayList<Animator>()

    /**
     * Cancels before clearing, so a second call with no new animators finds an empty list and does
     * nothing.
     */
    fun onAction() {
        items.forEach { it.cancel() }
        items.clear()
    }
}

/** One round pay button, not one per payment type. */
fun PayButtonsView.showRoundButtonOnly() =
    applyPaymentTypes(PaymentTypesModel.PaymentTypes(listOf(PaymentMethod.CARD), listOf(PaymentMethod.CARD)))

/** A tap on a row: a tax (or the single tax of the united block) opens its details, an offer its link. */
class ItemActionHandler(private val fragment: TaxesListFragment) : (Any, Bundle) -> Unit {
    override fun invoke(item: Any, args: Bundle) {
        // The router is looked up on each tap, so it is read from the presenter's analyticsTracker
        // at that moment.
        val router = fragment.presenter.analyticsTracker.router()
        // The when has no else branch, so a tap on any other item class is ignored. A bottom part
        // with a null singleTaskId, or an offer with a null link, also does nothing.
        when (item) {
            is TaxVO -> router.navigateTo(TaxDetailsArgs(item.id))
            is TaxesUnitedBottomPartVO -> item.singleTaskId?.let { router.navigateTo(TaxDetailsArgs(it)) }
            is TaxesUnitedBillVO -> router.navigateTo(TaxDetailsArgs(item.id))
            is ContextOfferVo -> item.link?.let { router.openLink(it) }
            is BannerSlimItemVO -> router.openLink(item.action)
        }
    }
}

/** The simple pay button pays by the payment type its config names. */
class SimplePayClickListener(kind: Int, private val fragment: TaxesListFragment) : (String) -> Unit {
    /**
     * The config's payment type string is turned into a PaymentMethod2 by fromValue before it
     * reaches the presenter's onPayClick.
     */
    override fun invoke(paymentType: String) = fragment.presenter.onPayClick(PaymentMethod2.fromValue(paymentType))
}

/** The incorrect-data report was sent: the success overlay shows for a while. */
class IncorrectDataResultListener(private val fragment: TaxesListFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val presenter = fragment.presenter
        // The overlay is shown before the job starts, so it is already on screen when
        // TaxesListTimerJob begins.
        presenter.viewState.animateShowSuccessView()
        // The job runs in presenterScope, so its lifetime is tied to the presenter and not to the
        // fragment's view.
        presenter.presenterScope.launch { TaxesListTimerJob(presenter) }
    }
}

/** Rows that nothing on this page builds yet (the widget blocks' error rows, plain titles). */
class TitleVo
/**
 * These classes have no members; the list can hold them only as types.
 */
class ActionBlockVo
class PushBlockError
class InfoHorizontalBlockError
class InfoHorizontalItemError
class CarouselBlockError
class GridBlockError
class CardItemError

/**
 * Builds a full-width, wrap-height row with count empty TextViews and spacing_item_small padding
 * on every side. RecyclerView.LayoutParams are used because the row is a list child. A count of 0
 * gives an empty container, which WidgetBlockBinder fills itself.
 */
private fun ViewGroup.taxRow(count: Int): LinearLayout = LinearLayout(context).apply {
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_item_small)
    layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    orientation = LinearLayout.VERTICAL
    setPadding(padding, padding, padding, padding)
    repeat(count) { addView(TextView(context)) }
}

/**
 * Expects a row made by taxRow. Any other view fails the LinearLayout cast, and an index past the
 * last child yields null, which fails the TextView cast.
 */
private fun View.text(index: Int): TextView = (this as LinearLayout).getChildAt(index) as TextView

private fun TextView.show(value: CharSequence?) {
    text = value
    // A null or empty value hides the child with GONE so it takes no room; for example, a tax with
    // a null innName shows only three lines.
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Divides by 100.0 before formatting, so an amount of 12345 is formatted as 123.45.
 */
private fun money(amount: Long) = AppUtils.formatAmount(amount / 100.0, null)

/** A row of texts drawn from the item. */
private class TextRows<T>(private val count: Int, private val texts: (View, T) -> List<CharSequence?>) : ItemBinderDelegate<T> {
    override fun createView(parent: ViewGroup): View = parent.taxRow(count)

    // Texts are matched to children by index. A list longer than count throws on the missing
    // child; a shorter one leaves the remaining children of a recycled row with their earlier
    // text.
    override fun bind(view: View, item: T) = texts(view, item).forEachIndexed { index, value -> view.text(index).show(value) }
}

/** A tax: its kind, year, amount and the document it was found for. */
val TaxHolderFactory: ItemBinderDelegate<TaxVO> = TextRows(4) { _, item -> listOf(item.title, item.date, money(item.amount), item.innName) }

val TaxesStateHolderFactory: ItemBinderDelegate<EmptyTaxesVo> = TextRows(1) { view, _ -> listOf(view.context.getString(R.string.taxes_list_empty)) }

val TaxesHeaderHolderFactory: ItemBinderDelegate<TaxesHeaderVo> = TextRows(2) { _, item -> listOf(item.title, item.subtitle) }

val TaxesUnitedTopPartHolderFactory: ItemBinderDelegate<TaxesUnitedTopPart> = TextRows(2) { _, item -> listOf(item.status, item.subtitle) }

val TaxesUnitedBillHolderFactory: ItemBinderDelegate<TaxesUnitedBillVO> = TextRows(3) { _, item -> listOf(item.title, item.amount, item.labelText) }

val TaxesUnitedMiddlePartHolderFactory: ItemBinderDelegate<TaxesUnitedMiddlePartVO> = TextRows(2) { _, item -> listOf(item.text1, item.textLabel) }

val TaxesUnitedBottomPartHolderFactory: ItemBinderDelegate<TaxesUnitedBottomPartVO> = TextRows(2) { _, item -> listOf(item.textButton1, item.textButton2) }

/**
 * item.text is a string resource id, resolved with the row's context at bind time.
 */
val HintHolderFactory: ItemBinderDelegate<InfoTextVo> = TextRows(1) { view, item -> listOf(view.context.getString(item.text)) }

val WarningHolderFactory: ItemBinderDelegate<NoticeItemVo> = TextRows(1) { _, item -> listOf(item.text) }

val ContextOfferHolderFactory: ItemBinderDelegate<ContextOfferVo> = TextRows(3) { _, item -> listOf(item.title, item.description, item.buttonText) }

/**
 * A height of 0 means a title row takes no space in the list.
 */
val TitleHolderFactory: ItemBinderDelegate<Any> = Gap { _, _ -> 0 }

/** Empty room of the item's height (a dimension), or of none. */
private class Gap<T>(private val height: (View, T) -> Int) : ItemBinderDelegate<T> {
    override fun createView(parent: ViewGroup): View = View(parent.context)

    override fun bind(view: View, item: T) {
        // Layout params are set on every bind, not at creation, because the height depends on the
        // item and a recycled view must not keep the last item's height.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height(view, item))
    }
}

/**
 * A size of 0 yields 0 without calling getDimensionPixelSize, which throws
 * Resources.NotFoundException for resource id 0.
 */
val SpaceHolderFactory: ItemBinderDelegate<SpaceVO> = Gap { view, item -> if (item.size == 0) 0 else view.resources.getDimensionPixelSize(item.size) }

/** A line of the item's height in pixels. */
val LineDividerHolderFactory: ItemBinderDelegate<LineDividerVo> = Gap { _, item -> item.height }

/**
 * Group ends get zero height, so they only mark a place in the list.
 */
val GroupEndHolderFactory: ItemBinderDelegate<GroupEndVo> = Gap { _, _ -> 0 }

/** A widget block (banners, pushes, carousels...), drawn by the promo modules; its actions go to the promo presenter. */
private object WidgetBlockBinder : ItemBinderDelegate<Any> {
    override fun createView(parent: ViewGroup): View = parent.taxRow(0)

    override fun bind(view: View, item: Any) {
        (view as LinearLayout).removeAllViews()
        // The fragment is found from the view when the action fires, not at bind time.
        // FragmentManager.findFragment throws IllegalStateException if the view no longer sits in
        // a fragment.
        OptionalModuleUtils.addModules(view, listOf(item)) { widget: Any, bundle: Bundle ->
            (FragmentManager.findFragment<TaxesListFragment>(view)).onWidgetAction(widget, bundle)
        }
    }
}

/**
 * WidgetBlockBinder holds no state, so every widget item type below shares the one object.
 */
val ActionBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val ActionItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val PushBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val PushBlockLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val PushBlockItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val PushBlockErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoBlockLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoBlockErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoHorizontalBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val LoaderBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoHorizontalBlockErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoHorizontalItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val InfoHorizontalItemErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val BannerBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val BannerBlockLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val BannerItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val BannerItemErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val BannerSlimItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CarouselBlockHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CarouselBlockLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CarouselBlockErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val GridBlockItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val GridBlockLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val GridBlockErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val OsagoPolicyItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CardItemHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CardItemLoaderHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder
val CardItemErrorHolderFactory: ItemBinderDelegate<Any> = WidgetBlockBinder

/** "Contact support" in the payment error dialog opens the help screen. */
class ContactSupportClickListener : android.content.DialogInterface.OnClickListener {
    /**
     * Reaches the router through App.appComponent, so the listener needs no reference to the
     * screen that shows the dialog.
     */
    override fun onClick(dialog: android.content.DialogInterface, which: Int) =
        ru.syredex.android.common.app.App.appComponent.navigatorProvider.get().router().openHelp()
}
