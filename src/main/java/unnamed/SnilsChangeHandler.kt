/*
 * Applies an edit of the Snils form. If no message resource id is set, it compares the entered
 * number and names with the presenter's current Snils. An unchanged form only clears the presenter
 * state. Otherwise a new Snils keeps the old ids and display name, is stored as pending, and is
 * passed to SnilsEditCoroutine launched in the presenter's scope. The changed fields are then
 * reported to analytics.
 */
package unnamed

import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.profile.snils.ProfileSnilsPresenter

class SnilsChangeHandler(
    private val messageResId: Int?,
    private val presenter: ProfileSnilsPresenter,
    private val snilsInput: String,
    private val fieldValues: Map<Int, String>
) : () -> Unit {
    override fun invoke() {
        // Any message resource id stops the handler before anything is compared, saved or tracked.
        if (messageResId != null) {
            return
        }
        // Hyphens and whitespace are stripped before comparing, so "123-456 789" becomes
        // "123456789".
        val number = AppUtils.removeWhitespace(snilsInput.replace("-", ""))
        // Field values are keyed by the view ids of the inputs
        val surname = fieldValues[2131363069]
        val name = fieldValues[2131363061]
        val patronymic = fieldValues[2131363064]

        val snils = presenter.snils
        if (number == snils.number &&
            surname == snils.surname &&
            name == snils.name &&
            patronymic == snils.patronymic
        ) {
            presenter.clearState()
            return
        }

        val newSnils = Snils(
            snils.id,
            snils.profileDocumentId,
            number,
            surname,
            name,
            patronymic,
            snils.displayName
        )
        presenter.pendingSnils = newSnils
        PresenterScope.get(presenter).launch {
            SnilsEditCoroutine(presenter, newSnils)()
        }
        val changedFields = mutableMapOf<Int, String>()
        if (number != snils.number) {
            changedFields[R.string.key_snils_number] = number
        }
        if (surname != snils.surname) {
            changedFields[R.string.key_snils_surname] = surname.orEmpty()
        }
        if (name != snils.name) {
            changedFields[R.string.key_snils_name] = name.orEmpty()
        }
        // Only the patronymic treats null and empty as equal, so leaving an absent patronymic
        // blank is not reported as a change.
        if ((patronymic ?: "") != (snils.patronymic ?: "")) {
            changedFields[R.string.key_snils_patronymic] = patronymic.orEmpty()
        }
        // Keys start as string resource ids and are turned into their localized strings for the
        // event.
        val changes = changedFields.mapKeys { (id, _) -> presenter.dialogHandler.getString(id) }
        EventTracker.trackTaxesEvent(
            presenter.sessionStore,
            R.string.taxes_category_snils,
            changes = changes
        )
    }
}
