package unnamed

/**
 * An sts row with the transport it belongs to (Room relation: sts.transport_id = transport._id).
 */
data class FullTransportBySts(
    val sts: StsEntity,
    val fullTransport: FullTransport,
)
