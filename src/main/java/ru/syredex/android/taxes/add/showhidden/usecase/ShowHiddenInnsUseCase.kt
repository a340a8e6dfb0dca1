package ru.syredex.android.taxes.add.showhidden.usecase

import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.BackendApi
import unnamed.Result
import unnamed.TaxSyncModel

/**
 * Asks the server to show the user's hidden INNs again, then reloads the taxes so those INNs' taxes
 * are listed.
 */
class ShowHiddenInnsUseCase(
    private val api: BackendApi,
    private val taxSyncModel: TaxSyncModel,
) : BasePresenter.CompletableUseCase<Unit> {

    override fun build(params: Unit): Completable = rxCompletable {
        when (val result = api.showHiddenInns()) {
            is Result.Success -> taxSyncModel.refreshCache()
            is Result.Failure -> throw result.error
        }
    }
}
