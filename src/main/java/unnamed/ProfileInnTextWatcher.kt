/*
 * Handles a five-argument input callback for one of two fragments, chosen by switchCase, casting
 * each argument to the type it expects. A wrong type fails the cast, and a null fails any non-null
 * cast. Case 0 passes an empty string to the email screen's showEmailError. Any other case
 * compares the form data with the presenter's saved INN and sets progress visibility from the
 * result.
 */
package unnamed

import android.widget.EditText
import ru.syredex.android.profile.inn.ProfileInnFragment

class ProfileInnTextWatcher(private val target: androidx.fragment.app.f, private val switchCase: Int) : FiveArgFunction {
    override fun onInputChanged(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) = when (switchCase) {
        // Only switchCase 0 goes to CollectEmailFragment; any other value casts target to
        // ProfileInnFragment, and the when's value is the method's result.
        0 -> (target as CollectEmailFragment).let { fragment ->
            val text = first as EditText
            val p1 = second as String
            val p2 = third as String
            val p3 = fourth as String
            val p4 = fifth as String
            CollectEmailFragment.Companion.run {
                requireAllNonNull(text, p1, p2, p3, p4)
                fragment.presenter.viewState.showEmailError("")
            }
        }
        else -> (target as ProfileInnFragment).let { fragment ->
            val text = first as EditText
            val p1 = second as String
            val p2 = third as String
            val p3 = fourth as String
            val p4 = fifth as String
            ProfileInnFragment.Companion.run {
                requireAllNonNull(text, p1, p2, p3, p4)
                val presenter = fragment.presenter
                val formData = fragment.formData
                val inn = presenter.inn
                if (inn == null) return@run
                // the form counts as changed when any field differs from the saved INN
                val equals = formData.number == inn.number
                val nameEquals = formData.name == inn.name
                val surnameEquals = formData.surname == inn.surname
                val patronymicEquals = formData.patronymic == inn.patronymic
                // For example, a matching number but a different surname makes the conjunction
                // false, so setProgressVisible(true).
                presenter.viewState.setProgressVisible(!(equals && nameEquals && surnameEquals && patronymicEquals))
            }
        }
    }
}
