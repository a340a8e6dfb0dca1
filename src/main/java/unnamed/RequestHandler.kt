package unnamed

/** A screen's config from the remote config (GrowthBookScreenConfigExtractor); null when none. */
interface RequestHandler<T> {
    suspend fun getScreenConfig(): T?
}
