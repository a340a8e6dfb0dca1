/*
 * Sends the features as an event keyed by a string resource, then saves them through the mapper.
 */
package unnamed

class UpdateFeaturesCoroutine(private val useCase: SuspendPipeline) {
    suspend operator fun invoke(features: List<Any>) {
        useCase.gateway.sendEvent(
            mapOf(
                useCase.scheduler.getString(R.string.parameter_privacy_policy_url) to features,
            ),
            R.string.event_show_nps,
        )
        // Saving happens only after sendEvent returns without throwing.
        useCase.mapper.saveFeatures(features)
    }
}
