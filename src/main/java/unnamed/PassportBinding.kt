/*
 * Groups the passport screen's views into bindings. PassportBinding holds the root, the save
 * button, the toolbar, the items container and the field binding, while PassportFieldsBinding and
 * FullNameBinding hold the input layouts. Only PassportFieldsBinding.bind looks views up: it finds
 * each TextInputLayout by id inside the given view and puts the three name fields into one
 * FullNameBinding.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout

/**
 * The views of the passport screen (ApiRegistry).
 */
class PassportBinding(
    private val rootView: LinearLayout,
    val saveButton: AppCompatButton,
    val toolbar: ToolbarBinding,
    val itemsContainer: LinearLayout,
    val fields: PassportFieldsBinding,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/**
 * The passport's input fields: the full name, the birth date and the series and number.
 */
class PassportFieldsBinding(
    private val rootView: View,
    val fullName: FullNameBinding,
    val dateLayout: TextInputLayout,
    val numberLayout: TextInputLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /** Throws NullPointerException naming the first field the view lacks. */
        fun bind(view: View): PassportFieldsBinding {
            // A missing id throws NullPointerException carrying the resource name. A view found
            // under the id that is not a TextInputLayout fails the cast with ClassCastException.
            fun field(id: Int): TextInputLayout = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The name fields are looked up before the birth date and number. So when several
            // views are missing, the error names the surname first.
            val fullName = FullNameBinding(
                field(ru.syredex.android.R.id.tilSurname),
                field(ru.syredex.android.R.id.tilName),
                field(ru.syredex.android.R.id.tilPatronymic),
            )
            return PassportFieldsBinding(
                view,
                fullName,
                field(ru.syredex.android.R.id.tilBirthDate),
                field(ru.syredex.android.R.id.tilPassportNumber),
            )
        }
    }
}

/** Surname, name and patronymic fields. */
class FullNameBinding(
    val surnameLayout: TextInputLayout,
    val nameLayout: TextInputLayout,
    val patronymicLayout: TextInputLayout,
)
