/*
 * Rebuilds a presenter's taxes list. It loads plain and united taxes from storage, splits them
 * into the presenter's allTaxes, unitedTaxes and pendingTaxes, and turns them into ordered view
 * items grouped under section headers. refreshTaxesList launches loadTaxes. loadTaxes fills the
 * presenter fields and creates a TaxGroupBuilder, then waits for buildTaxesList to run on
 * uiContext and write presenter.items. Only after that does it read items for screen tracking,
 * rebuildItems and setupBottomButtons, and restart the presenter's subscription jobs. All state is
 * shared through presenter fields, so this order of steps must hold.
 */
package ru.syredex.android.taxes.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import unnamed.TaxValidator
import unnamed.TaxesHeaderVo
import unnamed.TaxesUnitedBillVO
import unnamed.TaxesUnitedBottomPartVO
import unnamed.TaxesUnitedMiddlePartVO
import unnamed.TaxesUnitedTopPart
import unnamed.ResourceFormatter
import unnamed.getTaxes
import unnamed.getUnitedTaxes
import unnamed.subscribeToContextOffer
import unnamed.subscribeVisibleDocument
import unnamed.subscribeTaxesList
import unnamed.trackScreen
import moxy.presenterScope

/**
 * Each call cancels the previous activeJob before launching a new one in the receiver scope, so a
 * new refresh replaces an earlier load still in flight instead of running alongside it.
 */
fun CoroutineScope.refreshTaxesList(presenter: TaxesListPresenter, reload: Boolean) {
    presenter.activeJob?.cancel()
    presenter.activeJob = launch { loadTaxes(presenter, reload) }
}

private suspend fun CoroutineScope.loadTaxes(presenter: TaxesListPresenter, reload: Boolean) {
    // A selected document with a blank number counts as no document, so storage is then queried
    // without a document filter.
    val doc = presenter.selectedDocument?.takeUnless { it.number.isBlank() }
    val taxes: List<Tax>
    val unitedTaxes: List<TaxUnited>

    if (doc != null) {
        taxes = presenter.taxStorage.getTaxes(doc)
        unitedTaxes = presenter.taxStorage.getUnitedTaxes(doc)
    } else {
        taxes = presenter.taxStorage.getTaxes()
        unitedTaxes = presenter.taxStorage.getUnitedTaxes()
    }
    presenter.allTaxes = taxes

    // United taxes are sorted by id. onEach changes each object in place, copying
    // minPartialPaymentAmount from the plain tax with the same id, or null when there is none.
    presenter.unitedTaxes = unitedTaxes
        .sortedBy { it.id }
        .onEach { ut ->
            ut.minPartialPaymentAmount = taxes.firstOrNull { it.id == ut.id }?.minPartialPaymentAmount
        }

    // Pending taxes are all taxes ordered by position, minus any id already in the united list.
    // Example: ids 1, 2, 3 at positions 3, 1, 2 with united ids {2} order to 2, 3, 1 and leave [3,
    // 1].
    val unitedIds = presenter.unitedTaxes.map { it.id }.toSortedSet()
    presenter.pendingTaxes = presenter.allTaxes
        .sortedBy { it.position }
        .filterNot { it.id in unitedIds }

    // The builder's taxes are the united taxes and its taxList is the pending ones. showHeaders
    // follows isFirstLoad, which changes how multiple united taxes are shown below.
    val builder = TaxesListPresenter.TaxGroupBuilder(
        resources = presenter,
        taxes = presenter.unitedTaxes,
        showHeaders = presenter.isFirstLoad,
        sectionTitle = presenter.itemsFactory.value,
        notPaidTitle = null,
        sectionList = presenter.sections,
        taxList = presenter.pendingTaxes,
    )

    // The suspension waits for buildTaxesList to finish, so the items read on the next lines are
    // the freshly built ones.
    withContext(presenter.uiContext) {
        buildTaxesList(presenter, builder)
    }

    // The emptiness flag is captured before the launch, so trackScreen gets the value from this
    // build.
    val isListEmpty = presenter.items.isEmpty()
    presenter.presenterScope.launch { trackScreen(presenter, isListEmpty) }
    presenter.rebuildItems()
    presenter.setupBottomButtons(presenter.items)

    // The context-offer subscription restarts only when reload is true. The visible-document and
    // taxes-list subscriptions restart on every refresh, each cancelling its previous job first.
    if (reload) {
        presenter.loadJob?.cancel()
        presenter.loadJob = presenter.presenterScope.launch { subscribeToContextOffer(presenter) }
    }
    presenter.refreshJob?.cancel()
    presenter.refreshJob = presenter.presenterScope.launch { subscribeVisibleDocument(presenter) }
    presenter.paymentJob?.cancel()
    presenter.paymentJob = presenter.presenterScope.launch { subscribeTaxesList(presenter) }
}

