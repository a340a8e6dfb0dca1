/*
 * Describes an image to display as either a drawable resource or a network URL. It is parcelable
 * so it can be carried in bundles. The binder applies it to an ImageView: a null source or an
 * empty URL hides the view, and any other source makes the view visible before the picture is set.
 */
package unnamed

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil3.load
import coil3.size.Scale
import kotlinx.parcelize.Parcelize
import ru.syredex.android.common.ui.image.MultiSourceImageView

sealed interface ImageSource : Parcelable {

    object ImageSourceBinder {

        @JvmStatic
        fun bind(
            imageSource: ImageSource?,
            imageView: ImageView
        ) {
            when (imageSource) {
                is LocalResImageSource -> {
                    imageView.visibility = View.VISIBLE

                    // MultiSourceImageView has its own resource setter; every other ImageView uses
                    // the standard one.
                    if (imageView is MultiSourceImageView) {
                        imageView.setImageResourceWithOptimizeScale(imageSource.idRes)
                    } else {
                        imageView.setImageResource(imageSource.idRes)
                    }
                }
                is NetworkImageSource -> {
                    val url = imageSource.iconUrl
                    // An empty URL counts as no image, and GONE removes the view from the layout
                    // instead of leaving a blank gap.
                    if (url.isEmpty()) {
                        imageView.visibility = View.GONE
                        return
                    }

                    // Visibility is set again on each bind because a view bound earlier to a null
                    // source or an empty URL may still be GONE.
                    imageView.visibility = View.VISIBLE

                    // The app's Coil loader builds the request for this view, scaled to fill it
                    imageView.load(url) {
                        scale(Scale.FILL)
                    }
                }
                null -> {
                    imageView.visibility = View.GONE
                }
            }
        }
    }

    @Parcelize
    data class LocalResImageSource(@DrawableRes val idRes: Int) : ImageSource 

    @Parcelize
    data class NetworkImageSource(
        val iconUrl: String
    ) : ImageSource 
}
