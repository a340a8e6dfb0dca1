/*
 * Wraps the interactor's suspend addCar in an RxJava Single whose coroutine starts only on
 * subscription, so nothing is sent until the Single is subscribed.
 */
package ru.syredex.android.profile.top.adding.usecase

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.registration.RegistrationInteractor

/**
 * Adds a car to the profile by its plate (number and region) and STS.
 */
class AddTransportUseCase(private val interactor: RegistrationInteractor) : BasePresenter.SingleUseCase<AddTransportUseCase.Params, Transport> {

    data class Params(val stsNumber: String, val gosNumber: String, val region: String, val captchaToken: String? = null)

    /**
     * Params lists the STS first, but addCar takes the plate number, then the region, then the
     * STS, so the arguments are reordered here.
     */
    override fun build(params: Params): Single<Transport> =
        rxSingle { interactor.addCar(params.gosNumber, params.region, params.stsNumber, params.captchaToken) }
}
