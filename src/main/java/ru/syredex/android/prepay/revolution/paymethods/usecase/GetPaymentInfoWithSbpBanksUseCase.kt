/*
 * Loads SBP banks and finds the ones whose app can be launched on this device. It sends those
 * banks' schemes as installedApps in a payment-info request, then returns the response with the
 * full bank list. The steps are chained on Result2, and a failed backend request is passed on as a
 * Failure carrying the same error.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase

import ru.syredex.android.common.app.App
import ru.syredex.android.common.network.response.Bank
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentInfoResponse
import unnamed.Result as Result2
import unnamed.SbpBanksLoader
import unnamed.flatMapSuspend
import unnamed.mapSuspend

class GetPaymentInfoWithSbpBanksUseCase(
    private val app: App,
    private val getPaymentInfoUseCase: GetPaymentInfoUseCase,
    private val bankRepository: SbpBanksLoader
) {

    suspend fun getData(params: GetPaymentInfoUseCase.Params): Result2<Exception, Result> {
        // A null sbpBanks is passed to loadBanks as an empty list.
        val banks = params.sbpBanks.orEmpty()
        return bankRepository.loadBanks(banks)
            .mapSuspend { allBanks ->
                // Picks out the banks whose app is installed on the device
                val packageManager = app.packageManager
                Banks(
                    allBanks = allBanks,
                    banksFindByPackage = allBanks.filter { bank ->
                        val packageName = bank.packageName
                        // A bank counts as installed only if it has a package name and the package
                        // manager returns a launch intent for that package.
                        packageName != null && packageManager.getLaunchIntentForPackage(packageName) != null
                    }
                )
            }
            .flatMapSuspend { banks ->
                val banksFindByPackage = banks.banksFindByPackage.filter { it.packageName != null }

                // This changes the caller's Params object, so after the call it holds these
                // schemes.
                params.installedApps = banksFindByPackage.map { bank -> bank.scheme }

                val result = getPaymentInfoUseCase.repository.getPaymentInfo(
                    GetPaymentInfoUseCase.PaymentInfoBody(
                        type = params.type.value,
                        ids = params.ids,
                        services = params.services,
                        partialAmount = params.partialAmount,
                        installedApps = params.installedApps
                    )
                )

                // The result keeps banks.allBanks, not just the installed banks, next to the
                // backend response.
                when (result) {
                    is Result2.Failure -> Result2.Failure(result.error)
                    is Result2.Success -> Result2.Success(Result(result.value, banks.allBanks))
                }
            }
    }

    data class Result(
        val infoResponse: PaymentInfoResponse,
        val sbpBanks: List<Bank>
    )

    data class Banks(
        val allBanks: List<Bank>,
        val banksFindByPackage: List<Bank>
    )
}
