/*
 * Switches between select-all and clear-selection: it loads items for the resolved state, emits
 * them, sets the menu title from the prior state, and emits checked ids only when the checked
 * count changed.
 */
package ru.syredex.android.prepay.revolution.payobjects

import ru.syredex.android.R

private suspend fun PayObjectsPresenter.onSelectItemsClick() {
    val title = if (itemState == PayObjectsPresenter.ItemState.DEFAULT) R.string.menu_select_all
    else R.string.menu_clear_selection

    val checkedItemsOldSize = items.count { it.isChecked() }

    val newItems = loadItems(resolveItemState(itemState))

    itemsFlow.emit(newItems)

    val checkedCount = items.count { it.isChecked() }

    viewState.setTitle(title)

    if (checkedItemsOldSize != checkedCount) {
        val checkedIds = items.filter { it.isChecked() }.map { it.getId() }
        idsFlow.emit(checkedIds)
    }
}
