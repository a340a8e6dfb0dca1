/*
 * Drives a dialog where the user ticks reasons why a debt's data is wrong and then sends them. On
 * first attach it picks a title and a reason list from the args' debt type, with the isPaidRoad
 * and isIpFssp flags choosing between variants, and hands the list to the view. selectedReasons
 * and comment are public, and the presenter itself never adds to them. updateSubmitButton derives
 * the button state from them, and processSendData turns them into an IncorrectDataResult sent
 * through the interactor.
 */
package ru.syredex.android.common.ui.dialog.incorrect

import androidx.annotation.StringRes
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.ContentView
import unnamed.DispatcherProvider
import unnamed.DisputeReason
import unnamed.DisputeReason.OTHER
import unnamed.ErrorMessages
import unnamed.EventTracker
import unnamed.IncorrectDataItem
import unnamed.BackendApi as Interactor
import unnamed.PaymentType
import unnamed.ResourceProvider as ResourceHandler
import unnamed.Result

class IncorrectDataPresenter(
    dispatcherProvider: DispatcherProvider,
    val router: EventTracker,
    private val interactor: Interactor?,
    private val resources: ResourceHandler
) : BaseCoroutinePresenter<ContentView>(dispatcherProvider) {

    /**
     * Must be assigned before onFirstViewAttach runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: IncorrectDataArgs
    /**
     * Holds the reason rows shown in the list. It stays empty until onFirstViewAttach and for ROAD
     * debts, in which case scrollToLastItem passes -1.
     */
    private var items: List<Any> = emptyList()

    val selectedReasons = ArrayList<DisputeReason>()

    var comment = ""

    fun updateSubmitButton() {
        // Enabling needs at least one reason, plus a non-empty comment when OTHER is ticked. For
        // example, [INCORRECT_AMOUNT] enables, [OTHER] with comment "" disables, and [OTHER] with
        // comment "x" enables.
        val enabled = selectedReasons.isNotEmpty() && (!selectedReasons.contains(OTHER) || comment.isNotEmpty())
        viewState.setEnableSendButton(enabled)
    }

    fun scrollToLastItem() {
        viewState.scrollBottom(items.lastIndex)
    }

    override fun onFirstViewAttach() {
        // ROAD reuses the fine title, while FINE switches to the paid-road title when isPaidRoad
        // is set.
        val titleId = when (args.debtType) {
            PaymentType.FINE -> if (args.isPaidRoad) R.string.incorrect_data_paid_road_title else R.string.incorrect_data_fine_title
            PaymentType.TAX -> R.string.incorrect_data_tax_title
            PaymentType.ROAD -> R.string.incorrect_data_fine_title
        }
        viewState.setTitle(titleId)

        viewState.setListeners()

        viewState.setupAdapter()

        // The row order here is the order shown. Each non-empty list ends with OTHER, the only
        // reason that makes the comment count.
        items = when (args.debtType) {
            PaymentType.FINE -> {
                listOf(
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_incorrect_article, R.string.incorrect_data_paid_road_incorrect_article),
                        DisputeReason.INCORRECT_ARTICLE
                    ),
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_incorrect_amount, R.string.incorrect_data_paid_road_incorrect_amount),
                        DisputeReason.INCORRECT_AMOUNT
                    ),
                    IncorrectDataItem(R.string.incorrect_data_fine_no_discount, DisputeReason.NO_DISCOUNT),
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_incorrect_date, R.string.incorrect_data_paid_road_incorrect_date),
                        DisputeReason.INCORRECT_OFFENCE_DATE
                    ),
                    IncorrectDataItem(R.string.incorrect_data_fine_no_photos, DisputeReason.NO_PHOTOS),
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_incorrect_coords, R.string.incorrect_data_paid_road_incorrect_coords),
                        DisputeReason.INCORRECT_COORDINATES
                    ),
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_already_paid, R.string.incorrect_data_paid_road_already_paid),
                        DisputeReason.FINE_WAS_PAID
                    ),
                    IncorrectDataItem(
                        pickTextId(R.string.incorrect_data_fine_not_mine, R.string.incorrect_data_paid_road_not_mine),
                        DisputeReason.NOT_MINE_FINE
                    ),
                    IncorrectDataItem(R.string.incorrect_data_fine_other_reason, OTHER),
                )
            }

            PaymentType.TAX -> {
                // isIpFssp swaps in a list of five reasons that has no NO_DEBT, partial-payment or
                // history rows.
                if (args.isIpFssp) {
                    listOf(
                        IncorrectDataItem(R.string.disputes_reason_incorrect_amount_v2, DisputeReason.INCORRECT_AMOUNT),
                        IncorrectDataItem(
                            R.string.incorrect_data_tax_incorrect_order_information,
                            DisputeReason.INCORRECT_ORDER_INFORMATION
                        ),
                        IncorrectDataItem(R.string.incorrect_data_tax_already_paid, DisputeReason.DEBT_WAS_PAID),
                        IncorrectDataItem(R.string.incorrect_data_tax_not_mine, DisputeReason.NOT_MINE_DEBT),
                        IncorrectDataItem(R.string.incorrect_data_fine_other_reason, OTHER),
                    )
                } else {
                    listOf(
                        IncorrectDataItem(R.string.disputes_reason_no_debt, DisputeReason.NO_DEBT),
                        IncorrectDataItem(R.string.disputes_reason_incorrect_amount_v2, DisputeReason.INCORRECT_AMOUNT),
                        IncorrectDataItem(R.string.incorrect_data_tax_incorrect_partial_payment, DisputeReason.INCORRECT_PARTIAL_PAYMENT),
                        IncorrectDataItem(R.string.incorrect_data_tax_incorrect_history, DisputeReason.INCORRECT_HISTORY),
                        IncorrectDataItem(R.string.incorrect_data_tax_already_paid, DisputeReason.DEBT_WAS_PAID),
                        IncorrectDataItem(R.string.incorrect_data_tax_not_mine, DisputeReason.NOT_MINE_DEBT),
                        IncorrectDataItem(R.string.incorrect_data_fine_other_reason, OTHER),
                    )
                }
            }

            // ROAD debts get no rows, so the view is given an empty list.
            PaymentType.ROAD -> emptyList()
        }

        viewState.setData(items)
        // Called after setData so that the button reflects whatever selectedReasons holds at
        // attach; it is disabled when that list is empty.
        updateSubmitButton()

        router.trackEventById(R.string.metric_dispute_reason_screen_open)
    }

    /**
     * Sends the ticked reasons (and the comment, when OTHER is ticked) as the user's report on
     * this debt; on success the dialog closes, on failure it shows the error and stays open.
     */
    fun processSendData() {
        // Without an interactor the call does nothing: no progress is shown, no error appears, and
        // the dialog stays open.
        val api = interactor ?: return
        // Each ticked reason maps its key to true, and OTHER also adds MESSAGE's key with the
        // comment. For example, [NO_PHOTOS, OTHER] with comment "late" gives NO_PHOTOS.key to
        // true, OTHER.key to true and MESSAGE.key to "late", in the order of selectedReasons,
        // since LinkedHashMap keeps insertion order. A reason listed twice writes its key only
        // once.
        val selection = LinkedHashMap<String, Any?>()
        for (reason in selectedReasons) {
            selection[reason.key] = true
        }
        if (selectedReasons.contains(OTHER)) {
            selection[DisputeReason.MESSAGE.key] = comment
        }
        // The map and the result are built before launch, so later changes to selectedReasons or
        // comment do not alter this request.
        val result = IncorrectDataResult(args.type.name, selection, args.uin)
        presenterScope.launch {
            viewState.hideKeyboard()
            viewState.showProgress()
            // The request runs inside presenterScope, after the keyboard is hidden and progress is
            // shown. On failure only the message, the second element of the icon and message pair,
            // is passed to the view.
            when (val response = api.sendIncorrectData(args.id, args.debtType.value, result)) {
                is Result.Failure -> viewState.showError(ErrorMessages.getErrorIconAndMessage(resources, response.error).second)
                is Result.Success -> {
                    viewState.showSuccess()
                    viewState.closeDialog()
                }
            }
        }
    }

    /**
     * Returns the paid-road text when args.isPaidRoad is set and the fine text otherwise. It is
     * used only for FINE rows that have a paid-road wording.
     */
    private fun pickTextId(@StringRes fineTextId: Int, @StringRes roadTextId: Int): Int {
        return if (args.isPaidRoad) {
            roadTextId
        } else {
            fineTextId
        }
    }
}
