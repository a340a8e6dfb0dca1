/*
 * Shows the card form and forwards user input to ProfileDcPresenter. It reports every edit of the
 * number or issue date field to the presenter, sends the accept click with the current field
 * values, and draws whatever the presenter pushes back: title, loaded card, button text and
 * visibility, promo banners, loading and errors. onCreate links the two presenters, so banner
 * results from promoDataPresenter reach ProfileDcPresenter. The binding is built by hand, and it
 * fails fast when the layout lacks a required view.
 */
package ru.syredex.android.profile.transport.dc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputLayout
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.widget.SelectionEndEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.profile.entities.Dc
import unnamed.BaseMvpFragment
import ru.syredex.android.loading.LoadingDialog
import unnamed.NavigationClickListener
import unnamed.OptionalModuleUtils
import unnamed.ProfileBinding
import unnamed.ProfileView
import unnamed.PromoBundleResultHandler
import unnamed.addTextWatcher
import unnamed.attachValidator
import unnamed.disableSuggestions
import unnamed.getErrorMessage
import unnamed.getTextOrEmpty
import unnamed.setErrorState
import unnamed.setTextWithoutHintAnimation
import unnamed.showToastMessage

class ProfileDcFragment : BaseMvpFragment<ProfileBinding>(),
    ProfileView {

    // region presenters

    private val presenter by moxyPresenter {
        // requireArguments() throws if the fragment was opened without arguments; the presenter
        // reads arguments in onFirstViewAttach, so they must be in place when it is created.
        App.appComponent.profileDcPresenter().apply { arguments = requireArguments() }
    }

    val promoDataPresenter by moxyPresenter { App.appComponent.promoDataPresenter() }

    // endregion presenters

    // region platform

    override fun showMessage(messageRes: Int) {
        context?.showToastMessage(getString(messageRes))
    }

    override fun onBackPressed(): Boolean {
        // Back goes through the same router.exit() that closes the screen after a successful
        // accept.
        presenter.router.exit()
        return true
    }

    override fun setupViews(view: View) {
        with(binding) {
            toolbar.setNavigationOnClickListener(NavigationClickListener(this@ProfileDcFragment))

            val numberLayout = numberLayout
            val issueDateLayout = issueDateLayout
            numberLayout.editText?.disableSuggestions()
            issueDateLayout.editText?.disableSuggestions()
            // The issue date field gets the "[00].[00].[0000]" pattern, so typed digits follow the
            // shape the loaded card's formatted date is shown in.
            issueDateLayout.attachValidator("[00].[00].[0000]")

            acceptButton.setOnClickListener { presenter.onAcceptClick(getDcData()) }

            // One watcher serves both fields and ignores the change details: each keystroke
            // rebuilds the full DcData from both layouts, so the presenter always compares a
            // complete pair with the loaded card.
            val textWatcher: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> presenter.onDataChanged(getDcData()) }
            numberLayout.addTextWatcher(textWatcher)
            issueDateLayout.addTextWatcher(textWatcher)
        }
    }

    override fun showLoading() {
        // With no fragment manager, such as after detaching, no dialog is shown.
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun hideLoading() {
        // The dialog is found by the "LoadingDialog" tag; if none is found, or the fragment
        // manager is null, nothing happens. Dismissing with state loss allows this to run after
        // state has been saved.
        val dialog = fragmentManager?.findFragmentByTag("LoadingDialog") as LoadingDialog?
        dialog?.dismissAllowingStateLoss()
    }

    override fun showErrorDialog(bundle: Bundle) {
        // The error Bundle from the presenter is turned back into text and shown as a toast, not
        // as a dialog.
        context?.let { it.showToastMessage(it.getErrorMessage(bundle)) }
    }

    // endregion platform

    // region view

    override fun setTitle(titleRes: Int) {
        binding.toolbar.title = getString(titleRes)
    }

    override fun showDc(dc: Dc) {
        with(binding) {
            numberLayout.setTextWithoutHintAnimation(dc.number)
            issueDateLayout.setTextWithoutHintAnimation(dc.issueDate)
        }
    }

    // endregion view

    override fun setFieldsEnabled(
        isNumberEnabled: Boolean,
        isIssueDateEnabled: Boolean
    ) {
        with(binding) {
            // Each flag is passed straight to setErrorState on its layout.
            numberLayout.setErrorState(isNumberEnabled)
            issueDateLayout.setErrorState(isIssueDateEnabled)
        }
    }

    override fun showPromos(promos: List<Any>) {
        with(binding) {
            // Old banners are removed first, so repeated calls replace the list instead of adding
            // to it.
            banners.removeAllViews()
            if (promos.isEmpty()) {
                banners.visibility = View.GONE
                // An empty list leaves the container hidden and skips the module setup.
                return
            }
            banners.visibility = View.VISIBLE
            OptionalModuleUtils.addModules(
                banners,
                promos,
                PromoBundleResultHandler(this@ProfileDcFragment)
            )
        }
    }

    override fun setAcceptButtonText(textRes: Int) {
        binding.acceptButton.setText(textRes)
    }

    override fun setAcceptButtonVisible(value: Boolean) {
        binding.acceptButton.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun getDcData(): ProfileDcPresenter.DcData {
        with(binding) {
            // Both values are read as the layouts' current text, so the same snapshot feeds
            // onAcceptClick and onDataChanged.
            return ProfileDcPresenter.DcData(
                number = numberLayout.getTextOrEmpty(),
                issueDate = issueDateLayout.getTextOrEmpty()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Links the presenters in both directions. promoBannersProducer is lateinit and is read in
        // onFirstViewAttach once a card loads, so it must be set before that runs.
        promoDataPresenter.promoDataReceiver = presenter
        presenter.promoBannersProducer = promoDataPresenter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding {
        // Each required child is looked up in turn, and the first missing one stops inflation
        // through missingView. The binding is built from the root, the accept button, the banners,
        // both layouts and the toolbar.
        val rootView = inflater.inflate(2131558578, container, false)
        val id = ViewBindings.findChildViewById<AppCompatButton>(rootView, R.id.acceptButton)
        if (id == null) {
            return missingView(rootView, R.id.acceptButton)
        }
        val dateMask = ViewBindings.findChildViewById<AppCompatEditText>(rootView, R.id.dateMask)
        if (dateMask == null) {
            return missingView(rootView, R.id.dateMask)
        }
        val issueDateEditText = ViewBindings
            .findChildViewById<SelectionEndEditText>(rootView, R.id.issueDateEditText)
        if (issueDateEditText == null) {
            return missingView(rootView, R.id.issueDateEditText)
        }
        val keyboard = ViewBindings.findChildViewById<CustomKeyboardView>(rootView, R.id.keyboard)
        if (keyboard == null) {
            return missingView(rootView, R.id.keyboard)
        }
        val banners = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.banners)
        if (banners == null) {
            return missingView(rootView, R.id.banners)
        }
        val scrollView = ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scrollView)
        if (scrollView == null) {
            return missingView(rootView, R.id.scrollView)
        }
        val issueDateLayout = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.issueDateLayout)
        if (issueDateLayout == null) {
            return missingView(rootView, R.id.issueDateLayout)
        }
        val numberLayout = ViewBindings.findChildViewById<TextInputLayout>(rootView, R.id.numberLayout)
        if (numberLayout == null) {
            return missingView(rootView, R.id.numberLayout)
        }
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
        if (toolbar == null) {
            return missingView(rootView, R.id.toolbar)
        }
        return ProfileBinding(
            rootView as ConstraintLayout, id,
            banners, issueDateLayout, numberLayout, toolbar
        )
    }

    /**
     * The Nothing return type lets each caller write "return missingView(...)" in place of a
     * ProfileBinding.
     */
    private fun missingView(rootView: View, id: Int): Nothing {
        // Resolves the id to its resource name so the message is readable.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object
}
