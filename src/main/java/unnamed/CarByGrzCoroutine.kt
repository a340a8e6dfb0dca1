/*
 * Looks up a car by a CarIdentifier.Grz value for the check presenter, logging analytics and
 * toggling loading around the request. A failure only hides loading and republishes the presenter
 * state. On success, both handled operation types flag transport, vehicles, profile list and feed
 * as changed before any navigation call. ADD exits and opens the new transport by its id.
 * REGISTRATION opens a registration result screen when isContainsOrValidSts is true; otherwise
 * args.async chooses between the organization profile section and the transport list.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter

class CarByGrzCoroutine(
    private val presenter: CheckStsPresenter,
    private val stsNumber: CarIdentifier.Grz
) {
    suspend fun run() {
        // Inside with(presenter) every unqualified name is a presenter member, so this class keeps
        // no state beyond its two constructor values.
        with(presenter) {
            AnalyticsManager.logEvent(analytics, 2131952398)
            viewState.showLoading()
            // The use case suspends here, with the owner id taken from the presenter's args.
            when (val carResp = getCarByGrzUseCase.execute(GetCarByGrzUseCase.Params(args.ownerId, stsNumber))) {
                is Result.Failure -> {
                    AnalyticsManager.logEvent(analytics, 2131952397)
                    viewState.hideLoading()
                    publishState()
                }

                is Result.Success -> {
                    val car: Transport = carResp.value
                    viewState.hideLoading()
                    AnalyticsManager.logEvent(analytics, 2131952399)
                    // Any other operation type value falls through with no navigation after
                    // loading is hidden.
                    when (args.operationType) {
                        OperationType.REGISTRATION -> {
                            // The same args.async value goes to the result screen and, on the
                            // other path, decides between profile and transport list.
                            val shouldGoToCheckoutAfterReg: Boolean = args.async
                            val regId = car.id
                            analytics.logEventWithParams(mapOf(resources.getString(2131952383) to false), 2131952382)
                            transportEvents.transportCreated = true
                            vehiclesRepository.setVehiclesChanged(true)
                            profileRepository.setProfileListChanged(true)
                            feedRepository.setNeedsRefresh(true)
                            if (isContainsOrValidSts) {
                                router.navigator().openRegistrationResult(
                                    operationType = OperationType.REGISTRATION,
                                    caption = resources.getString(2131951884),
                                    shouldGoToCheckoutAfterReg = shouldGoToCheckoutAfterReg,
                                    shouldCloseAfterCreate = true,
                                    registrationVehicleId = regId
                                )
                            } else {
                                if (shouldGoToCheckoutAfterReg) {
                                    router.exit()
                                    // Runs after router.exit(), so the screen it resets to is the
                                    // one exit leaves in front.
                                    AppRouter.resetTo(router.currentScreen())
                                    router.navigator().openProfile(
                                        ProfileScreenArgs(
                                            profileSection = ProfileSection.ORGANIZATION,
                                            caption = resources.getString(2131951884),
                                            operationType = args.operationType
                                        )
                                    )
                                } else {
                                    router.exit()
                                    // Passes id 0L, unlike the ADD branch, which passes the new
                                    // car's id.
                                    router.navigator().openTransport(NavArgs(0L, false, true))
                                }
                            }
                        }

                        OperationType.ADD -> {
                            val regId = car.id
                            transportEvents.transportCreated = true
                            vehiclesRepository.setVehiclesChanged(true)
                            profileRepository.setProfileListChanged(true)
                            feedRepository.setNeedsRefresh(true)
                            router.exit()
                            router.navigator().openTransport(NavArgs(regId, false, false))
                        }
                    }
                }
            }
        }
    }
}
