/*
 * Handles a click on a payment list row, choosing what to do by the row's type and, for selectable
 * rows, by a PayObjectKind read from the click bundle under "key_data". Header clicks and checkbox
 * clicks change the presenter's shared amountSummary and items and then call updateAmount;
 * checkbox clicks also emit the checked ids to idsFlow. The other kinds open a details screen,
 * open a photo gallery, or fetch payee data and show requisites, and each reports to analytics
 * first.
 */
package ru.syredex.android.prepay.revolution.payobjects

import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.common.activity.ContainerActivity
import ru.syredex.android.prepay.entity.PayeeInfo
import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter.PayObjectKind
import unnamed.BundleArgs
import unnamed.BundleParcels
import unnamed.DebtDetailsArgs
import unnamed.DebtDetailsFragment
import unnamed.DebtKind
import unnamed.ErrorMessages
import unnamed.FinePayObject
import unnamed.GeneralItem
import unnamed.ItemWrapper
import unnamed.OperationResult
import unnamed.OrderListItem
import unnamed.PayObjectPhoto
import unnamed.PayeeInfoUseCase
import unnamed.PaymentHeader
import unnamed.RequisiteItem
import unnamed.RequisitesArgs
import unnamed.RoadPayObject
import unnamed.SelectableItem
import unnamed.TaxDetailsArgs
import unnamed.TaxDetailsFragment
import unnamed.TaxPayObject
import unnamed.TollRoadArgs
import unnamed.TollRoadDetailsFragment

/**
 * Item types that match no branch are ignored with no effect.
 */
