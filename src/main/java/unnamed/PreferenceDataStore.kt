/*
 * Forwards every call to the wrapped preferences store, but sets each update result's frozen flag
 * before the delegate receives it.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferenceDataStore(private val delegate: ObservableData<Preferences>) :
    ObservableData<Preferences> by delegate {

    override suspend fun update(transform: suspend (t: Preferences) -> Preferences): Preferences {
        return delegate.update {
            // The transform must return MutablePreferences, or the cast throws.
            transform(it).also { preferences ->
                (preferences as MutablePreferences).frozen.delegate.set(true)
            }
        }
    }
}
