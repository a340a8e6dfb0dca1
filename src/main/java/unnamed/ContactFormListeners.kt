package unnamed

import android.view.View
import ru.syredex.android.R

/** The contact form's email field: each change goes to the presenter. */
internal class EmailTextWatcher(private val fragment: ContactFormFragment) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, before: Int, count: Int) = fragment.presenter.onEmailChanged(text?.toString().orEmpty())
}

/** The contact form's phone field: each change goes to the presenter. */
internal class PhoneTextWatcher(private val fragment: ContactFormFragment) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(text: CharSequence?, start: Int, before: Int, count: Int) = fragment.presenter.onPhoneChanged(text?.toString().orEmpty())
}

/** The contact form's submit button (kind 1): the presenter sends what the fields hold. */
internal class PassportClickListener(private val fragment: ContactFormFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.presenter.onSubmitClick()
}

/** The dialog the contact form shows once the contacts are saved; OK closes the form. */
class ContactFormDialog : androidx.fragment.app.DialogFragment() {
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?) =
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setMessage(R.string.contact_form_sent)
            .setPositiveButton(R.string.ok) { _, _ -> activity?.finish() }
            .create()
}
