/*
 * Collects a DL number through a custom on-screen keyboard and forwards every user action to a
 * Moxy presenter, which answers through the AddDlView methods here to show dialogs, animate the
 * field or leave the screen. Button clicks pass the current number and its validity to the
 * presenter, and each text change asks it to revalidate. The arguments Bundle from the companion's
 * builders is handed to the presenter when the presenter is created, so it must be set before the
 * presenter is first used. Most exit paths finish the host activity once the next screen is
 * started.
 */
package ru.syredex.android.registration.inner.dl

import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import unnamed.BaseMvpFragment

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.document.DocumentPresenter
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.after.WebViewAfterRegistrationFragment
import ru.syredex.android.support.SupportDialogFragment

import sj.EditTextHelper
import ru.syredex.android.common.utils.animateColor
import ru.syredex.android.common.utils.setClickableSpan

import vl.LoadingDialogFragment

import wn.InformationDialogFragment

import xj.AddDlBinding

import bq.AddDlView

import no.AddingType

import qj.CustomKeyboardHelper

import e6.AlertDialogBuilder

class AddDlFragment : BaseMvpFragment<AddDlBinding>(), AddDlView {

    /**
     * Holds the colour animation in progress so that a later animateTextColor call can cancel it
     * before starting a new one.
     */
    private var runningAnimator: Animator? = null

    /**
     * The presenter is created lazily and reads this fragment's arguments once, at creation, so
     * arguments set afterwards are not seen by it.
     */
    private val presenter by moxyPresenter {
        App.appComponent().addDlPresenter().also { it.setArguments(arguments) }
    }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        binding.helpButton.setOnClickListener {
            presenter.onHelpClick()
        }
        binding.saveButton.setOnClickListener {
            // The number and its validity are sent together, and the presenter decides what to do
            // with invalid input.
            presenter.onNextClick(binding.dlEditText.dlNumber, binding.dlEditText.isValid())
        }
        binding.tvSkip.setOnClickListener {
            presenter.onSkipClick()
        }

