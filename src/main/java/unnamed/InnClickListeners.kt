package unnamed

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.profile.AboutDialog
import ru.syredex.android.profile.inn.ProfileInnFragment

/** The INN screen's save button: the form goes to the presenter, which checks and saves it. */
class InnButtonClickListener(private val fragment: ProfileInnFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.presenter.saveInn(fragment.getFormData())
}

/** The confirm action of the INN screen's retry dialog: saves the form as it is now. */
class InnDialogListener(private val fragment: ProfileInnFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.saveInn(fragment.getFormData())
}

/** The INN screen's info icon: the about-INN dialog (as the add-DL screen shows its own). */
class InnIconClickListener(private val fragment: ProfileInnFragment) : View.OnClickListener {
    override fun onClick(view: View) =
        AboutDialog.newInstance(AboutDialog.AboutType.INN).show(fragment.childFragmentManager, null)
}

/** The INN screen's toolbar menu: its items open the about-INN dialog too. */
class InnMenuItemClickListener(private val fragment: ProfileInnFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        AboutDialog.newInstance(AboutDialog.AboutType.INN).show(fragment.childFragmentManager, null)
        return true
    }
}
