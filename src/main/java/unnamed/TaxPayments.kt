package unnamed

import ru.syredex.android.common.entities.Tax
import ru.syredex.android.taxes.entities.TaxPayInfo

/*
 * What a tax's payment history (its progress entries) says about it.
 */

/** A legal entity's INN has 10 digits, a person's 12. */
fun isLegalEntity(tax: Tax): Boolean =
    tax.document.type == Tax.Document.Type.INN && tax.document.number.length == LEGAL_ENTITY_INN_LENGTH

/** A debt collected by the bailiffs' decision (enforcement proceedings). */
fun isPenaltyDecision(tax: Tax): Boolean = tax.type == Tax.Type.IP_FSSP

/** A part of the debt can be paid now: the server allows it and something is still owed. */
fun canPayPartially(tax: Tax): Boolean =
    tax.isPartialPaymentAvailable &&
        (tax.status == Tax.Status.NOT_PAID || tax.status == Tax.Status.PAID_PARTIALLY)

/** The progress entries that stand for the given tax status, in the server's order. */
fun Tax.entriesFor(status: Tax.Status): List<TaxPayInfo> = progress.filter { it.payStatus in status.payStatuses() }

/** The pay status of the latest entry for the given tax status (PAID_FORCE for a forced payment). */
fun Tax.payStatusFor(status: Tax.Status): TaxPayInfo.PayStatus? = entriesFor(status).lastOrNull()?.payStatus

/** The date of the latest entry for the given tax status, or "" when there is none. */
fun Tax.paymentDateFor(status: Tax.Status): String = entriesFor(status).lastOrNull()?.date.orEmpty()

/** The payments made so far, in kopecks; amount holds what is still owed. */
val Tax.paidAmount: Long
    get() = progress.filter { it.payStatus in PAID_STATUSES }.sumOf { it.amount ?: 0L }

/** How many payments were made so far. */
val Tax.partialPaymentCount: Int
    get() = progress.count { it.payStatus in PAID_STATUSES }

private fun Tax.Status.payStatuses(): Set<TaxPayInfo.PayStatus> = when (this) {
    Tax.Status.PAID -> setOf(TaxPayInfo.PayStatus.PAID, TaxPayInfo.PayStatus.PAID_FORCE)
    Tax.Status.PAID_PARTIALLY -> setOf(TaxPayInfo.PayStatus.PAID_PARTIALLY)
    Tax.Status.IN_PROGRESS -> setOf(TaxPayInfo.PayStatus.IN_PROGRESS)
    Tax.Status.CLOSED -> setOf(TaxPayInfo.PayStatus.CLOSED)
    Tax.Status.NOT_PAID -> emptySet()
}

private val PAID_STATUSES = setOf(TaxPayInfo.PayStatus.PAID, TaxPayInfo.PayStatus.PAID_PARTIALLY)

private const val LEGAL_ENTITY_INN_LENGTH = 10

/** A tax the user added by its UIN may be hidden from the list; taxes found by a document come back with it. */
val Tax.isHideable: Boolean
    get() = foundByType == Tax.FoundByType.BY_UIN
