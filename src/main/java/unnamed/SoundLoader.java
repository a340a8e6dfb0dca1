/*
 * Resolves an integer for a chunk's minimum version through the loader and caches it per version
 * in a SparseIntArray, using the array itself as the lock.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

public final class SoundLoader {
    public final SparseIntArray soundIds = new SparseIntArray();
    public final SoundPoolFacade loader;

    public SoundLoader(SoundPoolFacade loader) {
        Preconditions7.checkNotNull(loader);
        this.loader = loader;
    }

    public final int loadSound(Context context, ApiDefinition.Client chunk) {
        Preconditions7.checkNotNull(context);
        Preconditions7.checkNotNull(chunk);
        // Chunks that need no availability check get 0 without touching the cache.
        if (!chunk.requiresAvailabilityCheck()) {
            return 0;
        } else {
            int minVersion = chunk.getMinVersion();
            int cached;
            synchronized (this.soundIds) {
                // -1 marks a version not yet cached, since SparseIntArray.get returns the given
                // default for a missing key.
                cached = this.soundIds.get(minVersion, -1);
            }

            if (cached != -1) {
                return cached;
            } else {
                synchronized (this.soundIds) {
                    int index = 0;
                    int result = 0;

                    // A higher minimum version that already resolved to 0 means this one resolves to 0 as well
                    while (true) {
                        // Example: with {30: 0} cached, version 28 finds the higher key 30 holding
                        // 0 and stores 0 without loading, while version 31 finds no higher key and
                        // calls the loader.
                        if (index >= this.soundIds.size()) {
                            result = -1;
                            break;
                        }

                        int key = this.soundIds.keyAt(index);
                        if (key > minVersion && this.soundIds.get(key) == 0) {
                            break;
                        }

                        ++index;
                    }

                    if (result == -1) {
                        result = this.loader.load(context, minVersion);
                    }

                    // The shortcut 0 is cached as well, so later calls for this version return at
                    // the first lookup.
                    this.soundIds.put(minVersion, result);
                    return result;
                }
            }
        }
    }
}
