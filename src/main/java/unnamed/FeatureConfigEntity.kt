/*
 * Pairs a feature name with its optional data string, which may be null.
 */
package unnamed

data class FeatureConfigEntity(
    val featureName: String,
    val data: String?,
)
