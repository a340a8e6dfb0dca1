/*
 * Implements PlaybackListener as a mutable state holder. Each value callback stores its argument
 * only when it differs from the stored value, and then ORs its own bit into changedFlags: onScale
 * 1, onRate 2, onLevel 4, onSeek 64, onDuration 128, onOffset 2048, setPosition 4096, onTrack
 * 8192, onMute 16384 and onBuffer 524288. The lifecycle callbacks, setVolume and setSpeed do
 * nothing. Density and font scale come from densityProvider, which must be set before either
 * getter is called.
 */
package unnamed

import androidx.window.core.Bounds

class MutableLayoutDensityState : PlaybackListener {
    /**
     * Bits are only ever set in this class, never cleared. For example, starting from 0,
     * onRate(1.5f) and then onLevel(2f) give 2 or 4 = 6, and a second onRate(1.5f) leaves the
     * value at 6.
     */
    var changedFlags = 0
    var completionReason = 0f
    var completionCount = 0f
    var levelBottom = 0f
    var fontSizeScale = 0L
    var minConstraints = 0L
    var maxConstraints = 0f
    var position = 0L
    var complete: Render? = null
    var playlist = false
    var seekPosition = 0L
    var densityProvider: Direction? = null
    var direction: SlopedUtils? = null
    var queue = 0
    var bufferTag: Bounds? = null

    override fun onStart() {
        // Do nothing
    }

    override fun setPosition(value: Long) {
        if (position != value) {
            changedFlags = changedFlags or 4096
            position = value
        }
    }

    override fun setVolume(version: Float) {
        // Do nothing
    }

    override fun setSpeed(level: Float) {
        // Do nothing
    }

    override fun onBuffer(level: Int) {
        // An unchanged level returns early, so neither the flag nor the value is touched.
        if (queue == level) {
            return
        }
        changedFlags = changedFlags or 524288
        queue = level
    }

    override fun onRate(priority: Float) {
        if (completionCount == priority) {
            return
        }
        changedFlags = changedFlags or 2
        completionCount = priority
    }

    override fun onPause() {
        // Do nothing
    }

    override fun getDensity(): Float {
        // The !! throws NullPointerException if densityProvider has not been set, and the same
        // holds in getFontScale.
        return densityProvider!!.getDensity()
    }

    override fun onLevel(position: Float) {
        if (levelBottom == position) {
            return
        }
        changedFlags = changedFlags or 4
        levelBottom = position
    }

    override fun getFontScale(): Float {
        return densityProvider!!.getFontScale()
    }

    override fun onPlay() {
        // Do nothing
    }

    override fun onSeek(value: Long) {
        // Long values are compared through PackedColor.areEqual here and in onDuration, while the
        // other fields use == or !=.
        if (!PackedColor.areEqual(fontSizeScale, value)) {
            changedFlags = changedFlags or 64
            fontSizeScale = value
        }
    }

    override fun onTrack(region: Render) {
        if (complete != region) {
            changedFlags = changedFlags or 8192
            complete = region
        }
    }

    override fun onStop() {
        // Do nothing
    }

    override fun onScale(screen: Float) {
        if (completionReason == screen) {
            return
        }
        changedFlags = changedFlags or 1
        completionReason = screen
    }

    override fun onReady() {
        // Do nothing
    }

    override fun onMute(code: Boolean) {
        if (playlist != code) {
            changedFlags = changedFlags or 16384
            playlist = code
        }
    }

    override fun onFinish() {
        // Do nothing
    }

    override fun onDuration(type: Long) {
        if (!PackedColor.areEqual(minConstraints, type)) {
            changedFlags = changedFlags or 128
            minConstraints = type
        }
    }

    override fun onOffset(action: Float) {
        if (maxConstraints == action) {
            return
        }
        changedFlags = changedFlags or 2048
        maxConstraints = action
    }

    override fun onEnd() {
        // Do nothing
    }
}
