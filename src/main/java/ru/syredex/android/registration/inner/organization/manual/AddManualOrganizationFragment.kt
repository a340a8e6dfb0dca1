/*
 * Form screen where the user picks an organization type from a popup menu and types a name plus
 * two further fields, with every edit and click forwarded to a Moxy presenter. The presenter
 * drives the screen back through the view callbacks: it sets the chosen type text, shows or hides
 * the KPP field, enables or dims the save button, and triggers loading, errors, closing or back
 * navigation. Views are looked up in onInitView, so the callbacks rely on it having run first.
 */
package ru.syredex.android.registration.inner.organization.manual

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import unnamed.addTextWatcher
import unnamed.getErrorMessage
import unnamed.setBackgroundColorRes
import unnamed.AppUtils
import unnamed.showToastMessage
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.R

class AddManualOrganizationFragment: BaseFragment(R.layout.fragment_add_organization_manual), AddManualOrganizationView {

    /**
     * The presenter comes lazily from the application component through the Moxy delegate.
     */
    private val presenter by moxyPresenter { App.appComponent.addManualOrganizationPresenter() }

    /**
     * These lateinit views are assigned only in onInitView; touching one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var tilType: TextInputLayout
    private lateinit var tilName: TextInputLayout
    private lateinit var tilInn: TextInputLayout
    private lateinit var tilKpp: TextInputLayout
    private lateinit var btnSave: AppCompatButton

    override fun onInitView(view: View) = with(view) {
        toolbar = findViewById(R.id.app_toolbar)
        tilType = findViewById(R.id.tilType)
        tilName = findViewById(R.id.tilName)
        tilInn = findViewById(R.id.tilInn)
        tilKpp = findViewById(R.id.tilKpp)
        btnSave = findViewById(R.id.btnSave)

        toolbar.title = getString(R.string.organization_toolbar_name)
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }

        tilType.editText?.setOnClickListener { presenter.onTypeClick() }

        // Each watcher sends the whole current text, or an empty string when there is no EditText,
        // so the presenter never receives null.
        tilName.addTextWatcher { _, _, _, _ -> presenter.onNameChanged(tilName.editText?.text?.toString() ?: "") }
        tilInn.addTextWatcher { _, _, _, _ -> presenter.onInnChanged(tilInn.editText?.text?.toString() ?: "") }
        tilKpp.addTextWatcher { _, _, _, _ -> presenter.onKppChanged(tilKpp.editText?.text?.toString() ?: "") }

        btnSave.setOnClickListener { presenter.onSaveClick() }
    }

    override fun showTypePicker() {
        val ctx = this.context ?: return
        val editText = tilType.editText ?: return

        // The popup is anchored to the type field itself, so the menu opens over it.
        PopupMenu(ctx, editText).also {
            it.inflate(R.menu.menu_orgatization_types)

            it.setOnMenuItemClickListener { menuItem ->
                presenter.onTypeSelected(menuItem.itemId, menuItem.title.toString())
                // Returning true marks the menu click as handled.
                true
            }

            it.show()
        }
    }

    override fun setTypeText(name: String) {
        val editText = tilType.editText ?: return
        editText.setText(name)
    }

    override fun setKppVisible(isVisible: Boolean) {
        tilKpp.visibility = if (isVisible) View.VISIBLE else View.GONE

        // Clearing a hidden KPP field keeps no stale value in an input the user can no longer see
        // or edit.
        if (!isVisible) {
            tilKpp.editText?.text?.clear()
        }
    }

    override fun updateSaveButton(isActive: Boolean) {
        btnSave.apply {
            isEnabled = isActive
            // Colours follow the enabled state so the button never looks active while disabled.
            setBackgroundColorRes(if (isActive) R.color.button_main else R.color.button_secondary)
            AppUtils.setTextColorRes(this, if (isActive) R.color.base_white else R.color.base_gray)
        }
    }

    override fun closeAdding() {
        (activity as AddingActivity?)?.finishAdding()
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun showError(payload: Bundle) {
        // Returns quietly when detached, because both the toast and the message lookup need a
        // context.
        val ctx = this.context ?: return
        ctx.showToastMessage(payload.getErrorMessage(ctx))
    }
}
