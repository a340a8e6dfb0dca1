/*
 * Holds a CakeCard source and nests the result type carrying adapter items, the new list state,
 * selectable items and an optional header.
 */
package unnamed

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter

internal class ResultForAdapterHolder(val source: CakeCard) {

    data class ResultForAdapter(
        val itemsForAdapter: List<Any>,
        val newListType: PayObjectsPresenter.ItemState,
        val items: List<AccrualSelectableItem>,
        val header: PaymentHeader?,
    )
}
