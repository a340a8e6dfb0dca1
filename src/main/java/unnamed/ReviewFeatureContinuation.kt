package unnamed

suspend fun BaseReviewHelper.hasReviewFeature(): Boolean {
    // The result depends only on this feature flag check.
    return featureFlags.isEnabled(451)
}
