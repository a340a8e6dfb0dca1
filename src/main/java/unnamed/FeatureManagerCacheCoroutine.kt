/*
 * Suspending wrapper that returns manager.getSafe for the given id.
 */
package unnamed

class FeatureManagerCacheCoroutine(
    private val manager: FeatureManager
) {

    suspend operator fun invoke(id: Int) = manager.getSafe(id)
}
