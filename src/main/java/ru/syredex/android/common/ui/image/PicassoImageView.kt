/*
 * Image view that loads a drawable through Picasso, using a resource id read from XML attributes
 * at construction or one passed in later. Both paths store the id in resourceId and load it into
 * this view through the shared Picasso instance.
 */
package ru.syredex.android.common.ui.image

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import resources.Styleable

class PicassoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @DrawableRes
    private var resourceId = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                Styleable.PicassoImageView, 0, 0
            )
            // The first attribute of the PicassoImageView styleable holds the image resource
            resourceId = typedArray.getResourceId(0, 0)
            typedArray.recycle()
        }
        // Zero is the getResourceId fallback, meaning no attribute was set, so nothing is loaded.
        if (resourceId != 0) loadImageResource(resourceId)
    }

    private fun loadImageResource(@DrawableRes resource: Int) {
        Picasso.get().load(resource).into(this)
    }

    fun setImageResourceForPicasso(@DrawableRes resourceId: Int) {
        this.resourceId = resourceId
        loadImageResource(resourceId)
    }

}
