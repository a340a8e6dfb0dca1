package unnamed

import kotlinx.coroutines.withContext

/**
 * Remembers that the user has sent the tax feedback form, so the feedback banners are no longer
 * offered.
 */
class TaxFeedbackManager(
    val dispatchers: DispatcherProvider,
    val preferences: Preferences,
) {
    suspend fun isFeedbackRegistered(): Boolean = withContext(dispatchers.io()) {
        preferences.getBoolean(PREF_TAX_FEEDBACK_SENT, false)
    }

    suspend fun registerFeedback() = withContext(dispatchers.io()) {
        preferences.putBoolean(PREF_TAX_FEEDBACK_SENT, true)
    }

    private companion object {
        const val PREF_TAX_FEEDBACK_SENT = "pref_tax_feedback_sent"
    }
}
