package unnamed

/**
 * The photos of fine fineId while they are not shown: expected, loading or failed. A tap loads them
 * again.
 */
data class LoadPhotosVo(
    val fineId: Long,
    val state: LoadingState,
)
