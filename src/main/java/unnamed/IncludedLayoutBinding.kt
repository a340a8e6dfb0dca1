package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import ru.syredex.android.R

/**
 * The included name block of a document form: surname, name and patronymic.
 */
class IncludedLayoutBinding(
    private val rootView: View,
    val surnameLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val patronymicLayout: TextInputLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Throws when one of the three fields is missing. */
        @JvmStatic
        fun bind(view: View) = IncludedLayoutBinding(
            view,
            view.requireViewById(R.id.tilSurname),
            view.requireViewById(R.id.tilName),
            view.requireViewById(R.id.tilPatronymic),
        )
    }
}
