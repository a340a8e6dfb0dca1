/*
 * Suspend helper that edits DataStore preferences by running a transform on a mutable copy.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences =
    updateData {
        // The mutated copy becomes the stored data and is returned.
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        it.toMutablePreferences().apply { transform(this) }
    }
