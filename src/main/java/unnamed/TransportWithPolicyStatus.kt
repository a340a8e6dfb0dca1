/*
 * Pairs a transport with its policy status, which may be absent.
 */
package unnamed

import ru.syredex.android.profile.entities.Transport

data class TransportWithPolicyStatus(
    val transport: Transport,
    val policyStatus: PolicyStatusVo?,
)
