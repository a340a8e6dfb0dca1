/*
 * An image view that loads its picture through Coil instead of setting it directly. Either the
 * android:src resource from XML or one passed later to setImageResourceWithOptimizeScale becomes a
 * Coil request that targets this view and is enqueued on the context's image loader.
 */
package ru.syredex.android.common.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.syredex.android.R
import coil.imageLoader
import coil.request.ImageRequest

class MultiSourceImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var imageResId = 0

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MultiSourceImageView, 0, 0)

            imageResId = a.getResourceId(R.styleable.MultiSourceImageView_android_src, 0)

            a.recycle()
        }

        // Zero means there was no src attribute or no attributes at all, and then nothing is
        // requested.
        if (imageResId != 0) {
            loadImage(imageResId)
        }
    }

    // Builds an image request for the resource, targets this view and enqueues it
    private fun loadImage(resId: Int) {
        val imageLoader = context.imageLoader
        val builder = ImageRequest.Builder(context)
        builder.data(resId)
        builder.target(this)
        imageLoader.enqueue(builder.build())
    }

    fun setImageResourceWithOptimizeScale(resId: Int) {
        imageResId = resId
        loadImage(resId)
    }
}
