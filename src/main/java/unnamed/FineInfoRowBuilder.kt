/*
 * Builds ordered lists of InfoViewState rows for a debt's status from its pay and close statuses,
 * formatting any date through DateFormatter with the context's resources. buildStatusItems always
 * ends with an additional-accrual warning row, so it returns one to three rows.
 * buildStatusItemsWithFlag adds no warning row; it can drop the paid row by flag, marks which row
 * is last, and adds a probably-closed row when the debt status is paid but closing is not
 * confirmed. The companion builds the closed-by-user row, which needs no context.
 */
package unnamed

import android.content.Context
import ru.syredex.android.common.entities.PayStatus
import ru.syredex.android.fines.details.info.InfoPresenter.InfoType

class FineInfoRowBuilder(val context: Context) {

    /**
     * Rows come in a fixed order: paid, closed, then the additional-accrual warning, which is
     * always added. A null or false status omits its row.
     */
    fun buildStatusItems(
        debtId: Long,
        debtKind: DebtKind,
        payStatus: PayStatus?,
        closeStatus: PayStatus?
    ): ArrayList<InfoViewState> {
        val infoList = ArrayList<InfoViewState>()
        if (payStatus != null) {
            if (payStatus.status) {
                // The when has no else, so it covers every DebtKind; FINE maps to FINE_PAID and
                // ORDER to ORDER_PAID.
                val type: InfoType = when (debtKind) {
                    DebtKind.FINE -> {
                        InfoType.FINE_PAID
                    }
                    DebtKind.ORDER -> {
                        InfoType.ORDER_PAID
                    }
                }
                val date = payStatus.date
                // A paid status with no date still adds the row, with null date text.
                val formatted = if (date != null) DateFormatter.formatDate(context.getResources(), date) else null

                // Only the paid row carries debtId.
                val paidRow = InfoViewState(
                        type, R.string.status_fine_paid, formatted, 2131952055,
                        R.drawable.ic_info_paid, R.color.separator, null, false, debtId
                    )

                infoList.add(paidRow)
            }
        }
        if (closeStatus != null) {
            if (closeStatus.status) {
                // The closed row uses FINE_CLOSED for both debt kinds.
                val type: InfoType = InfoType.FINE_CLOSED

                val closeDate = closeStatus.date
                val formatted = if (closeDate != null) DateFormatter.formatDate(context.getResources(), closeDate) else null

                // Unlike the paid row, this one passes no debtId and false for the last flag.
                val closedRow = InfoViewState(
                        type, R.string.status_fine_closed, formatted, 2131952049,
                        R.drawable.ic_info_closed, R.color.separator, null, false
                    )

                infoList.add(closedRow)
            }
        }
        // The accrual row's type and its info text both follow debtKind, so FINE and ORDER values never
        // mix in one row.
        val accrualType: InfoType = when (debtKind) {
            DebtKind.FINE -> {
                InfoType.FINE_ADDITIONAL_ACCRUAL
            }
            DebtKind.ORDER -> {
                InfoType.ORDER_ADDITIONAL_ACCRUAL
            }
        }

        val infoResId: Int = when (debtKind) {
            DebtKind.FINE -> {
                R.string.status_fine_additional_accrual_info
            }
            DebtKind.ORDER -> {
                R.string.status_order_additional_accrual_info
            }
        }

        val accrualRow: InfoViewState = InfoViewState(
                accrualType,
                R.string.status_fine_additional_accrual,
                null,
                infoResId,
                R.drawable.ic_info_warning,
                R.color.warning_color
            )

        // Appended unconditionally, so even with both statuses null the list holds this one row.
        infoList.add(accrualRow)
        return infoList
    }

    fun buildStatusItemsWithFlag(
        debtId: Long,
        debtKind: DebtKind,
        documentId: String?,
        debtStatus: String?,
        payStatus: PayStatus?,
        closeStatus: PayStatus?,
        removeClosedPaidFine: Boolean
    ): ArrayList<InfoViewState> {
        val infoList = ArrayList<InfoViewState>()
        // A true removeClosedPaidFine drops the paid row even when the debt is paid.
        if ((payStatus != null) && payStatus.status && !removeClosedPaidFine) {
            val type: InfoType = when (debtKind) {
                DebtKind.FINE -> {
                    InfoType.FINE_PAID
                }
                DebtKind.ORDER -> {
                    InfoType.ORDER_PAID
                }
            }
            val date = payStatus.date
            val formatted = if (date != null) DateFormatter.formatDate(context.getResources(), date) else null

            // With no close status, or a false one and a status other than paid, nothing
            // follows, so the paid row is the last one.
            val isLast = (closeStatus == null) || (!closeStatus.status && debtStatus != "paid")

            // Here the paid row also carries documentId and the computed last flag; e.g.
            // closeStatus true gives isLast false because the closed row follows, and closeStatus
            // false with debtStatus "paid" also gives false because the probably-closed row
            // follows.
            val paidRow = InfoViewState(
                    type, R.string.status_fine_paid, formatted, 2131952055,
                    R.drawable.ic_info_paid, R.color.separator, documentId, isLast, debtId
                )

            infoList.add(paidRow)
        }
        // A null closeStatus adds nothing, even when debtStatus is "paid"; a false one with any
        // debtStatus other than exactly "paid" adds nothing either.
        if ((closeStatus != null)) {
            if (closeStatus.status) {
                val closedType: InfoType = InfoType.FINE_CLOSED

                val closeDate = closeStatus.date
                val formattedCloseDate = if (closeDate != null) DateFormatter.formatDate(context.getResources(), closeDate) else null

                val closedRow: InfoViewState = InfoViewState(
                        closedType, R.string.status_fine_closed, formattedCloseDate, 2131952049,
                        R.drawable.ic_info_closed, R.color.separator
                    )

                infoList.add(closedRow)
            } else if (debtStatus == "paid") {
                // For ORDER the probably-closed row takes ORDER_PAID, for FINE it takes
                // FINE_CLOSED.
                val probablyClosedType: InfoType = when (debtKind) {
                    DebtKind.FINE -> {
                        InfoType.FINE_CLOSED
                    }
                    DebtKind.ORDER -> {
                        InfoType.ORDER_PAID
                    }
                }

                // штраф оплачен, но закрытие ещё не подтверждено
                val probablyClosedRow: InfoViewState = InfoViewState(
                        probablyClosedType, R.string.probably_closed_fine, null, 2131952055,
                        R.drawable.ic_info_closed_fine, R.color.colorClosed, null, true
                    )

                // This row has no date and is always marked last, which agrees with the paid row's
                // isLast being false in this case.
                infoList.add(probablyClosedRow)
            }
        }
        // Returns an empty list when neither status adds a row, for example when both are null.
        return infoList
    }

    companion object {

        /**
         * Needs no context, since the row carries no date.
         */
        fun createClosedByUserInfo(): InfoViewState {
            return InfoViewState(
                InfoType.FINE_CLOSED_BY_USER,
                R.string.status_fine_closed_by_user,
                null,
                2131952050,
                R.drawable.ic_info_closed,
                R.color.separator
            )
        }
    }
}
