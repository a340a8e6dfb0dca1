/*
 * Paints with a shader that is cached per packed size. applyTiming reuses the holder while the
 * size is unchanged and asks the subclass for a new shader when it differs. An empty size drops
 * the cache. Color, shader and alpha are then written to the paint only where they differ.
 */
package unnamed

import android.graphics.Shader

abstract class ShaderPainter : BaseSession() {
    private var shader: ShaderHolder? = null

    // Packed value of an unspecified size.
    private var shaderSize: Long = 9205357640488583168L

    /**
     * Creates the shader for the given [size]. Called from [applyTiming] when no shader exists yet
     * or the size has changed.
     */
    abstract fun createShader(size: Long): Shader

    final override fun applyTiming(size: Long, paint: Paint2, alpha: Float) {
        val currentShader = shader.let {
            // A missing holder forces a rebuild even if shaderSize already equals size.
            if (it == null || !PackedSize2.packedEquals(shaderSize, size)) {
                if (PackedSize2.isEmpty(size)) {
                    shader = null
                    shaderSize = 9205357640488583168L
                    null
                } else {
                    // Reuses the existing holder object, so only its shader is replaced.
                    val shaderHolder = it ?: ShaderHolder().also { shader = it }
                    shaderHolder.shader = createShader(size)
                    shader = shaderHolder
                    shaderSize = size
                    shaderHolder
                }
            } else {
                it
            }
        }

        if (!ColorUtils2.isEqual(paint.color, ColorUtils2.unspecified)) {
            paint.color = ColorUtils2.unspecified
        }

        // Null when the size was empty, which clears the paint's shader.
        if (paint.shader != currentShader?.shader) {
            paint.shader = currentShader?.shader
        }

        if (paint.alpha != alpha) {
            paint.alpha = alpha
        }
    }
}
