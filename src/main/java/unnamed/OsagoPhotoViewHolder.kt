/*
 * Supplies the list cells and the single-photo page for policy photos. OsagoPhotoViewHolder and
 * AddOsagoPhotoViewHolder both build their cells through photoHolder, a square ImageView that
 * crops to fill. They differ only in bind: one loads the photo with Coil from its file or, when
 * that is null, its preview address; the other shows the platform's add icon. Both pass the bound
 * item and an empty Bundle to onClick. OsagoPhotoFragment is built through newInstance, and
 * onCreateView reads back the arguments it stores under the same keys.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import java.io.File

/** The add-photo slot that follows a policy's photos. */
object PendingPhoto

private fun photoHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
    // The side is 96 dp converted to pixels and truncated by toInt. At density 2.0 the cell is 192
    // by 192 pixels.
    val size = (96 * parent.resources.displayMetrics.density).toInt()
    layoutParams = RecyclerView.LayoutParams(size, size)
    scaleType = ImageView.ScaleType.CENTER_CROP
}) {}

/** A policy photo: the saved file, else the policy's preview. */
object OsagoPhotoViewHolder : ItemDelegate {
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder = photoHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: Any, onClick: (Any, Bundle) -> Unit) {
        val photo = item as PhotoVO
        (holder.itemView as ImageView).load(photo.file ?: photo.previewUrl)
        holder.itemView.setOnClickListener { onClick(item, Bundle.EMPTY) }
    }
}

object AddOsagoPhotoViewHolder : ItemDelegate {
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder = photoHolder(parent)

    override fun bind(holder: RecyclerView.ViewHolder, item: Any, onClick: (Any, Bundle) -> Unit) {
        (holder.itemView as ImageView).setImageResource(android.R.drawable.ic_input_add)
        holder.itemView.setOnClickListener { onClick(item, Bundle.EMPTY) }
    }
}

/** One policy photo, full width: the file when saved on the device, else the preview's address. */
class OsagoPhotoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            adjustViewBounds = true
            val args = requireArguments()
            // A non-null "file" string is turned into a File and takes priority. The preview
            // address is loaded only when that key holds no string.
            load(args.getString("file")?.let(::File) ?: args.getString("preview_url"))
        }

    companion object {
        fun newInstance(file: String?, previewUrl: String?, downloadUrl: String?) = OsagoPhotoFragment().apply {
            arguments = bundleOf("file" to file, "preview_url" to previewUrl, "download_url" to downloadUrl)
        }
    }
}
