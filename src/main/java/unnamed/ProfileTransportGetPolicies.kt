/*
 * Forwards the transport type to the policies interactor to load policies.
 */
package unnamed

import ru.syredex.android.profile.transport.ProfileTransportPresenter

suspend fun ProfileTransportPresenter.getPolicies(mType: String) {
    policiesInteractor.loadPolicies(mType)
}
