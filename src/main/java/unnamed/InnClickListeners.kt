package unnamed

import android.view.View
import ru.syredex.android.profile.inn.ProfileInnFragment

/** The INN screen's save button: the form goes to the presenter, which checks and saves it. */
class InnButtonClickListener(private val fragment: ProfileInnFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.presenter.saveInn(fragment.getFormData())
}

/** The confirm action of the INN screen's retry dialog: saves the form as it is now. */
class InnDialogListener(private val fragment: ProfileInnFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.saveInn(fragment.getFormData())
}
