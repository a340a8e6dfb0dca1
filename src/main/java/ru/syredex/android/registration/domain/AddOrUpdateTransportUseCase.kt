package ru.syredex.android.registration.domain

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.registration.RegistrationInteractor
import ru.syredex.android.common.mvp.BasePresenter.SingleUseCase

/**
 * Adds the registration's car to the user's profile by its plate alone; its STS comes later.
 */
class AddOrUpdateTransportUseCase(
    private val registrationInteractor: RegistrationInteractor
) : SingleUseCase<AddOrUpdateTransportUseCase.Params, Transport> {

    override fun build(params: Params): Single<Transport> = rxSingle {
        registrationInteractor.addCar(params.grz.orEmpty(), params.region.orEmpty(), null)
    }

    /** The plate's number part and its region. */
    data class Params(val grz: String?, val region: String?)
}
