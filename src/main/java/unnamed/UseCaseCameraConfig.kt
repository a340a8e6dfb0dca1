/*
 * Groups what a use-case camera needs: a graph factory, two adapters, an optional session
 * processor and a lazily created config builder result.
 */
package unnamed

class UseCaseCameraConfig(
  val cameraGraphFactory: (CameraGraph.Builder) -> CameraGraph,
  val graphStateToCameraStateAdapter: GraphStateToCameraStateAdapter,
  val sessionConfigAdapter: SessionConfigAdapter,
  val sessionProcessor: SessionProcessor?,
  val lazyCreationResult: LazyCreationResult<CameraConfig.Builder>,
) {

    /**
     * Equality uses identity for both adapters and equals for the session processor; the factory
     * and the lazy result are ignored, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals this one.
        if (other?.javaClass != UseCaseCameraConfig::class.java) return false

        other as UseCaseCameraConfig

        if (sessionConfigAdapter !== other.sessionConfigAdapter) return false
        if (graphStateToCameraStateAdapter !== other.graphStateToCameraStateAdapter) return false
        if (sessionProcessor != other.sessionProcessor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionConfigAdapter.hashCode()
        result = 31 * result + graphStateToCameraStateAdapter.hashCode()
        result = 31 * result + (sessionProcessor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UseCaseCameraConfig(cameraGraphFactory=$cameraGraphFactory, graphStateToCameraStateAdapter=$graphStateToCameraStateAdapter, sessionConfigAdapter=$sessionConfigAdapter, sessionProcessor=$sessionProcessor, lazyCreationResult=$lazyCreationResult)"
    }
}