        // Attaches the custom keyboard to the host activity with the Cyrillic layout, and starts
        // with letter keys off because an empty field (length 0) is outside the 2 to 4 range.
        binding.keyboard.run {
            CustomKeyboardHelper.attach(this, activity)
            setKeyboard(Keyboard(context, R.xml.keyboard_cyrrilic))
            setLettersDisable(true)
        }
        binding.dlEditText.run {
            EditTextHelper.addTextChangedListener(this) { before, _, newText, after ->
                presenter.validateState()
                // Letter keys are available only while the entered number is 2 to 4 characters long
                val length = (before + newText + after).length
                // The length is taken from the whole resulting text. For example, typing a second
                // character gives 2 and turns letters on, and a fifth gives 5 and turns them off
                // again.
                binding.keyboard.setLettersDisable(!(2 <= length && length < 5))
            }
            setOnFocusChangeListener { _, _ ->
            }
            // Returning true consumes every touch, so the field's own touch handling never runs
            // and input comes only through the custom keyboard.
            setOnTouchListener { _, _ ->
                true
            }
        }
    }

    override fun showLoading() {
        LoadingDialogFragment.show(childFragmentManager)
    }

    override fun showLoadingDialog() {
        LoadingDialogFragment.showDialog(childFragmentManager)
    }

    /**
     * Removing nav_registration inclusively clears the whole registration graph from the back
     * stack, so Back cannot return to this screen.
     */
    override fun openFinesPreload() {
        findNavController().navigate(
            R.id.finesPreloadActivity,
            Bundle(),
            navOptions { popUpTo(R.id.nav_registration) { inclusive = true } }
        )
    }

    override fun openAddingActivity(
        isNeedToOpenOrganization: Boolean,
        transportId: Long?
    ) {
        requireActivity().startActivity(
            AddingActivity.createIntent(
                context = requireActivity(),
                addingType = AddingType.ORGANIZATION,
                fromNotification = true,
                isNeedToOpenOrganization = isNeedToOpenOrganization,
                transportId = transportId
            )
        )
        // Finishing after startActivity drops the registration activity, so the new activity is
        // left on top.
        requireActivity().finish()
    }

    override fun openFinesScreen() {
        requireActivity().startActivity(
            MainActivity.createIntent(
                requireActivity(),
                "tag_fines",
                bundleOf("is_from_registration" to true)
            )
        )
        requireActivity().finish()
    }

    /**
     * Always reports Back as handled and leaves the actual decision to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    /**
     * The dialog can be closed only with its buttons, because it is neither cancelable nor
     * dismissed by an outside touch.
     */
    override fun showErrorDialog(errorMessage: String, isNeedShowSupport: Boolean) {
        AlertDialogBuilder(requireContext())
            .setTitle(R.string.app_error)
            .setMessage(errorMessage).setPositiveButton(R.string.app_ok) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener {
                it.dismiss()
            }
            .setCancelable(false)
            .apply {
                // The support button is added only on request, and it passes the same error
                // message on to the presenter.
                if (isNeedShowSupport) {
                    setNegativeButton(R.string.progress_pay_button_support) { _, _ ->
                        presenter.showSupportDialog(errorMessage)
                    }
                }
            }
            .create().apply {
                setCanceledOnTouchOutside(false)
            }.show()
    }

    override fun animateTextColor() {
        if (runningAnimator?.isRunning == true) {
            runningAnimator?.cancel()
        }

        // The target colour depends on the content. An empty field animates the hint paint,
        // because the hint is what is shown, and a non-empty field animates the text colour.
        runningAnimator = if (binding.dlEditText.text.isNullOrEmpty()) {
            context?.animateColor(binding.dlEditText.hintPaint.color) {
                binding.dlEditText.hintPaint.color = it
                // Changing the Paint colour directly does not redraw the view, so each animation
                // frame invalidates it by hand.
                binding.dlEditText.invalidate()
            }
        } else {
            context?.animateColor(binding.dlEditText.currentTextColor) {
                binding.dlEditText.setTextColor(it)
                binding.dlEditText.invalidate()
            }
        }

        // animateColor is reached through context?, so a detached fragment yields null and nothing
        // starts.
        runningAnimator?.start()
    }

    override fun showOfferText(plainText: String, clickableLink: String) {
        // Only the clickable part of the offer text reports to the presenter, and the view is
        // shown only after the span is set.
        binding.tvOffer.setClickableSpan(plainText, clickableLink) {
            presenter.onOfferClick()
        }
        binding.tvOffer.visibility = View.VISIBLE
    }

    override fun openDocument(title: String) {
        startActivity(
            DocumentActivity.createIntent(
                requireContext(),
                title,
                DocumentPresenter.Type.OFFER
            )
        )
    }

    override fun openAddingScreen(isNeedToOpenOrganization: Boolean, transportId: Long?) {
        // Unlike openAddingActivity, this goes through the navigation graph using createArgs, then
        // finishes the host activity.
        findNavController().navigate(
            R.id.addingActivity,
            AddingActivity.createArgs(
                addingType = AddingType.ORGANIZATION,
                fromNotification = true,
                isNeedToOpenOrganization = isNeedToOpenOrganization,
                transportId = transportId
            )
        )
        requireActivity().finish()
    }

    override fun showSupportEmail(text: String) {
        SupportDialogFragment.create(text).show(parentFragmentManager, "SendEmailDialogFragment")
    }

    override fun setToolbarTitle(title: String, isToolbarVisible: Boolean) {
        with(binding.toolbar) {
            this.title = title
            this.isVisible = isToolbarVisible
        }
    }

    override fun setSkipVisibility(isShow: Boolean) {
        // The skip button and the registration info are always shown or hidden together.
        binding.tvSkip.isVisible = isShow
        binding.tvRegistrationInfo.isVisible = isShow
    }

    override fun showInfoDialog() {
        InformationDialogFragment.create(InformationDialogFragment.InfoType.DL)
            .show(parentFragmentManager, null)
    }

    override fun openMain() {
        findNavController().navigate(R.id.mainActivity, bundleOf("is_from_registration" to true))
        requireActivity().finish()
    }

    override fun openWebView(url: String) {
        findNavController().navigate(
            R.id.webViewAfterRegistrationFragment,
            WebViewAfterRegistrationFragment.createArgs(url),
            navOptions { popUpTo(R.id.nav_registration) { inclusive = true } }
        )
    }

    override fun close() = requireActivity().finish()

    override fun onResume() {
        super.onResume()
        // Focus is requested on each resume because touches on the field are consumed and cannot
        // focus it.
        binding.dlEditText.requestFocus()
    }

    /**
     * Opens the fines tab aimed at one item but, unlike the other exits, leaves this activity
     * running.
     */
    override fun openMainWithItem(offenceId: Long, isOpenNotificationSettings: Boolean) {
        startActivity(
            MainActivity.createIntent(
                requireContext(),
                "tag_fines",
                bundleOf(
                    "target_item_id" to offenceId,
                    "is_open_notification_settings" to isOpenNotificationSettings
                )
            )
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): AddDlBinding =
        AddDlBinding.inflate(inflater, parent, false)

    companion object {

        fun createFragment(
            type: RegistrationActivity.RegistrationType,
            from: Int,
            isNeedToOpenOrganization: Boolean = false,
            isAfterCar: Boolean = false,
            transportId: Long? = null,
            isRegistrationFlow: Boolean = false,
        ) = AddDlFragment().apply {
            // Arguments are built before the fragment is attached, so the lazily created presenter
            // can read them.
            arguments = buildArguments(
                type = type,
                from = from,
                isNeedToOpenOrganization = isNeedToOpenOrganization,
                isAfterCar = isAfterCar,
                transportId = transportId,
                isRegistrationFlow = isRegistrationFlow
            )
        }

        // The registration type is stored as its value field, and a missing transportId is stored
        // as a null entry under its key.
        fun buildArguments(
            type: RegistrationActivity.RegistrationType,
            from: Int,
            isNeedToOpenOrganization: Boolean,
            isAfterCar: Boolean,
            transportId: Long? = null,
            isRegistrationFlow: Boolean = false
        ) = bundleOf(
            "argument_type" to type.value,
            "argument_from" to from,
            "argument_is_need_to_open_organization" to isNeedToOpenOrganization,
            "argument_is_after_car" to isAfterCar,
            "argument_transport_id" to transportId,
            "argument_is_registration_flow" to isRegistrationFlow
        )
    }
}
