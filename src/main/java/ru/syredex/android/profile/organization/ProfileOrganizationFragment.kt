/*
 * Shows one organization's details and routes user actions to a Moxy presenter that drives the
 * screen. The presenter is built through the app component and receives this fragment's arguments,
 * which carry the organization id set by create. User input goes to the presenter: toolbar
 * navigation, the menu item, the support link and the dialog's Yes button. The presenter calls
 * back to fill text views, show or hide loading, ask for confirmation, open the support dialog or
 * go back. onInitView must bind the views before showOrganization runs, because they are lateinit.
 */
package ru.syredex.android.profile.organization

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Organization
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.utils.setClickableSpan
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.support.SupportDialogFragment
import unnamed.ProfileOrganizationView
import unnamed.getErrorMessage
import unnamed.showToastMessage

class ProfileOrganizationFragment : BaseFragment(R.layout.fragment_profile_organization), ProfileOrganizationView {

    companion object {

        /**
         * The id is stored under "argument_id", and this bundle is what the presenter receives as
         * its arguments.
         */
        fun create(id: Long) = ProfileOrganizationFragment().also { fragment ->

            fragment.arguments = bundleOf(
                "argument_id" to id
            )
        }
    }

    /**
     * The tag is the presenter's class name plus ".presenter", so the tag is the same for every
     * instance of this screen.
     */
    private val presenterDelegate = MoxyKtxDelegate<ProfileOrganizationPresenter>(
        mvpDelegate,
        ProfileOrganizationPresenter::class.java.name + ".presenter"
    ) {

        // Runs only when Moxy needs a new presenter; with no arguments set, the presenter gets
        // Bundle.EMPTY instead of null.
        App.appComponent.profileOrganizationPresenter().also { presenter ->
            presenter.arguments = arguments ?: Bundle.EMPTY
        }
    }

    private val presenter by presenterDelegate

    /**
     * This and the other view fields are assigned in onInitView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameView: TextView

    private lateinit var innView: TextView

    private lateinit var kppView: TextView

    private lateinit var kppTitleView: TextView

    private lateinit var addressView: TextView

    private lateinit var supportView: TextView

    override fun hideLoading() {
        // When fragmentManager is null, for example after the fragment is detached, the call does
        // nothing.
        fragmentManager?.let {
            LoadingDialog.dismiss(it)
        }
    }

    override fun shareOrganization(payload: Bundle) {
        // The toast text comes from getErrorMessage applied to the payload, resolved with this
        // context.
        context?.let { context ->
            context.showToastMessage(payload.getErrorMessage(context))
        }
    }

    override fun showOrganization(organization: Organization) {
        nameView.text = organization.name
        innView.text = organization.inn
        kppView.text = organization.kpp
        addressView.text = organization.address

        // An empty kpp hides both the value and its title, so kpp "" gives GONE for both views
        // while the other fields stay shown.
        kppView.visibility = if (organization.kpp.isNotEmpty()) View.VISIBLE else View.GONE
        kppTitleView.visibility = if (organization.kpp.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun showConfirmDialog(name: String) {
        // No dialog appears when the fragment has no context; the No button has a null listener,
        // so it only closes the dialog.
        context?.let { showDialog ->

            MaterialAlertDialogBuilder(showDialog)
                .setTitle(R.string.profile_dialog_title)
                .setMessage(getString(R.string.profile_organization_dialog_message, name))
                .setPositiveButton(R.string.app_yes) { _, _ ->
                    presenter.onConfirmClick()
                }
                .setNegativeButton(R.string.app_no, null)
                .create()
                .show()
        }
    }

    override fun showLoading() {
        fragmentManager?.let {
            LoadingDialog.show(it)
        }
    }

    override fun onInitView(view: View): Unit = with(view) {
        findViewById<Toolbar>(R.id.app_toolbar).run {

            title = context.getString(R.string.organization_title)

            setNavigationOnClickListener {
                presenter.onNavigationClick()
            }
            inflateMenu(R.menu.menu_profile_edit)
            // Every menu item reaches the same presenter call, and returning true marks the click
            // as handled.
            setOnMenuItemClickListener {
                presenter.onMenuItemClick()
                true
            }
        }

        nameView = findViewById(R.id.tvName)
        innView = findViewById(R.id.tvInn)
        kppView = findViewById(R.id.tvKpp)
        kppTitleView = findViewById(R.id.tvKppTitle)
        addressView = findViewById(R.id.tvAddress)
        supportView = findViewById(R.id.tvSupport)

        // The same phrase is formatted into the full support text and also passed separately to
        // setClickableSpan.
        getString(R.string.organization_support_click).run {

            supportView.setClickableSpan(
                getString(
                    R.string.organization_support,
                    this
                ),
                this
            ) {
                presenter.onSupportClick()
            }
        }
    }

    override fun showSupportDialog() {
        // The dialog is shown through childFragmentManager, which ties its lifecycle to this
        // fragment.
        SupportDialogFragment().show(
            childFragmentManager,
            "SendEmailDialogFragment"
        )
    }
}
