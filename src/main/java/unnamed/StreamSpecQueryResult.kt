/*
 * Pairs the stream spec for each stream id with a maximum supported frame rate.
 */
package unnamed

internal data class StreamSpecQueryResult(
    val streamSpecs: Map<StreamId, StreamSpec>,
    val maxSupportedFrameRate: Int,
)
