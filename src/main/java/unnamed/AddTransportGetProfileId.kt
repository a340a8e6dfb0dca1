/*
 * Suspending callable ignoring its argument; returns the profile id from the use case's profile
 * DAO.
 */
package unnamed

import ru.syredex.android.profile.top.adding.usecase.AddTransportUseCase

class AddTransportGetProfileId(
    private val useCase : AddTransportUseCase
) : suspend (zc2) -> Any? {
    override suspend operator fun invoke(scope: zc2): Any? = useCase.database.profileDao().getProfileId()
}
