/*
 * Carries a request to open a virtual camera, with its shared camera ids, graph listener and
 * foreground-check function.
 */
package unnamed

data class RequestOpen(
    val virtualCamera: VirtualCamera,
    val sharedCameraIds: List<CameraId>,
    val graphListener: GraphListener,
    val isForegroundObserver: ReadActiveFlagFunction,
) : RequestEvent() {

    // isPrewarm is always false for this request, but still takes part in hashCode and toString.
    override fun hashCode(): Int {
        // The hash folds five values in order, each time multiplying by 31 and adding the next
        // hash.
        var result = virtualCamera.hashCode()
        result = result * 31 + sharedCameraIds.hashCode()
        result = result * 31 + graphListener.hashCode()
        // The constant false takes the fourth slot, so the hash still mixes five values even
        // though equals comes from the data class over four properties.
        result = result * 31 + false.hashCode()
        result = result * 31 + isForegroundObserver.hashCode()
        return result
    }

    /**
     * Prints the four properties with a fixed isPrewarm=false placed between the listener and the
     * foreground observer.
     */
    override fun toString(): String =
        "RequestOpen(virtualCamera=" + virtualCamera + ", sharedCameraIds=" + sharedCameraIds +
            ", graphListener=" + graphListener + ", isPrewarm=false, isForegroundObserver=" +
            isForegroundObserver + ")"
}
