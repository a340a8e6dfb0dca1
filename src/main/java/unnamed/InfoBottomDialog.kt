/*
 * Shows a bottom sheet whose layout holds one text view. onViewCreated fills that view from the
 * string resource id that newInstance puts in the arguments.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.syredex.android.R

/** A bottom sheet with one text, given as a string resource. */
class InfoBottomDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_info_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was created without newInstance, because no
        // arguments are set then.
        view.findViewById<TextView>(R.id.info_text).setText(requireArguments().getInt(ARG_TEXT))
    }

    companion object {
        private const val ARG_TEXT = "text"

        /**
         * The id goes into the arguments rather than a field, so it survives the fragment being
         * recreated.
         */
        fun newInstance(@StringRes text: Int) = InfoBottomDialog().apply {
            arguments = bundleOf(ARG_TEXT to text)
        }
    }
}
