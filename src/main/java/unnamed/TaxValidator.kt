package unnamed

import java.util.Calendar
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.taxes.entities.TaxPayInfo

/**
 * What the tax screens need to know of a tax, a united tax (ENP) or the pair the details screen loads.
 */
object TaxValidator {

    /** Owed on a united tax, in kopecks; zero or less means nothing is owed. */
    @JvmStatic
    fun debtAmount(tax: TaxUnited): Long = tax.amount

    /** The amount a loaded tax shows: the tax's own, else the united tax's. */
    @JvmStatic
    fun amount(info: TaxLoader.TaxInfo): Long = info.tax?.amount ?: info.taxUnited?.amount ?: 0L

    /** The least part that may be paid now, when the debt may be paid in parts. */
    @JvmStatic
    fun originalAmount(info: TaxLoader.TaxInfo): Long? =
        info.tax?.minPartialPaymentAmount ?: info.taxUnited?.minPartialPaymentAmount

    @JvmStatic
    fun taxId(info: TaxLoader.TaxInfo): Long = info.tax?.id ?: info.taxUnited?.id ?: 0L

    @JvmStatic
    fun isFssp(info: TaxLoader.TaxInfo): Boolean = info.tax?.type == Tax.Type.IP_FSSP

    /** A tax that is part of the unified tax payment, so it has a united record under its id. */
    @JvmStatic
    fun isValid(tax: Tax?): Boolean = tax?.type == Tax.Type.ENP

    /** Something is still owed on the tax. */
    @JvmStatic
    fun isPayable(tax: Tax): Boolean =
        (tax.status == Tax.Status.NOT_PAID || tax.status == Tax.Status.PAID_PARTIALLY) && tax.amount > 0L

    @JvmStatic
    fun isPayable(tax: TaxUnited): Boolean = tax.amount > 0L

    /**
     * Property taxes for a year are due by the 1st of December of the next year: a tax of 2023 still
     * unpaid after 1 December 2024 is overdue. A tax without a year is not.
     */
    @JvmStatic
    fun isOverdue(tax: Tax): Boolean {
        val year = tax.year?.trim()?.toIntOrNull() ?: return false
        val dueDate = Calendar.getInstance().apply {
            clear()
            set(year + 1, Calendar.DECEMBER, 1)
        }
        return (tax.status == Tax.Status.NOT_PAID || tax.status == Tax.Status.PAID_PARTIALLY) &&
            Calendar.getInstance().after(dueDate)
    }

    @JvmStatic
    fun payStatus(tax: Tax, status: Tax.Status): TaxPayInfo.PayStatus? = tax.payStatusFor(status)

    @JvmStatic
    fun statusDate(tax: Tax, status: Tax.Status): String = tax.paymentDateFor(status)

    /** Paid so far, in kopecks. */
    @JvmStatic
    fun partialPaidAmount(tax: Tax): Long = tax.paidAmount

    /** The paid share of the whole debt, 0..100. */
    @JvmStatic
    fun partialProgress(tax: Tax): Int {
        val whole = tax.paidAmount + tax.amount
        return if (whole <= 0L) 0 else (tax.paidAmount * 100 / whole).toInt()
    }
}
