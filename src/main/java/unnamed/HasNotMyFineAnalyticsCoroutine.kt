package unnamed

private class HasNotMyFineAnalyticsCoroutine(private val analyticsHelper: FineListAnalyticsImpl) {
    suspend operator fun invoke() {
        // 13003 is the feature id, 2131952074 the string resource of the tracked event
        if (analyticsHelper.router.isEnabled(13003)) {
            analyticsHelper.analytics.track(2131952074)
        }
    }
}
