/*
 * Shows loaded images in an ImageView and runs an animated drawable only while the lifecycle owner
 * is started. All three image callbacks funnel into setImage, which converts the image to a
 * drawable, stops the old animation, swaps the drawable and lets updateAnimation restart it.
 * Equality and hash rest solely on the wrapped view, so two targets for one view are equal.
 */
package unnamed

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** A [d4c] that displays a [di5] in an [ImageView]. */
class ImageViewTarget(
    val imageView: ImageView,
) : d4c, oo2, jfb {

    override val view get() = imageView
    /**
     * Set by onStart and onStop and read by updateAnimation to decide whether the current drawable
     * runs.
     */
    private var started = false

    override fun d(): Drawable? {
        return imageView.drawable
    }
    override fun hashCode() = imageView.hashCode()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false

        if (imageView != other.imageView) return false
        return true
    }
    override fun toString() = "ImageViewTarget(view=${imageView})"
    override fun a(di: di5) = setImage(di)
    override fun b(di: di5) = setImage(di)
    override fun c(di: di5) = setImage(di)

    override fun onStart(owner: bc6) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: bc6) {
        started = false
        updateAnimation()
    }
    private fun updateAnimation() {
        (imageView.drawable as? Animatable)?.run {
            if (started) start() else stop()
        }
    }

    private fun setImage(di: di5?) {
        val imageView = imageView
        val drawable = di?.let { kl5.a(it, imageView.resources) }

        // Stop animating the current drawable (if there is one).
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)

        // Start animating the new drawable (if there is one).
        updateAnimation()
    }
}
