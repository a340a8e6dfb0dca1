/*
 * A lifecycle holder that also exposes an AndroidX SavedStateRegistry.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends HasLifecycle {
	SavedStateRegistry getSavedStateRegistry();
}
