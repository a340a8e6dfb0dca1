/*
 * Groups output collections: a list of all outputs, deferred and surface maps, and an optional
 * postview listener.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

data class OutputConfigurations(
    val all: ArrayList<Any>,
    val deferred: LinkedHashMap<Any, Any?>,
    val postviewOutput: SurfaceListener?,
    val outputSurfaceMap: LinkedHashMap<Any, Any?>
)
