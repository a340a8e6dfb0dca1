package unnamed

import kotlinx.coroutines.withContext

/**
 * The feature ids the backend turned on for this user, kept under "pref_features" as "1, 2, 3".
 */
class FeatureToggles(
    private val dispatchers: DispatcherProvider,
    @JvmField val preferences: Preferences,
) {
    @Volatile
    private var features: Set<Int>? = null

    fun isEnabled(id: Int): Boolean = loadFeatures().contains(id)

    // No feature id stands for these two in the code; they read their own keys, off by default.
    fun isShowPdfInfoDocument(): Boolean = preferences.getBoolean(KEY_SHOW_PDF_INFO_DOCUMENT)

    fun isShowDisputeUrl(): Boolean = preferences.getBoolean(KEY_SHOW_DISPUTE_URL)

    /** Replaces the stored ids and returns the stored string. */
    suspend fun setFeatures(ids: List<Int>): String = withContext(dispatchers.io()) {
        val joined = ids.joinToString(", ")
        preferences.putString(KEY_FEATURES, joined)
        features = ids.toSet()
        joined
    }

    private fun loadFeatures(): Set<Int> = features ?: preferences.getString(KEY_FEATURES).orEmpty()
        .split(",")
        .mapNotNull { it.trim().toIntOrNull() }
        .toSet()
        .also { features = it }

    companion object {
        private const val KEY_FEATURES = "pref_features"
        private const val KEY_SHOW_PDF_INFO_DOCUMENT = "pref_show_pdf_info_document"
        private const val KEY_SHOW_DISPUTE_URL = "pref_show_dispute_url"
    }
}
