/*
 * Presenter for a single-choice payment-method list. It seeds the list and the selection from its
 * arguments. On each click it rebuilds the list so only the chosen item is flagged, and then
 * pushes the list to the view.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod

import android.os.Bundle
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter

import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.Args3
import unnamed.DispatcherProvider
import unnamed.PayMethodVO
import unnamed.SelectPaymentMethodView

class SelectPaymentMethodPresenter(
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<SelectPaymentMethodView>(dispatcherProvider), ArgsHolder<Args3> by ArgsHolder2() {

    private var selectedItem: PayMethodVO? = null
    /**
     * It is lateinit, so reading selectedPosition before onFirstViewAttach throws.
     */
    private lateinit var items: List<PayMethodVO>

    /** The chosen method's place in the list (-1: none); the sheet hands it to its opener on confirm. */
    val selectedPosition: Int
        get() = items.indexOf(selectedItem)

    override fun onFirstViewAttach() {
        // Takes the first flagged item; if none is flagged, the refresh below clears every flag.
        selectedItem = args.items.find { it.isSelected }
        items = args.items
        refreshItems()
    }

    private fun refreshItems() {
        val items = items.map { item ->
            val isSelected = item == selectedItem
            item.copy(isSelected = isSelected)
                .also {
                    if (isSelected) {
                        // Swaps in the flagged copy, so later comparisons and selectedPosition
                        // look for the object now stored in items.
                        selectedItem = it
                    }
                }
        }
        this.items = items
        viewState.setItems(items)
    }

    fun onItemClick(item: Any, bundle: Bundle) {
        // Callers must pass a PayMethodVO; any other type fails this cast.
        selectedItem = item as PayMethodVO
        refreshItems()
    }
}
