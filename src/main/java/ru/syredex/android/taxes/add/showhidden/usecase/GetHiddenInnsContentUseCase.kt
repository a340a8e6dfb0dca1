/*
 * Wraps the suspending API call in an RxJava Single so BasePresenter can run it as a
 * SingleUseCase; the Unit params are ignored.
 */
package ru.syredex.android.taxes.add.showhidden.usecase

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.response.HiddenInnsContent
import unnamed.BackendApi
import unnamed.Result

/**
 * Loads what the show-hidden-INNs screen says (title, subtitle, image, button caption) from the server.
 */
class GetHiddenInnsContentUseCase(
    private val api: BackendApi,
) : BasePresenter.SingleUseCase<Unit, HiddenInnsContent> {

    override fun build(params: Unit): Single<HiddenInnsContent> = rxSingle {
        // A Failure is rethrown, so the Single signals that error to its subscriber.
        when (val result = api.getHiddenInnsContent()) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.error
        }
    }
}