private suspend fun buildTaxesList(
    presenter: TaxesListPresenter,
    builder: TaxesListPresenter.TaxGroupBuilder,
) {
    // The hint depends on how many pending taxes allTaxes holds. When present, it is placed in the
    // first non-empty block: the united bundle, else the custom groups, else the NotPaid group.
    val countPending = TaxesListPresenter.countPendingTaxes(presenter.allTaxes)
    val alertVo = presenter.getTaxesHint(countPending)
    // The partial group is built first but is placed after the bundle and custom blocks when the
    // list is assembled.
    val partiallyItems = builder.buildGroup(TaxesListPresenter.TaxGroup.PaidPartialy, null)

    // The united-taxes bundle is header, optional hint, top part, optional amount parts and bottom
    // part. It stays empty when there are no united taxes.
    val bundleItems: List<Any?> = run {
        val taxes = builder.taxes
        if (taxes.isEmpty()) {
            emptyList()
        } else {
            val isSingle = taxes.size == 1
            // The count of united taxes with positive debt picks the subtitle and colour. With
            // debts [500, 0, 200] it is 2, giving the "more" subtitle and brand colour. With 0
            // there is no subtitle and the colour is grey.
            val amountUpDowns = taxes.count { TaxValidator.debtAmount(it) > 0 }
            val res = builder.resources

            val subtitleRes: Int?
            val moneyTextColor: Int
            if (amountUpDowns == 0) {
                subtitleRes = null
                moneyTextColor = R.color.greyish
            } else if (amountUpDowns != 1) {
                subtitleRes = R.string.taxes_united_status_partial_payment_more
                moneyTextColor = R.color.syredexBrand
            } else {
                subtitleRes = R.string.taxes_united_status_partial_payment_once
                moneyTextColor = R.color.syredexBrand
            }

            val items = mutableListOf<Any?>()
            items.add(
                TaxesHeaderVo(
                    title = res.getString(if (isSingle) R.string.taxes_united_title_once else R.string.taxes_united_title_more),
                    subtitle = null,
                ),
            )
            // In the bundle the hint goes right after the header.
            if (alertVo != null) items.add(alertVo)

            items.add(
                TaxesUnitedTopPart(
                    subtitle = subtitleRes?.let { res.getString(it) },
                    status = res.getString(
                        if (amountUpDowns == 0) {
                            // The status text uses the not-paid variants when no tax has positive
                            // debt, otherwise the enabled variants. The once or more form follows
                            // the total number of united taxes, not the debt count.
                            if (isSingle) R.string.taxes_united_status_not_paid_once else R.string.taxes_united_status_not_paid_more
                        } else {
                            if (isSingle) R.string.taxes_united_status_enabled_once else R.string.taxes_united_status_enabled_more
                        },
                    ),
                    statusIconColor = moneyTextColor,
                    statusIcon = if (amountUpDowns == 0) R.drawable.ic_exclamation_circle_filled else R.drawable.ic_arrow_up_down_filled,
                ),
            )

            if (isSingle) {
                val tax = taxes[0]
                // A single tax gets an amount part only when its debt is positive. Its bottom part
                // is always added and carries that tax's id.
                if (amountUpDowns > 0) {
                    // The shown amount is the negated debt, so a debt of 500 is passed as -500.
                    val fee = ResourceFormatter.formatDefault(builder, -TaxValidator.debtAmount(tax), 3)
                    // The threshold tooltip appears only when isOverThreshold accepts the tax's
                    // debt and its minimum partial amount. The tooltip then shows that minimum
                    // formatted.
                    val tooltip = if (TaxesListPresenter.TaxGroupBuilder.isOverThreshold(
                            TaxValidator.debtAmount(tax), tax.minPartialPaymentAmount,
                        )
                    ) {
                        val minFee = tax.minPartialPaymentAmount?.let { ResourceFormatter.formatDefault(builder, it, 3) }
                        res.getFormattedArg(R.string.taxes_united_top_threshold_info, minFee)
                    } else {
                        null
                    }
                    items.add(TaxesUnitedMiddlePartVO(text1 = fee, textLabel = tooltip))
                }
                items.add(
                    TaxesUnitedBottomPartVO(
                        singleTaskId = tax.id,
                        textButton1 = res.getString(R.string.taxes_united_taxes_once_kbk),
                        textButton2 = res.getString(R.string.taxes_united_action),
                        button1IconRes = null,
                    ),
                )
            } else {
                // With several taxes, the first load shows one aggregated amount; later loads list
                // a bill row per tax. Debts of 300 and -300 sum to 0, so the aggregated view adds
                // no amount part.
                val totalAmount = taxes.sumOf { TaxValidator.debtAmount(it) }
                if (builder.showHeaders) {
                    if (totalAmount != 0L) {
                        val fee = ResourceFormatter.formatDefault(builder, -totalAmount, 3)
                        // The tooltip uses the first tax whose minimum passes isOverThreshold
                        // against the total debt, not against its own debt.
                        val maxPartialPayment = taxes.find {
                            TaxesListPresenter.TaxGroupBuilder.isOverThreshold(totalAmount, it.minPartialPaymentAmount)
                        }
                        val tooltip = maxPartialPayment?.let {
                            res.getFormattedArg(
                                R.string.taxes_united_top_threshold_info,
                                it.minPartialPaymentAmount?.let { amount -> ResourceFormatter.formatDefault(builder, amount, 3) }.orEmpty(),
                            )
                        }
                        items.add(TaxesUnitedMiddlePartVO(text1 = fee, textLabel = tooltip))
                    }
                    items.add(
                        TaxesUnitedBottomPartVO(
                            singleTaskId = null,
                            textButton1 = res.getString(R.string.taxes_united_taxes_more_kbk),
                            textButton2 = res.getString(R.string.taxes_united_action),
                            button1IconRes = R.drawable.ic_chevron_right,
                        ),
                    )
                } else {
                    // Each row shows the negated debt, or the "price none" string when that value
                    // is exactly zero.
                    for (tax in taxes) {
                        val amount = -TaxValidator.debtAmount(tax)
                        val fee = if (amount == 0L) {
                            res.getString(R.string.taxes_united_status_price_none)
                        } else {
                            ResourceFormatter.formatDefault(builder, amount, 3)
                        }
                        val tooltip = if (TaxesListPresenter.TaxGroupBuilder.isOverThreshold(
                                TaxValidator.debtAmount(tax), tax.minPartialPaymentAmount,
                            )
                        ) {
                            val minFee = tax.minPartialPaymentAmount?.let { ResourceFormatter.formatDefault(builder, it, 3) }.orEmpty()
                            res.getFormattedArg(R.string.taxes_united_top_threshold_info, minFee)
                        } else {
                            null
                        }
                        items.add(
                            TaxesUnitedBillVO(
                                title = tax.docName,
                                amount = fee,
                                labelText = tooltip,
                                id = tax.id,
                            ),
                        )
                    }
                    // The separate-bills view ends with a folder-icon bottom part with no single
                    // tax id.
                    items.add(
                        TaxesUnitedBottomPartVO(
                            singleTaskId = null,
                            textButton1 = res.getString(R.string.taxes_united_taxes_separate_kbk),
                            textButton2 = res.getString(R.string.taxes_united_action),
                            button1IconRes = R.drawable.ic_folder,
                        ),
                    )
                }
            }
            items.toList()
        }
    }

    // Each custom group becomes its own item list, titled through getGroupTitle. The group is
    // flagged all-not-paid when every tax has NOT_PAID status, which also holds for an empty
    // group.
    val customItems: List<List<Any?>> = if (builder.customGroups.isEmpty()) {
        emptyList()
    } else {
        // The alert goes to the first non-empty block
        val alert = alertVo.takeIf { bundleItems.isEmpty() }
        buildList {
            if (alert != null) add(listOf(alert))
            for ((docName, taxes) in builder.customGroups) {
                val groupName = builder.getGroupTitle(docName)
                val allNotPaid = taxes.all { it.status == Tax.Status.NOT_PAID }
                add(builder.buildTaxGroup(taxes, groupName, allNotPaid, null))
            }
        }.toList()
    }

    // The hint goes to the NotPaid group only when neither the bundle nor the custom groups
    // produced items, so it appears at most once.
    val alertForPaid = if (bundleItems.isEmpty() && customItems.isEmpty()) alertVo else null
    val paidItems = builder.buildGroup(TaxesListPresenter.TaxGroup.NotPaid, alertForPaid)
    val inProgressItems = builder.buildGroup(TaxesListPresenter.TaxGroup.InProgress, null)
    val fullyPaidItems = builder.buildGroup(TaxesListPresenter.TaxGroup.PaidAndClosed, null)

    // Blocks are joined in a fixed order: bundle, custom, partial, not-paid, in-progress,
    // paid-and-closed. Each non-empty block is wrapped in its section header items and followed by
    // notice items. An empty block adds nothing, not even a header.
    var items: List<Any?> = if (bundleItems.isEmpty()) {
        bundleItems
    } else {
        builder.getSectionItems(10117) + bundleItems + presenter.getNoticeItems(false)
    }

    val customFlat = customItems.flatten()
    items += if (customFlat.isEmpty()) {
        customFlat
    } else {
        // The custom groups and the NotPaid group share section code 10118 and both take notice
        // items with true.
        builder.getSectionItems(10118) + customFlat + presenter.getNoticeItems(true)
    }

    items += if (partiallyItems.isEmpty()) {
        partiallyItems
    } else {
        builder.getSectionItems(10120) + partiallyItems + presenter.getNoticeItems(false)
    }

    items += if (paidItems.isEmpty()) {
        paidItems
    } else {
        builder.getSectionItems(10118) + paidItems + presenter.getNoticeItems(true)
    }

    items += if (inProgressItems.isEmpty()) {
        inProgressItems
    } else {
        builder.getSectionItems(10121) + inProgressItems + presenter.getNoticeItems(false)
    }

    items += if (fullyPaidItems.isEmpty()) {
        fullyPaidItems
    } else {
        builder.getSectionItems(10119) + fullyPaidItems + presenter.getNoticeItems(false)
    }

    // Null entries are dropped from the items. displayedSnapshot is set to the same list that was
    // just assigned to items.
    presenter.items = items.filterNotNull()
    presenter.displayedSnapshot = presenter.items
}
