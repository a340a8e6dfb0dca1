/*
 * Marks one tax as paid on the backend and then refreshes local data for it, driving either screen
 * through MoveToPaidTaxView. The host sets arguments before the first view attaches;
 * onFirstViewAttach reads a TaxInfo from them, keeps it in tax and pushes the display text. A
 * click launches the work in presenterScope: showLoading, forceMarkTaxPaid, the follow-up steps
 * passed to runScoped, then the success call or showError per collected exception. TaxInfo is the
 * Parcelable argument carrying the tax.
 */
package ru.syredex.android.taxes.details.movetopaid

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Error
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.EventTracker as AnalyticsManager
import unnamed.BackendApi as ApiClient
import unnamed.ApiException
import unnamed.Result as ApiResult
import androidx.core.os.BundleCompat
import unnamed.DispatcherProvider
import unnamed.ErrorPair
import unnamed.MoveToPaidTaxView
import unnamed.TaxSyncModel
import unnamed.ResourceProvider
import moxy.presenterScope
import unnamed.runScoped

class MoveToPaidTaxPresenter(
    private val repository: ApiClient,
    private val database: Database,
    private val messenger: AnalyticsManager,
    private val moveTaxUseCase: TaxSyncModel,
    private val resourceProvider: ResourceProvider,
    dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<MoveToPaidTaxView>(dispatchers) {

    /**
     * Must be set before onFirstViewAttach runs; both views set it in their moxyPresenter lambdas.
     */
    lateinit var arguments: Bundle

    private lateinit var tax: TaxInfo

    override fun onFirstViewAttach() {
        val args = arguments
        val taxInfo = try {
            // The Bundle needs TaxInfo's class loader to unmarshal it; a bad parcel is caught and
            // treated like a missing argument.
            args.classLoader = TaxInfo::class.java.classLoader
            BundleCompat.getParcelable(args, "argument_tax", TaxInfo::class.java) as TaxInfo?
        } catch (e: BadParcelableException) {
            null
        }
        taxInfo
            ?.also { info ->
                val isGoingToBack = info.isGoToBack
                val isEnp = info.isEnp
                tax = info

                with(resourceProvider) {
                    // For ENP taxes all three texts come from strings picked by isGoToBack, e.g.
                    // isEnp true and isGoToBack false give the plain enp title, type and confirm;
                    // other taxes get no title or confirm and their own typeText.
                    viewState.showTaxInfo(
                        title = if (isEnp) getString(if (isGoingToBack) R.string.dialog_move_to_paid_enp_go_to_back_title else R.string.dialog_move_to_paid_enp_title) else null,
                        type = if (isEnp) getString(if (isGoingToBack) R.string.dialog_move_to_paid_enp_go_to_back_type else R.string.dialog_move_to_paid_enp_type) else info.typeText,
                        confirm = if (isEnp) getString(if (isGoingToBack) R.string.dialog_move_to_paid_enp_go_to_back_confirm else R.string.dialog_move_to_paid_enp_confirm) else null,
                        amount = info.amount
                    )
                }
            }
        // Sent on every first attach, even when no TaxInfo could be read.
        App.appComponent.eventTrackerProvider.get().trackEvent(2131952445)
    }

    fun onMoveToPaidClick() {
        presenterScope.launch {
            viewState.showLoading()
            val result = moveTaxToPaidAndReload(
                taxId = tax.id
            )
            // Each non-null exception in the failure pair gets its own showError, so one click can
            // show two toasts.
            when (result) {
                is ApiResult.Success -> viewState.onMoveToPaidSucceeded()
                is ApiResult.Failure -> listOfNotNull(result.error.first, result.error.second)
                    .forEach { exception ->
                        val error = if (exception is ApiException) {
                            // An ApiException keeps its server message under code 0; any other
                            // exception becomes code 1, which the views show as the no-internet
                            // string.
                            Error(0, exception.error.errorMessage ?: "")
                        } else {
                            Error(1, null)
                        }
                        viewState.showError(error)
                    }
            }
        }
        // launch returns at once, so this tracking runs on every click for taxes found by UIN,
        // before and regardless of the request's outcome.
        if (tax.foundByType == Tax.FoundByType.BY_UIN) {
            messenger.track(2131952511)
        }
    }

    // Marks the tax as paid, then reloads the dependent data; a request failure is returned with no second error.
    private suspend fun moveTaxToPaidAndReload(taxId: Long): ApiResult<ErrorPair<Exception, Exception?>, Unit> =
        when (val result = repository.forceMarkTaxPaid(taxId.toString())) {
            is ApiResult.Success -> runScoped(
                ds1 = {
                    when {
                        // Only ENP taxes update the document count; others pass this step with an
                        // immediate success.
                        tax.isEnp -> moveTaxUseCase.updateDocumentCount()
                        else -> ApiResult.Success(Unit)
                    }
                },
                ds2 = { reloadTax(taxId) },
                ds3 = { ApiResult.Success(Unit) }
            )
            is ApiResult.Failure -> ApiResult.Failure(ErrorPair(result.error, null))
        }

    // Fetches the tax again and stores it, so the lists read its new status from the database.
    private suspend fun reloadTax(taxId: Long): ApiResult<Exception, Unit> =
        when (val result = repository.getTax(taxId.toString())) {
            is ApiResult.Failure -> ApiResult.Failure(result.error)
            is ApiResult.Success -> {
                database.getRoadDao().replaceAll(listOf(result.value.tax.toDomain()))
                ApiResult.Success(Unit)
            }
        }

    data class TaxInfo(
        val id: Long,
        val amount: Long,
        val typeText: String,
        val foundByType: Tax.FoundByType,
        val isEnp: Boolean,
        val isGoToBack: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Field order here must match createFromParcel exactly, since a Parcel is read back in
         * write order; booleans travel as ints, 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(id)
                writeLong(amount)
                writeString(typeText)
                foundByType.writeToParcel(parcel, flags)
                writeInt(if (isEnp) 1 else 0)
                writeInt(if (isGoToBack) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<TaxInfo> {
            override fun createFromParcel(parcel: Parcel): TaxInfo =
                with(parcel) {
                    // typeText is always written non-null, so the assertion holds for parcels
                    // produced by writeToParcel.
                    TaxInfo(
                        id = readLong(),
                        amount = readLong(),
                        typeText = readString()!!,
                        foundByType = Tax.FoundByType.CREATOR.createFromParcel(parcel),
                        isEnp = readInt() != 0,
                        isGoToBack = readInt() != 0
                    )
                }

            override fun newArray(size: Int): Array<TaxInfo?> = arrayOfNulls(size)
        }
    }
}
