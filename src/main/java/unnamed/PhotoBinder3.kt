/*
 * Two list item binders for policy photos: a finished photo is drawn as an image loaded by Coil,
 * and one still uploading as a horizontal progress bar. Both build their views in code at one
 * square size, ten times spacing_item_small, so a photo and its upload bar fill the same cell.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import coil3.load

/** Draws a policy photo (PhotoVo3) as its image. */
object PhotoBinder3 : ItemBinderDelegate<PhotoVo3> {
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        // Example: a spacing of 8 px gives an 80 × 80 px cell.
        val size = resources.getDimensionPixelSize(R.dimen.spacing_item_small) * 10
        layoutParams = RecyclerView.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun bind(view: View, item: PhotoVo3) {
        (view as ImageView).load(item.image.url)
    }
}

/** Draws a photo being uploaded (ProgressVO) as a bar of its progress in percent. */
object ProgressBinder : ItemBinderDelegate<ProgressVO> {
    override fun createView(parent: ViewGroup): View =
        ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal).apply {
            val size = resources.getDimensionPixelSize(R.dimen.spacing_item_small) * 10
            layoutParams = RecyclerView.LayoutParams(size, size)
            max = 100
        }

    override fun bind(view: View, item: ProgressVO) {
        (view as ProgressBar).progress = item.progress
    }
}
