/*
 * Immutable record of a transport item for a profile, with nullable plate parts, a fines count and
 * a loaded flag.
 */
package unnamed

data class TransportEntity(
    val id: Long,
    val profileId: Long,
    val customName: String,
    val plateNumber: String?,
    val plateRegion: String?,
    val finesCount: Int,
    val isFinesLoaded: Boolean,
)
