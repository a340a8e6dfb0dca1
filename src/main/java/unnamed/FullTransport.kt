/*
 * Groups a transport entity with its optional document and owner entities and turns them into a
 * Transport domain object.
 */
package unnamed

import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.profile.entities.Dc
import ru.syredex.android.profile.entities.Pts
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.entities.TransportOwner

data class FullTransport(
    val transportEntity: TransportEntity,
    val stsEntity: StsEntity?,
    val policyEntity: PolicyEntity?,
    val dcEntity: DcEntity?,
    val ptsEntity: PtsEntity?,
    val transportOwnerEntity: TransportOwnerEntity?
) {
    /**
     * Each optional part is wrapped only when its entity exists; a missing one sets that property
     * to null, replacing any value the Transport constructor gave it.
     */
    fun toTransport(): Transport =
        Transport(transportEntity).apply {
            sts = stsEntity?.let { Sts(it) }
            pts = ptsEntity?.let { Pts(it) }
            dc = dcEntity?.let { Dc(it) }
            policy = policyEntity?.let { Policy(it) }
            transportOwner = transportOwnerEntity?.let { TransportOwner(it) }
        }
}
