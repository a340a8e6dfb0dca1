/*
 * A Moxy presenter drives this screen for entering an organization by hand, calling back through
 * the view interface. createBinding inflates the layout and checks that each looked-up view exists
 * before it wraps the ones it uses in a binding. setupViews then connects the toolbar, the INN
 * field, three text watchers and the add button to listener objects that receive this fragment.
 * The presenter calls back to toggle the add button, show or hide the address field, fill in the
 * INN, open a popup menu on the INN field, and show or dismiss a loading dialog tagged
 * "LoadingDialog".
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter
import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationView

class AddManualOrganizationFragment : BaseMvpFragment(), AddManualOrganizationView {

    /**
     * The presenter is built through the factory and kept by Moxy's delegate, and onBackPressed
     * reaches the router through it.
     */
    val presenter by moxyPresenter<AddManualOrganizationPresenter>(factory = AddManualOrganizationPresenterFactory())

    /**
     * This casts the base class's binding. The !! throws when that binding is null, and the cast
     * fails if it holds some other binding type.
     */
    private val ii: AddManualOrganizationBinding
        get() = binding!! as AddManualOrganizationBinding

    /**
     * The error message derived from the arguments is shown as a toast, and nothing happens when
     * the fragment has no context.
     */
    override fun applyContextArgs(arguments: Bundle) {
        context?.let { it.showToastMessage(it.getErrorMessage(arguments)) }
    }

    /**
     * The dialog is found by tag, so a call with no dialog showing does nothing. Dismissing with
     * state loss allowed avoids an exception when this runs after state has been saved.
     */
    override fun hideLoadingDialog() {
        (childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialogFragment?)
                ?.dismissAllowingStateLoss()
    }

    /**
     * Besides the enabled flag, this swaps the background tint and text colour between two
     * resource pairs, so the button's look follows its state.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        ii.addButton.isEnabled = enabled
        ii.addButton.setBackgroundTintRes(
                if (enabled) 2131099712 else 2131099716)
        ii.addButton.setTextColorRes(
                if (enabled) 2131099695 else 2131099687)
    }

    override fun setFieldVisible(visible: Boolean) {
        ii.addressLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding the field also clears its text, so a stale address does not stay behind in the
        // hidden field.
        if (!visible) ii.addressLayout.editText?.text?.clear()
    }

    override fun showInn(inn: String) {
        ii.innLayout.editText?.setText(inn)
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    /**
     * The menu is anchored to the INN edit text. The method returns silently when the fragment has
     * no context or the layout has no edit text. Item clicks come back to this fragment through
     * PopupMenuClickListener.
     */
    override fun showPopupMenu() {
        val context = context ?: return
        val editText = ii.innLayout.editText ?: return
        PopupMenu(context, editText).apply {
            inflate(2131689474)
            setOnMenuItemClickListener(PopupMenuClickListener(this@AddManualOrganizationFragment))
        }.let {
            it.show()
        }
    }

    /**
     * Every line goes through ii, so this must run after the binding exists. Each text-watcher
     * binder also receives the binding itself, which is this inside with.
     */
    override fun setupViews() = with(ii) {
        toolbar.setTitle(getString(2131953083))
        toolbar.setNavigationOnClickListener(NavigationClickListener(this@AddManualOrganizationFragment))
        innLayout.editText?.setOnClickListener(ViewClickListener(this@AddManualOrganizationFragment))
        nameLayout.addTextWatcher(EditTextBinder(this@AddManualOrganizationFragment, this))
        ogrnLayout.addTextWatcher(OgrnTextWatcherBinder(this@AddManualOrganizationFragment, this))
        addressLayout.addTextWatcher(AddressTextWatcherBinder(this@AddManualOrganizationFragment, this))
        addButton.setOnClickListener(AddOrganizationClickListener(this@AddManualOrganizationFragment))
    }

    /**
     * Returning true marks back as handled, and the presenter's router does the actual navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.router.back()
        return true
    }

    /**
     * Views are checked in a fixed order, and the checks stop at the first missing one. Only seven
     * of the found views go into the binding; the others are checked for presence only.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding? {
        val rootView = inflater.inflate(2131558508, container, false)
        // viewId always holds the ID currently being looked up, so when a lookup fails, the
        // message below names exactly that view.
        var viewId = 2131362034
        val addButton = LayoutBindings.findView(rootView, viewId) as AppCompatButton?
        if (addButton != null) {
            viewId = 2131362219
            if (LayoutBindings.findView(rootView, viewId) as AppCompatEditText? != null) {
                viewId = 2131362221
                if (LayoutBindings.findView(rootView, viewId) as AppCompatEditText? != null) {
                    viewId = 2131362224
                    if (LayoutBindings.findView(rootView, viewId) as AppCompatEditText? != null) {
                        viewId = 2131362987
                        if (LayoutBindings.findView(rootView, viewId) as ScrollView? != null) {
                            viewId = 2131363056
                            val ogrnLayout = LayoutBindings.findView(rootView, viewId) as TextInputLayout?
                            if (ogrnLayout != null) {
                                viewId = 2131363058
                                val addressLayout = LayoutBindings.findView(rootView, viewId) as TextInputLayout?
                                if (addressLayout != null) {
                                    viewId = 2131363061
                                    val nameLayout = LayoutBindings.findView(rootView, viewId) as TextInputLayout?
                                    if (nameLayout != null) {
                                        viewId = 2131363071
                                        val innLayout = LayoutBindings.findView(rootView, viewId) as TextInputLayout?
                                        if (innLayout != null) {
                                            viewId = 2131363081
                                            val toolbar = LayoutBindings.findView(rootView, viewId) as Toolbar?
                                            if (toolbar != null) {
                                                viewId = 2131363157
                                                if (LayoutBindings.findView(rootView, viewId) as TextView? != null) {
                                                    viewId = 2131363161
                                                    if (LayoutBindings.findView(rootView, viewId) as TextView? != null) {
                                                        return AddManualOrganizationBinding(
                                                                rootView as ConstraintLayout, addButton, ogrnLayout,
                                                                addressLayout, nameLayout, innLayout, toolbar)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and the resource name of the last
        // ID tried goes into the message.
        RuntimeChecks.fail("Missing required view with ID: " + rootView.resources.getResourceName(viewId))
        return null
    }
}
