/*
 * Caches vector images per theme and resource id, holding each entry weakly so it can be
 * collected.
 */
package unnamed

import android.content.res.Resources
import java.lang.ref.WeakReference

internal class ImageVectorCache {
    @JvmField
    val cache = HashMap<Key, WeakReference<ImageVectorEntry>>()

    data class ImageVectorEntry(
        val imageVector: ImageVector,
        val configFlags: Int
    )

    /**
     * Both the theme and the id must match for a hit.
     */
    data class Key(val theme: Resources.Theme, val id: Int)
}
