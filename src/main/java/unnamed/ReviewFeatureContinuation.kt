/*
 * Reports whether feature flag 451 is enabled in the loader's featureFlags.
 */
package unnamed

suspend fun CategoryLoader.hasReviewFeature(): Boolean {
    return featureFlags.isEnabled(451)
}
