/*
 * Shows the transport's document photos stacked vertically in a LinearLayout built in code, with
 * no layout file. newInstance stores the STS and PTS addresses and the error text under private
 * keys, and onCreateView reads them back. It adds one bounds-adjusted ImageView, loaded by Coil,
 * for each address that is present, then adds the error text.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import coil3.load

/**
 * The transport's document photos (STS and PTS) one under the other, with the error text below
 * them when there is one.
 */
class OsagoPhotosFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // A missing photo leaves its place out.
            listOfNotNull(args.getString(ARG_STS_URL), args.getString(ARG_PTS_URL)).forEach { url ->
                addView(ImageView(context).apply {
                    adjustViewBounds = true
                    load(url)
                })
            }
            // The error is added after the photos, so it sits below them. When there is no error
            // text, nothing is added.
            args.getString(ARG_ERROR)?.let { error -> addView(TextView(context).apply { text = error }) }
        }
    }

    companion object {
        private const val ARG_STS_URL = "sts_doc_url"
        private const val ARG_PTS_URL = "pts_doc_url"
        private const val ARG_ERROR = "error_text"

        fun newInstance(stsDocUrl: String?, ptsDocUrl: String?, errorText: String?) = OsagoPhotosFragment().apply {
            arguments = bundleOf(ARG_STS_URL to stsDocUrl, ARG_PTS_URL to ptsDocUrl, ARG_ERROR to errorText)
        }
    }
}
