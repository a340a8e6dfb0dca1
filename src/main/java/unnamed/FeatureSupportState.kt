/*
 * Closed set of feature-check outcomes: not specified, supported with a resolved feature group,
 * blocked by an unsupported use case, or missing required use cases for a feature.
 */
package unnamed

import ru.syredex.android.common.entities.Feature

sealed interface FeatureSupportState {
    object Unspecified : FeatureSupportState

    data class Supported(
        val resolvedFeatureGroup: FeatureGroup
    ) : FeatureSupportState

    data class UnsupportedUseCase(
        val unsupportedUseCase: UseCase
    ) : FeatureSupportState

    data class UseCaseMissing(
        val requiredUseCases: String,
        val featureRequiring: Feature
    ) : FeatureSupportState
}
