/*
 * Shows a saved bank card and lets the user delete it, acting as the Moxy view for two presenters.
 * The card presenter gets its card from the fragment arguments and drives the screen through
 * showCard, the loading methods, showMessage, showError and close. The support presenter opens
 * help from the toolbar menu or from the error dialog. setupViews and showCard force-unwrap the
 * binding, so they rely on createViewBinding having set it.
 */
package unnamed

import ru.syredex.android.loading.LoadingDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.prepay.entity.PaymentRecurringInfoResponse
import ru.syredex.android.profile.bankcard.ProfileBankCardPresenter
import ru.syredex.android.support.SupportPresenter

class ProfileBankCardFragment @Suppress("unused") constructor() : BaseMvpFragment<ProfileBankCardBinding>(),
    BankCardView {
    companion object {
    }

    /**
     * Moxy builds this presenter once per view scope; the card is set before the presenter is
     * returned, and stays null when the fragment has no arguments or no card under that key.
     */
    val presenter: ProfileBankCardPresenter by moxyPresenter {
        // ProfileFragmentFactory puts the card under "bank_card".
        App.appComponent.profileBankCardPresenter().also {
            it.bankCard = arguments?.let { args ->
                BundleCompat.getParcelable(args, "bank_card", PaymentRecurringInfoResponse.BankCard::class.java)
            }
        }
    }

    val supportPresenter: SupportPresenter by moxyPresenter { App.appComponent.supportPresenter() }
    override fun showMessage(resId: Int) {
        AppUtils.showToast(requireContext(), resId)
    }

    /**
     * Confirming hands the choice to ProfileBankCardDialogListener with this fragment; the
     * negative button only closes the dialog.
     */
    override fun showConfirmDialog() {
        DialogBuilder(requireContext()).apply {
            setTitle(R.string.profile_bank_card_dialog_title)
            setMessage(getString(R.string.profile_bank_card_dialog_message))
            setPositiveButton(R.string.ok, ProfileBankCardDialogListener(this@ProfileBankCardFragment))
            setNegativeButton(R.string.no, null)
        }.create().show()
    }

    /**
     * The bundle is turned into readable text by AppUtils, and the second button offers a way into
     * support instead of just dismissing.
     */
    override fun showError(error: Bundle) {
        val message = AppUtils.getErrorMessage(requireContext(), error)
        DialogBuilder(requireContext()).apply {
            setTitle(R.string.error)
            setMessage(message)
            setPositiveButton(R.string.ok, DismissOnClickListener())
            setNegativeButton(R.string.support, SupportDialogClickListener(this@ProfileBankCardFragment))
        }.create().show()
    }

    override fun setupViews(view: View) {
        // The trash icon asks before the card is deleted.
        view.findViewById<View>(R.id.trash).setOnClickListener { showConfirmDialog() }
        (binding!! as ProfileBankCardBinding).toolbarBinding.toolbar.apply {
            title = getString(R.string.push_notifications)
            setNavigationOnClickListener { requireActivity().onBackPressed() }

            inflateMenu(R.menu.menu_question_support)

            // Returning true marks the help item as handled; any other item falls through with
            // false.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.help -> {
                        supportPresenter.openSupport()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Each required view is checked in turn; the first missing one is reported with its resource
     * name in a NullPointerException.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBankCardBinding {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val root = inflater.inflate(R.layout.fragment_profile_bank_card, container, false)
        val image = ViewBindings.findChildViewById<ImageView>(root, R.id.card)
        if (image == null) {
            val missingId = R.id.card
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        } else {
            // The trash view only has to exist here; setupViews finds it by id again to attach the
            // click listener.
            if (ViewBindings.findChildViewById<ImageView>(root, R.id.trash) == null) {
                val missingId = R.id.trash
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            } else {
                val toolbar = ViewBindings.findChildViewById<View>(root, R.id.toolbar)
                if (toolbar == null) {
                    val missingId = R.id.toolbar
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                } else {
                    val toolbarView = toolbar as Toolbar
                    // A toolbar-only binding uses the same Toolbar as both its root and its
                    // toolbar field.
                    val toolbarBinding = ToolbarBinding(toolbarView, toolbarView)
                    val text = ViewBindings.findChildViewById<TextView>(root, R.id.text)
                    if (text == null) {
                        val missingId = R.id.text
                        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                    } else {
                        // The title view is required but not kept in the binding.
                        return if (ViewBindings.findChildViewById<TextView>(root, R.id.title) == null) {
                            val missingId = R.id.title
                            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
                        } else {
                            // The root cast fails with ClassCastException if the layout's top view
                            // is not a ConstraintLayout.
                            ProfileBankCardBinding(
                                root as ConstraintLayout,
                                image,
                                toolbarBinding,
                                text
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showCard(image: Int, cardNumber: String) {
        val cardBinding = binding!! as ProfileBankCardBinding
        cardBinding.image.setImageResource(image)
        // Only the last four characters are shown, so "4111111111111111" appears as "1111"; a
        // value shorter than four characters is shown whole.
        cardBinding.text.text = cardNumber.takeLast(4)
    }

    override fun hideLoading() {
        // The tag has to match the one LoadingDialog.show uses; if no dialog is showing, the
        // lookup yields null and nothing happens.
        val loadingFragment = childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        loadingFragment?.dismissAllowingStateLoss()
    }

    override fun close() = requireActivity().onBackPressed()

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }
}
