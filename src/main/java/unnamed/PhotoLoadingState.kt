package unnamed

/**
 * Where the fine details screen stands with the fine's photos: not loading (the photos are expected
 * later), loading, loaded, or failed.
 */
enum class PhotoLoadingState {
    NO_LOADING,
    LOADING,
    COMPLETE,
    ERROR
}
