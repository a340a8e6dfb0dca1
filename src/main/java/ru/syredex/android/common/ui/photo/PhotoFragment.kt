/*
 * Shows one image, given by a URL in the arguments, in a zoomable view and saves a copy to the
 * cache. Picasso loads the bitmap into a Target. On success the image is shown at zoom 1, and
 * saveImage writes it as a JPEG off the main chain and reports the file through the Listener. The
 * host activity acts as Listener only if it implements the interface; otherwise taps and saves go
 * unreported.
 */
package ru.syredex.android.common.ui.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.TouchImageView
import unnamed.AppUtils

class PhotoFragment : Fragment(R.layout.fragment_photo) {

    interface Listener {
        fun onPhotoClick()
        fun onPhotoSaved(url: String, file: File)
    }

    companion object {

        fun newInstance(url: String): PhotoFragment = PhotoFragment().apply {
            val args = bundleOf("url" to url)
            arguments = args
        }
    }

    private val picasso = App.appComponent().picasso()
    /**
     * Kept in a field because Picasso holds targets only weakly; a local variable could be
     * collected before any callback arrives.
     */
    private lateinit var target: Target
    private var listener: Listener? = null
    private var disposable: Disposable? = null

    private val imageDir: String?
        get() {
            val context = context ?: return null
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            val file = File(cacheDir, "Images")
            // mkdirs returns false when the folder already exists, so exists() decides. Null means
            // no folder is available, and saving is skipped.
            if (!file.mkdirs() && !file.exists()) return null
            return file.absolutePath
        }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        listener = activity as? Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
		
        val progressBar = view.findViewById<View>(R.id.pbLoading)
        val imageView = view.findViewById<TouchImageView>(R.id.ivPhoto)
        val url = AppUtils.orThrow(arguments?.getString("url"), IllegalArgumentException("Url is null"))

        target = object : Target {

            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                imageView.setImageBitmap(bitmap)
                imageView.setZoom(1f)
                progressBar.visibility = View.GONE
                saveImage(bitmap, url)
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                progressBar.visibility = View.GONE
                // A failed load only hides the progress bar and logs the error; nothing is saved
                // or reported.
                e?.let(AppUtils::logError)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // ignore
            }
        }
        picasso.cancelRequest(target)
		
		picasso.load(url)
			.o(1920, 1080)
			.m()
			.b()
			.into(target)
		
        imageView.setOnClickListener {
            listener?.onPhotoClick()
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun saveImage(bitmap: Bitmap, url: String) {
        val directory = imageDir ?: return
        disposable = AppUtils.applySchedulers(
            Single.fromCallable { bitmap }
                .map { savedBitmap ->
                    val uri = Uri.parse(url)
                    val fileName = uri.pathSegments.last()
                    val file = File(directory, fileName)
                    FileOutputStream(file).use { output ->
                        savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
                        output.flush()
                    }
                    file
                }
        ).subscribe({ file ->
            listener?.onPhotoSaved(url, file)
        }, { error ->
            AppUtils.logError(error)
        })
    }
}
