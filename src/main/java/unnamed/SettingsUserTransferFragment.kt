/*
 * Screen with one switch: it reads SettingsArgs2 from its arguments through a caching delegate,
 * and hands them to a presenter built by moxyPresenter. It builds its view binding by looking up
 * each child view by id, then wires the toolbar and switch in setupViews. Switch changes go to
 * presenter.setTransferEnabled, and the presenter pushes state back through showTransferState,
 * which sets text, colors, switch and hint together. The arguments must hold the args before the
 * presenter is first created, because its factory reads them.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import ru.syredex.android.common.app.App
import moxy.ktx.moxyPresenter
import ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter
import kotlin.reflect.KProperty

class SettingsUserTransferFragment : BaseMvpFragment2<UserTransferBinding>(), UserTransferView, ArgsHolder<SettingsArgs2> {

    companion object

    /**
     * Reads SettingsArgs2 from the argument Bundle under "args_key" on first access and caches it,
     * so later reads skip the Bundle entirely.
     */
    private class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, SettingsArgs2>(fragment) {
        private var cachedArgs: SettingsArgs2? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): SettingsArgs2 {
            cachedArgs?.let { return it }

            val arguments = owner.arguments
            val args = if (arguments != null) {
                try {
                    // Setting the class loader first lets the Bundle resolve SettingsArgs2 while
                    // unparceling; a BadParcelableException is treated the same as a missing
                    // value.
                    arguments.classLoader = SettingsArgs2::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", SettingsArgs2::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }

            if (args != null) {
                cachedArgs = args
                return args
            }
            // Reached when there are no arguments, no entry under the key, or a bad parcel; the
            // result is an IllegalStateException.
            error("Required value was null.")
        }
    }

    private val argsDelegate = ArgsDelegate(this)

    override var args: SettingsArgs2 by argsDelegate

    /**
     * The factory runs when moxy first needs the presenter and copies args into it, so it throws
     * if the arguments were never set.
     */
    private val presenterDelegate = moxyPresenter {
        App.appComponent.settingsUserTransferPresenter().also { it.args = args }
    }

    private val presenter: SettingsUserTransferPresenter by presenterDelegate

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): UserTransferBinding {
        // attachToRoot is false, so the parent only supplies layout params and the caller attaches
        // the view.
        val view = inflater.inflate(2131558603, parent, false)

        // Look up every required child view; the last failed id is reported
        var id = 2131362613
        // id is set just before each lookup, so a missing switch leaves id at 2131362992 when the
        // throw below runs.
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362613) != null) {
            id = 2131362992
            val switchTransfer = ViewBindings.findChildViewById<SwitchCompat>(view, 2131362992)
            if (switchTransfer != null) {
                id = 2131363081
                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131363081)
                if (toolbarView != null) {
                    // The view is cast directly, and the same Toolbar is passed as both the root
                    // and the toolbar of ToolbarBinding.
                    val toolbar = toolbarView as Toolbar
                    val toolbarBinding = ToolbarBinding(toolbar, toolbar)
                    id = 2131363146
                    val textStatus = ViewBindings.findChildViewById<TextView>(view, 2131363146)
                    if (textStatus != null) {
                        id = 2131363335
                        val textLabel = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                        if (textLabel != null) {
                            id = 2131363357
                            val textHint = ViewBindings.findChildViewById<TextView>(view, 2131363357)
                            if (textHint != null) {
                                return UserTransferBinding(view as ConstraintLayout, switchTransfer, toolbarBinding, textStatus, textLabel, textHint)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setupViews(view: View) {
        binding.toolbarBinding.toolbar.apply {
            title = getString(R.string.settings_user_transfer)
            // Does nothing when the fragment is not attached to an activity.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        // The listener also fires when showTransferState changes isChecked in code, so that
        // forwards to setTransferEnabled as well.
        binding.switchTransfer.setOnCheckedChangeListener { _, isChecked -> presenter.setTransferEnabled(isChecked) }
    }

    fun restoreArgs(parcelable: Parcelable) {
        // A Parcelable of any other type throws ClassCastException here.
        val args = parcelable as SettingsArgs2
        ArgsUtils.putArgs(this, args)
    }

    /**
     * Reads through the delegate, so it throws if no args are stored.
     */
    fun saveArgs() = args

    override fun showTransferState(name: String, enabled: Boolean) {
        val context = requireContext()
        // One color resource is chosen for enabled and another for disabled, and it is applied to
        // both the label and the status text.
        val color = context.getColor(if (enabled) 2131099681 else 2131099693)

        binding.run {
            // Tint views
            textLabel.setTextColor(color)
            textStatus.setTextColor(color)

            // Set the transfer state name
            textStatus.text = name

            // Set switch state
            switchTransfer.isChecked = enabled

            // GONE also removes the hint from layout while transfer is disabled.
            textHint.visibility = if (enabled) View.VISIBLE else View.GONE
        }
    }
}
