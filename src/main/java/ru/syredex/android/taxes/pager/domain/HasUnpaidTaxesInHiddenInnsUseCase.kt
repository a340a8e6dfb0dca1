package ru.syredex.android.taxes.pager.domain

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.BackendApi
import unnamed.Result

/**
 * Whether the user's hidden INNs have unpaid taxes (the main screen then marks the taxes tab).
 */
class HasUnpaidTaxesInHiddenInnsUseCase(
    private val api: BackendApi,
) : BasePresenter.SingleUseCase<Unit, Boolean> {

    override fun build(params: Unit): Single<Boolean> = rxSingle {
        when (val result = api.hasUnpaidTaxesInHiddenInns()) {
            is Result.Success -> result.value.result
            is Result.Failure -> throw result.error
        }
    }
}
