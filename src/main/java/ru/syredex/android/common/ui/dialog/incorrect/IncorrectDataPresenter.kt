package ru.syredex.android.common.ui.dialog.incorrect

import androidx.annotation.StringRes
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ContentView
import unnamed.DispatcherProvider
import unnamed.DisputeReason
import unnamed.DisputeReason.OTHER
import unnamed.EventTracker
import unnamed.IncorrectDataItem
import unnamed.Interactor
import unnamed.PaymentType
import unnamed.ResourceHandler

/**
 * Lists dispute reasons for the debt type in args and enables sending only once the selection is
 * valid.
 */
class IncorrectDataPresenter(
    dispatcherProvider: DispatcherProvider,
    private val router: EventTracker,
    private val interactor: Interactor?,
    private val resources: ResourceHandler
) : BaseCoroutinePresenter<ContentView>(dispatcherProvider) {

    /**
     * Must be set before the first view attach. onFirstViewAttach reads it, and reading an unset
     * lateinit throws.
     */
    lateinit var args: IncorrectDataArgs
    private var items: List<Any> = emptyList()

    private val selectedReasons = ArrayList<DisputeReason>()

    private var comment = ""

    fun updateSubmitButton() {
        // At least one reason is required, and choosing OTHER also needs a non-empty comment. For
        // example, [OTHER] with no comment text is disabled, [OTHER] with text is enabled, and
        // [NO_PHOTOS] alone is enabled.
        val enabled = selectedReasons.isNotEmpty() && (!selectedReasons.contains(OTHER) || comment.isNotEmpty())
        viewState.setEnableSendButton(enabled)
    }

    fun scrollToLastItem() {
        // For an empty list, such as ROAD, lastIndex is -1 and is passed on unchanged.
        viewState.scrollBottom(items.lastIndex)
    }

    override fun onFirstViewAttach() {
        // ROAD reuses the fine title. Paid-road fines get a title of their own.
        val titleId = when (args.debtType) {
            PaymentType.FINE -> if (args.isPaidRoad) R.string.incorrect_data_paid_road_title else R.string.incorrect_data_fine_title
            PaymentType.TAX -> R.string.incorrect_data_tax_title
            PaymentType.ROAD -> R.string.incorrect_data_fine_title
        }
        viewState.setTitle(titleId)

        viewState.setListeners()

        viewState.setupAdapter()

        // List order is the order shown. OTHER is always the last item in every non-empty list.
        items = when (args.debtType) {
            PaymentType.FINE -> {
                listOf(
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_incorrect_article, R.string.incorrect_data_paid_road_incorrect_article),
                        reason = DisputeReason.INCORRECT_ARTICLE
                    ),
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_incorrect_amount, R.string.incorrect_data_paid_road_incorrect_amount),
                        reason = DisputeReason.INCORRECT_AMOUNT
                    ),
                    IncorrectDataItem(titleRes = R.string.incorrect_data_fine_no_discount, reason = DisputeReason.NO_DISCOUNT),
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_incorrect_date, R.string.incorrect_data_paid_road_incorrect_date),
                        reason = DisputeReason.INCORRECT_OFFENCE_DATE
                    ),
                    IncorrectDataItem(titleRes = R.string.incorrect_data_fine_no_photos, reason = DisputeReason.NO_PHOTOS),
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_incorrect_coords, R.string.incorrect_data_paid_road_incorrect_coords),
                        reason = DisputeReason.INCORRECT_COORDINATES
                    ),
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_already_paid, R.string.incorrect_data_paid_road_already_paid),
                        reason = DisputeReason.FINE_WAS_PAID
                    ),
                    IncorrectDataItem(
                        titleRes = pickTextId(R.string.incorrect_data_fine_not_mine, R.string.incorrect_data_paid_road_not_mine),
                        reason = DisputeReason.NOT_MINE_FINE
                    ),
                    IncorrectDataItem(titleRes = R.string.incorrect_data_fine_other_reason, reason = OTHER),
                )
            }

            PaymentType.TAX -> {
                // When isIpFssp is set, the tax list drops the no-debt, partial-payment and
                // history reasons and adds an order-information reason.
                if (args.isIpFssp) {
                    listOf(
                        IncorrectDataItem(titleRes = R.string.disputes_reason_incorrect_amount_v2, reason = DisputeReason.INCORRECT_AMOUNT),
                        IncorrectDataItem(
                            titleRes = R.string.incorrect_data_tax_incorrect_order_information,
                            reason = DisputeReason.INCORRECT_ORDER_INFORMATION
                        ),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_already_paid, reason = DisputeReason.DEBT_WAS_PAID),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_not_mine, reason = DisputeReason.NOT_MINE_DEBT),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_fine_other_reason, reason = OTHER),
                    )
                } else {
                    listOf(
                        IncorrectDataItem(titleRes = R.string.disputes_reason_no_debt, reason = DisputeReason.NO_DEBT),
                        IncorrectDataItem(titleRes = R.string.disputes_reason_incorrect_amount_v2, reason = DisputeReason.INCORRECT_AMOUNT),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_incorrect_partial_payment, reason = DisputeReason.INCORRECT_PARTIAL_PAYMENT),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_incorrect_history, reason = DisputeReason.INCORRECT_HISTORY),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_already_paid, reason = DisputeReason.DEBT_WAS_PAID),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_tax_not_mine, reason = DisputeReason.NOT_MINE_DEBT),
                        IncorrectDataItem(titleRes = R.string.incorrect_data_fine_other_reason, reason = OTHER),
                    )
                }
            }

            // ROAD offers no reasons. selectedReasons starts empty, so updateSubmitButton below
            // disables sending.
            PaymentType.ROAD -> emptyList()
        }

        viewState.setData(items)
        // Sets the initial button state after the items are shown. With nothing selected yet, it
        // always disables the button.
        updateSubmitButton()

        router.trackEventById(R.string.metric_dispute_reason_screen_open)
    }

    /**
     * Paid-road items differ from fine items only in their text. Their dispute reason stays the
     * same.
     */
    private fun pickTextId(@StringRes fineTextId: Int, @StringRes roadTextId: Int): Int {
        return if (args.isPaidRoad) {
            roadTextId
        } else {
            fineTextId
        }
    }
}
