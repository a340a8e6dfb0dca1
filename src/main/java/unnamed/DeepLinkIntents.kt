package unnamed

import android.content.Intent

/** Which intents MainActivity leaves to itself instead of the deep link presenter. */
object DeepLinkIntents {

    /**
     * An intent reopened from the recent apps list carries the link it was first started with;
     * handling it again would replay that link.
     */
    fun shouldSkip(intent: Intent?): Boolean =
        intent == null || (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
}
