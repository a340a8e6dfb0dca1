package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * A page that shows one picture: the drawable whose id the arguments hold under
 * "extra_image_res_id".
 */
class ImagePreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // A missing id leaves the page empty.
            val imageResId = arguments?.getInt("extra_image_res_id") ?: 0
            if (imageResId != 0) setImageResource(imageResId)
        }
}
