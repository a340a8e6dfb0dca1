/*
 * Builds a help screen by inflating its layout by hand and binding a toolbar, a passport button
 * and a description text, then wires those views once the view exists. createBinding has to
 * succeed before onViewCreated can read binding. The back arrow and onBackPressed both leave
 * through the presenter's navigationHub. The passport button posts an empty fragment result to the
 * parent fragment manager under a fixed key, so whichever listener the parent registered for that
 * key acts on it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import moxy.ktx.moxyPresenter

import ru.syredex.android.taxes.add.inn.help.AddInnHelpPresenter

internal class AddInnHelpFragment : BaseMvpFragment2(), AddInnHelpView {
    private val presenter: AddInnHelpPresenter by moxyPresenter(factory = AddInnHelpPresenterFactory())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddInnHelpBinding {
        val view = inflater.inflate(R.layout.fragment_add_inn_help, container, false)
        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.toolbar
        val toolbarView = ViewBindingUtils.findChildViewById(view, R.id.toolbar)
        if (toolbarView != null) {
            val toolbar = toolbarView as Toolbar
            val toolbarBinding = LayoutToolbarBinding(toolbar, toolbar)
            // missingId moves ahead before each lookup, so the exception below names the first
            // child that was not found.
            missingId = R.id.passportButton
            val passportButton = ViewBindingUtils.findChildViewById(view, R.id.passportButton) as FrameLayout?
            if (passportButton != null) {
                missingId = R.id.description
                val description = ViewBindingUtils.findChildViewById(view, R.id.description) as TextView?
                if (description != null) {
                    return FragmentAddInnHelpBinding(view as LinearLayout, toolbarBinding, passportButton, description)
                }
            }
        }
        // Reached when any of the three lookups returns null. For example, if the toolbar is found
        // but passportButton is not, missingId holds R.id.passportButton and the message names
        // that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarBinding.toolbar.apply {
                setTitle(R.string.add_inn_key_helper_title)
                setNavigationOnClickListener { onBackPressed() }
                setNavigationIcon(R.drawable.ic_back)
            }
            // Newlines in the string resource become spaces, so the text shows as one flowing
            // paragraph.
            description.text = getString(R.string.add_inn_key_helper_message).replace("\n", " ")
            passportButton.setOnClickListener { onOpenPassportClick() }
        }
    }

    // AddInnHelpView

    override fun onOpenPassportClick() {
        parentFragmentManager.setFragmentResult("request_inn_key_help_open_passport", bundleOf())
    }

    override fun onBackPressed(): Boolean {
        presenter.navigationHub.goBack()
        // Returning true reports the back press as handled.
        return true
    }
}