private suspend fun PayObjectsPresenter.onItemClick(item: Any, bundle: Bundle) {
    val resources = resources
    val analytics = analytics

    when (item) {
        is PaymentHeader -> {
            // The header is immutable, so a flipped copy replaces amountSummary, and analytics
            // gets the new checked flag.
            val header = item.copy(checked = !item.checked)
            analytics.setProgressVisible(header.checked)
            amountSummary = header
            updateAmount(resolveItemState(itemState))
        }
        is SelectableItem -> {
            val type = try {
                // The class loader is set before reading so the bundle can unmarshal
                // PayObjectKind; an unreadable parcel gives null, and the click is then dropped.
                bundle.classLoader = PayObjectKind::class.java.classLoader
                BundleParcels.getParcelable(bundle, "key_data", PayObjectKind::class.java)
            } catch (e: BadParcelableException) {
                null
            }

            when (type) {
                null -> return
                PayObjectKind.CHECKBOX -> {
                    // An item that cannot be paid is never toggled; its title is shown as a
                    // message instead.
                    if (!item.isCanPay()) {
                        viewState.showMessage(item.title())

                        return
                    }

                    // The last checked item cannot be unchecked
                    if (item.isChecked() && items.count { it.isChecked() } == 1) return

                    // indexOf relies on item equality; when the item is no longer in items (-1),
                    // nothing is replaced, but the count and ids below are still recomputed and
                    // emitted.
                    val currentItem = items.indexOf(item)

                    if (currentItem != -1) {
                        val checked = !item.isChecked()
                        val newItem = item.copyItem(item.getAmount(), checked, item.getDiscount(), item.getPaymentInfo())
                        analytics.setDismissible(newItem.isChecked())
                        items[currentItem] = newItem
                    }

                    // This runs after the replacement, so the ids and the header count include the
                    // toggled item; a null amountSummary stays null.
                    val checkedItemsIds = items.filter { it.isChecked() }.map { it.getId() }
                    amountSummary = amountSummary?.copy(count = checkedItemsIds.size)

                    updateAmount(itemState)
                    idsFlow.emit(checkedItemsIds)
                }
                PayObjectKind.ITEM -> {
                    analytics.showPayButton()

                    // Each type opens its own details fragment; other selectable types open
                    // nothing, though the analytics call above still runs.
                    when (item) {
                        is FinePayObject -> {
                            val args = BundleArgs.toBundle(DebtDetailsArgs(item.id, DebtKind.FINE, fromPayment = true), null)
                            viewState.openScreen(ContainerActivity.ScreenParams(args, DebtDetailsFragment::class.java))
                        }
                        is OrderListItem -> {
                            val args = BundleArgs.toBundle(DebtDetailsArgs(item.id, DebtKind.ORDER, fromPayment = true), null)
                            viewState.openScreen(ContainerActivity.ScreenParams(args, DebtDetailsFragment::class.java))
                        }
                        is RoadPayObject -> {
                            val args = BundleArgs.toBundle(TollRoadArgs(2, item.id, null), null)
                            viewState.openScreen(ContainerActivity.ScreenParams(args, TollRoadDetailsFragment::class.java))
                        }
                        is TaxPayObject -> {
                            val args = BundleArgs.toBundle(TaxDetailsArgs(item.id), null)
                            viewState.openScreen(ContainerActivity.ScreenParams(args, TaxDetailsFragment::class.java))
                        }
                    }
                }
                PayObjectKind.PHOTO -> {
                    analytics.trackPhotosClick()

                    // The gallery always starts at the first photo; missing photos give an empty
                    // list, and other types only record the analytics event.
                    when (item) {
                        is FinePayObject -> openPhotoGallery(0, item.photos ?: emptyList())
                        is OrderListItem -> openPhotoGallery(0, item.photos ?: emptyList())
                    }
                }
                PayObjectKind.REQUISITES -> {
                    analytics.trackRequisitesClick()

                    // Payee data is requested for this one item's id only, with the payment type
                    // taken from the screen args.
                    val params = PayeeInfoUseCase.Params(listOf(item.getId()), getArgs().paymentType)

                    when (val result = pricingProvider.fetchPayeeInfo(params)) {
                        is OperationResult.Failure -> viewState.showError(ErrorMessages.fromException(result.error))
                        is OperationResult.Success -> {
                            @Suppress("UNCHECKED_CAST")
                            val payees = result.value as List<PayeeInfo>
                            val titles = resources.getStringArray(2130903046)
                            val itemTitle = item.title()
                            // Only the first payee is used; with none, values is empty and no rows
                            // result.
                            val info = payees.getOrNull(0)

                            val values = if (info != null) {
                                listOf(
                                    itemTitle,
                                    info.recipientName.orEmpty(),
                                    info.inn.orEmpty(),
                                    info.kpp.orEmpty(),
                                    info.accountNumber.orEmpty(),
                                    info.bankName.orEmpty(),
                                    info.bik.orEmpty(),
                                    info.correspondentAccount.orEmpty(),
                                    info.kbk.orEmpty()
                                )
                            } else {
                                emptyList()
                            }

                            // Pairs each label with its value and drops blank values
                            val rows = titles.zip(values)
                                .filter { !it.second.isBlank() }
                                .map { (title, value) -> RequisiteItem(title, value) }
                            // zip stops at the shorter of labels and values, so extra entries on
                            // either side are dropped; the last surviving row is flagged isLast,
                            // and nothing is flagged when every value is blank.
                            rows.lastOrNull()?.isLast = true

                            analytics.trackRequisitesShown()
                            viewState.showRequisites(RequisitesArgs(resources.getString(2131953347), rows.toList()))
                        }
                    }
                }
            }
        }
        is GeneralItem -> {
            analytics.setTitle()

            val selectedPhoto = try {
                bundle.classLoader = PayObjectPhoto::class.java.classLoader
                BundleParcels.getParcelable(bundle, "key_data", PayObjectPhoto::class.java)
            } catch (e: BadParcelableException) {
                null
            }

            // Only ItemWrapper entries supply photos, so the index below refers to this filtered
            // list.
            val items = item.items.filterIsInstance<ItemWrapper>()
            val photos = items.map { it.photo }
            // indexOf gives -1 when the bundle held no readable photo or one not in the list; a
            // match on the third wrapper gives index 2, and otherwise the gallery opens at 0.
            val selectedPhotoIndex = photos.indexOf(selectedPhoto)

            if (selectedPhotoIndex >= 0) openPhotoGallery(selectedPhotoIndex, photos)
            else openPhotoGallery(0, photos)
        }
    }
}
