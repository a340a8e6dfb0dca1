package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import coil3.load
import coil3.request.allowHardware
import coil3.toBitmap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages of the photo pager: one [Page] per photo in [items], in that order (the pager's position
 * indexes the photos).
 */
class PhotoPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val REQUEST_KEY = "pager_request_key"
    }

    val items = ArrayList<ReceiptLink>()

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment = Page().apply { arguments = bundleOf("url" to items[position].url) }

    /**
     * Shows the photo at its "url" argument and saves a JPEG copy to the cache once loaded. It
     * tells the hosting screen through the fragment result "pager_request_key": a tap (empty
     * result) or the saved copy ("url" and "file").
     */
    class Page : Fragment() {

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ImageView(inflater.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val url = requireNotNull(arguments?.getString("url")) { "Url is null" }
            val imageView = view as ImageView
            imageView.setOnClickListener { parentFragmentManager.setFragmentResult(REQUEST_KEY, Bundle()) }
            imageView.load(url) {
                // A software bitmap, so the copy below can be compressed.
                allowHardware(false)
                listener(onSuccess = { _, result ->
                    val bitmap = result.image.toBitmap()
                    viewLifecycleOwner.lifecycleScope.launch { saveImage(bitmap, url) }
                })
            }
        }

        private suspend fun saveImage(bitmap: Bitmap, url: String) {
            val context = context ?: return
            val directory = File(context.externalCacheDir ?: context.cacheDir, "Images")
            val file = withContext(Dispatchers.IO) {
                // mkdirs is false when the directory already exists; without a usable one nothing is saved.
                if (!directory.mkdirs() && !directory.exists()) return@withContext null
                val name = Uri.parse(url).lastPathSegment ?: return@withContext null
                val file = File(directory, name)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                file
            } ?: return
            if (isAdded) parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf("url" to url, "file" to file.path))
        }
    }
}
