/*
 * Resets a View to identity transforms and full opacity, emits a value and then aborts a flow
 * collection, and reads a feature flag as this object's default value.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

object AnimationResetter : ValueProvider {
    // Emits the value, then aborts the collection for the given owner
    @JvmStatic
    suspend fun emitAndAbort(collector: FlowCollector<Any?>, value: Any?, owner: Any?): Nothing {
        collector.emit(value)
        throw FlowAbortException(owner)
    }

    @JvmStatic
    fun resetView(view: View) {
        with(view) {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
            rotation = 0f
            rotationX = 0f
            rotationY = 0f
            // The pivot is set to the measured centre. An unmeasured view has size 0, so its pivot
            // lands at the top-left corner.
            pivotX = measuredWidth / 2f
            pivotY = measuredHeight / 2f

            animate().apply {
                this.interpolator = null
                startDelay = 0L
            }
        }
    }

    override fun resolveDefault(): Any? {
        val flags = RegisteredFlags.list
        // Throws ClassCastException if the supplier holds anything other than FeatureFlags.
        return (FlagsHolder.instance.supplier.value as FeatureFlags).isEnabled()
    }
}
