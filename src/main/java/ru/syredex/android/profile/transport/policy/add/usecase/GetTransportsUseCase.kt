/*
 * Reads the profile from ProfileRepository2 each time the Single is subscribed. It returns only
 * the entries of its transport list that are Transport and skips any other kind.
 */
package ru.syredex.android.profile.transport.policy.add.usecase

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import unnamed.applySchedulers
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.Transport
import unnamed.ProfileRepository2

/** The user's stored transports (with their STS). */
class GetTransportsUseCase(private val repository: ProfileRepository2) : BasePresenter.SingleUseCase<Unit, List<Transport>> {
    override fun build(params: Unit): Single<List<Transport>> =
        rxSingle { repository.getProfile().transportList.filterIsInstance<Transport>() }.applySchedulers()
}
