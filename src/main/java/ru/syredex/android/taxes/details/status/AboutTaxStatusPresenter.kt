/*
 * Reads a tax and its status from the fragment arguments on first attach and picks a status title,
 * an explanation and an optional support link for them. It then pushes these to the view, along
 * with the partial-payment history, a date, the partial-pay button and the payment features where
 * they apply. `arguments` has to be assigned before the view first attaches, because
 * onFirstViewAttach reads it straight away. The parsed tax stays in a field so that onItemClick
 * can later use its id. An open-page event goes out at the end unless an unexpected status or
 * found-by type leaves the method early through Unreachable.fail().
 */
package ru.syredex.android.taxes.details.status

import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.taxes.entities.TaxPayInfo
import unnamed.AboutTaxStatusView
import unnamed.Analytics
import unnamed.EventTracker
import unnamed.TaxPaymentEvent
import unnamed.Unreachable
import unnamed.canPayPartially
import unnamed.formatRubles
import unnamed.isLegalEntity
import unnamed.isPenaltyDecision
import unnamed.paidAmount
import unnamed.partialPaymentCount
import unnamed.payStatusFor
import unnamed.paymentDateFor

class AboutTaxStatusPresenter(
    private val app: App,
    private val eventTracker: EventTracker,
    private val navigator: Analytics
) : BasePresenter<AboutTaxStatusView>() {

    /**
     * A lateinit property, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arguments: Bundle
    /**
     * Stays null when the argument is missing or cannot be unparcelled, and onItemClick then
     * always shows the document error.
     */
    var tax: Tax? = null
    var taxStatus: Tax.Status? = null

    override fun onFirstViewAttach() {
        // The class loader is set before each read so the Parcelable class can be resolved; a
        // BadParcelableException leaves the field null instead of crashing.
        tax = try {
            arguments.classLoader = Tax::class.java.classLoader
            BundleCompat.getParcelable(arguments, "argument_tax", Tax::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        taxStatus = try {
            arguments.classLoader = Tax.Status::class.java.classLoader
            BundleCompat.getParcelable(arguments, "argument_tax_status", Tax.Status::class.java)
        } catch (e: BadParcelableException) {
            null
        }

        // With no tax, or a tax but no status, nothing is shown and only the open-page event is
        // sent.
        if (tax != null) {
            val foundByType = tax!!.foundByType

            if (taxStatus != null) {
                val titleId: Int
                val explanationTextId: Int
                // These defaults matter: a null link selects the plain explanation below, an empty
                // date skips showDate, and false skips showPaymentFeatures.
                var supportLinkId: Int? = null
                var showPaymentFeatures = false
                var date = ""

                // Within each status the legal-entity check comes before the penalty-decision
                // check, so a tax that is both gets the legal-entity texts.
                when (taxStatus!!) {
                    Tax.Status.NOT_PAID -> {
                        if (isLegalEntity(tax!!)) {
                            titleId = R.string.about_not_paid_title_legal_entity
                            explanationTextId = R.string.about_not_paid_explanation_legal_entity
                        } else if (isPenaltyDecision(tax!!)) {
                            titleId = R.string.about_not_paid_title_penalty
                            explanationTextId = R.string.about_not_paid_explanation_penalty
                            supportLinkId = R.string.details_for_penalty_support_link
                            showPaymentFeatures = true
                        } else {
                            titleId = R.string.about_not_paid_title
                            // Only INN and UIN have texts; any other found-by type returns through
                            // Unreachable.fail() before the open-page event.
                            explanationTextId = when (foundByType) {
                                Tax.FoundByType.BY_INN -> R.string.about_not_paid_explanation_inn
                                Tax.FoundByType.BY_UIN -> R.string.about_not_paid_explanation_uin
                                else -> return Unreachable.fail()
                            }
                            supportLinkId = R.string.details_for_penalty_support_link
                            showPaymentFeatures = true
                        }
                    }
                    Tax.Status.IN_PROGRESS -> {
                        titleId = R.string.about_in_progress_title
                        explanationTextId = if (isLegalEntity(tax!!)) {
                            R.string.about_in_progress_explanation_legal_entity
                        } else {
                            R.string.about_in_progress_explanation
                        }
                        supportLinkId = R.string.details_for_payments_support_link
                    }
                    // This branch sets no support link and no payment features; the amounts and
                    // payment history are added after the when.
                    Tax.Status.PAID_PARTIALLY -> {
                        val isPenalty = isPenaltyDecision(tax!!)
                        val isPenalties = tax!!.isPenalties

                        titleId = when {
                            isPenalty -> R.string.about_paid_partially_title_penalty
                            isPenalties -> R.string.about_paid_partially_title_penalties
                            else -> R.string.about_paid_partially_title
                        }
                        explanationTextId = when {
                            isPenalty -> R.string.about_paid_partially_explanation_penalty
                            isPenalties -> R.string.about_paid_partially_explanation_penalties
                            else -> R.string.about_paid_partially_explanation
                        }
                    }
                    Tax.Status.PAID -> {
                        val payStatus = tax!!.payStatusFor(Tax.Status.PAID)
                        // A forced payment is checked before the penalty case, so a forced penalty
                        // payment gets the forced title with the penalty explanation.
                        if (TaxPayInfo.PayStatus.PAID_FORCE == payStatus) {
                            titleId = R.string.about_paid_title_legal_entity
                            explanationTextId = when {
                                isLegalEntity(tax!!) -> R.string.about_paid_explanation_legal_entity
                                isPenaltyDecision(tax!!) -> R.string.about_paid_explanation_penalty
                                else -> R.string.about_paid_explanation_force
                            }
                        } else if (isPenaltyDecision(tax!!)) {
                            titleId = R.string.about_paid_title_penalty
                            explanationTextId = R.string.about_paid_explanation_penalty_as_force
                        } else {
                            titleId = when (foundByType) {
                                Tax.FoundByType.BY_INN -> R.string.about_paid_title_inn
                                Tax.FoundByType.BY_UIN -> R.string.about_paid_title_uin
                                else -> return Unreachable.fail()
                            }
                            explanationTextId = when (foundByType) {
                                Tax.FoundByType.BY_INN -> R.string.about_paid_explanation_inn
                                Tax.FoundByType.BY_UIN -> R.string.about_paid_explanation_uin
                                else -> return Unreachable.fail()
                            }
                            supportLinkId = R.string.details_for_penalty_support_link
                        }
                        // Every PAID branch shows the payment date and the payment features.
                        date = tax!!.paymentDateFor(Tax.Status.PAID)
                        showPaymentFeatures = true
                    }
                    Tax.Status.CLOSED -> {
                        titleId = if (isPenaltyDecision(tax!!)) {
                            R.string.about_closed_title_penalty
                        } else {
                            R.string.about_closed_title
                        }

                        explanationTextId = if (isLegalEntity(tax!!)) {
                            if (Tax.FoundByType.BY_UIN == foundByType) {
                                R.string.about_closed_explanation_legal_entity_uin
                            } else {
                                R.string.about_closed_explanation_legal_entity_inn
                            }
                        } else if (isPenaltyDecision(tax!!)) {
                            R.string.about_closed_explanation_penalty
                        } else {
                            when (foundByType) {
                                Tax.FoundByType.BY_INN -> R.string.about_closed_explanation_inn
                                Tax.FoundByType.BY_UIN -> R.string.about_closed_explanation_uin
                                else -> return Unreachable.fail()
                            }
                        }
                        // Only a closed tax found by INN shows its completion date; for UIN the
                        // date stays empty and showDate is skipped.
                        if (Tax.FoundByType.BY_INN == foundByType) {
                            date = tax!!.executionCompletionDate
                        }
                    }
                    else -> {
                        return Unreachable.fail()
                    }
                }

                viewState.setStatusTitle(titleId)

                if (supportLinkId != null) {
                    viewState.setExplanationTextWithSupportLink(explanationTextId, supportLinkId)
                } else {
                    viewState.setExplanationText(explanationTextId)
                }
                // Runs after the texts are set, so the partially paid screen gets the title and
                // explanation first and the amounts and history after them.
                if (taxStatus === Tax.Status.PAID_PARTIALLY) {
                    val paidText = app.getString(
                        R.string.paid_tax_partially_so_far,
                        formatRubles(tax!!.paidAmount, app)
                    )
                    // The whole sum is the paid amount plus `amount`: with 300 paid and an amount
                    // of 700, the text shows 1000.
                    val wholeText = app.getString(
                        R.string.paid_tax_partially_whole_amount,
                        formatRubles(tax!!.paidAmount + tax!!.amount, app)
                    )
                    val partialPaymentNumber = tax!!.partialPaymentCount

                    // Each progress entry becomes one history row with its sum, text, date and
                    // receipt URL; onItemClick later receives these rows.
                    val events = tax!!.progress.map { 
                        TaxPaymentEvent(it.amount, it.text, it.date, it.fileUrl) 
                    }
                    viewState.showPartialPaidInfo(paidText, wholeText, partialPaymentNumber, events)
                }
                // Checked for every status, independent of the branch taken above.
                if (canPayPartially(tax!!)) {
                    viewState.showPartialPayButton()
                }

                if (date.isNotEmpty()) {
                    viewState.showDate(date)
                }

                if (showPaymentFeatures) {
                    viewState.showPaymentFeatures()
                }
            }
        }

        // the status is sent only when it is known
        val eventParams = mutableMapOf<String, Any>()
        // With no known status the map stays empty, but the event is still sent.
        taxStatus?.let {
            eventParams[app.getString(R.string.about_status_page)] = it.value
        }
        eventTracker.sendEvent(
            eventParams,
            R.string.about_status_open_page_event
        )
    }

    /**
     * A payment of the history was tapped: its receipt opens, or the view says there is none.
     */
    fun onItemClick(item: TaxPaymentEvent, args: Bundle) {
        val fileUrl = item.fileUrl
        val taxId = tax?.id
        // A blank or missing receipt URL, or a tax that failed to parse, leads to the error
        // instead of opening a receipt.
        if (fileUrl.isNullOrBlank() || taxId == null) {
            viewState.showOpenDocumentError()
        } else {
            viewState.openReceipt(taxId, fileUrl)
        }
    }

    /**
     * Only asks the view to open the partial payment dialog; the presenter passes no amounts to
     * it.
     */
    fun onPayPartClick() {
        viewState.openPartialPaymentDialog()
    }
}
