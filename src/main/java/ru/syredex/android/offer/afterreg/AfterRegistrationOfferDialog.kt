/*
 * Shows a full-screen offer after registration and hands every user action to
 * AfterRegistrationPresenter. The Factory packs five strings into a DialogData inside the
 * arguments bundle. The presenter delegate copies that bundle into the presenter, which reads it
 * on first attach and calls showData. The accept button and the keyboard send action both submit
 * the shown title and the typed input. Close, skip and cancel all lead to the presenter opening
 * the main screen. Views are bound in onViewCreated, so that must run before any view-state
 * callback or click touches them.
 */
package ru.syredex.android.offer.afterreg

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso

import moxy.ktx.MoxyKtxDelegate

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.MvpFullScreenDialogFragment
import unnamed.getErrorMessage
import unnamed.getInputText
import unnamed.hideKeyboard
import unnamed.showToastMessage
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.offer.afterreg.AfterRegistrationPresenter.DialogData

class AfterRegistrationOfferDialog : MvpFullScreenDialogFragment(),
        AfterRegistrationView {

    companion object Factory {

        fun create(
                image: String,
                title: String,
                message: String,
                inputHint: String,
                buttonText: String
        ): AfterRegistrationOfferDialog = AfterRegistrationOfferDialog().apply {
            // This key must match the key read in AfterRegistrationPresenter.onFirstViewAttach, or
            // showData is never called.
            arguments = bundleOf("argument_dialog_data" to DialogData(
                    image = image,
                    title = title,
                    message = message,
                    inputHint = inputHint,
                    buttonText = buttonText
            ))
        }
    }

    /**
     * The tag built from the presenter class name keys the presenter inside Moxy's delegate. The
     * lambda copies this fragment's arguments into the presenter, and falls back to an empty
     * bundle when none were set, so a dialog made without the Factory just shows no data.
     */
    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, "${AfterRegistrationPresenter::class.java.name}.presenter") {
        App.appComponent.afterRegistrationPresenter().apply {
            arguments = this@AfterRegistrationOfferDialog.arguments ?: bundleOf()
        }
    }
    private val presenter by presenterDelegate

    /**
     * These lateinit views are assigned in onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ivImage: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tilInput: TextInputLayout
    private lateinit var btnAccept: Button
    private lateinit var btnSkip: Button

    /**
     * Returns true only for IME_ACTION_SEND, which consumes the event. Every other action returns
     * false, so the default handling still runs. Like onAcceptClick, it sends the title currently
     * on screen along with the input.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                presenter.sendData(tvTitle.text.toString(), tilInput.getInputText())
                true
            }
            else -> false
        }
    }

    private fun onAcceptClick(view: View) {
        presenter.sendData(tvTitle.text.toString(), tilInput.getInputText())
    }

    private fun onSkipClick(view: View) {
        presenter.onSkipClick()
    }

    override fun showData(data: DialogData) {
        // An empty image string skips the Picasso load and leaves the ImageView as the layout
        // defines it.
        if (data.image.isNotEmpty()) {
            Picasso.get().load(data.image).into(ivImage)
        }
        tvTitle.text = data.title
        tvMessage.text = data.message
        tilInput.hint = data.inputHint
        btnAccept.text = data.buttonText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationIcon(R.drawable.ic_app_close)
            elevation = 0f
            setNavigationOnClickListener(this@AfterRegistrationOfferDialog::onCloseClick)
        }
        ivImage = view.findViewById(R.id.ivImage)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvMessage = view.findViewById(R.id.tvMessage)
        tilInput = view.findViewById(R.id.tilInput)
        btnAccept = view.findViewById<Button>(R.id.btnAccept).apply {
            setOnClickListener(this@AfterRegistrationOfferDialog::onAcceptClick)
        }
        // The editText can be null when the layout has no inner field. Then only the accept button
        // can submit.
        tilInput.editText?.setOnEditorActionListener(this::onEditorAction)
        btnSkip = view.findViewById<Button>(R.id.btnSkip).apply {
            setOnClickListener(this@AfterRegistrationOfferDialog::onSkipClick)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_after_registration, container, false)
    }

    override fun showMessage(payload: Bundle) {
        // With no context while the fragment is detached, the message is dropped.
        val context = this.context ?: return
        context.showToastMessage(payload.getErrorMessage(context))
    }

    override fun hideKeyboard() {
        (activity ?: return).hideKeyboard()
    }

    override fun showLoading() {
        // The loading dialog is shown and dismissed through the same parentFragmentManager, so
        // both calls reach the same instance.
        LoadingDialog.show(parentFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(parentFragmentManager)
    }

    override fun openMainScreen() {
        val activity = this.activity ?: return
        // Opens MainActivity with the "tag_fines" tag, then finishes the host activity so it
        // leaves the back stack.
        startActivity(MainActivity.createIntent(activity, "tag_fines"))
        activity.finish()
    }

    /**
     * Cancelling, such as with back or an outside tap, is treated like close and opens the main
     * screen.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.onDismissed()
    }

    private fun onCloseClick(view: View) {
        presenter.onCloseClick()
    }
}
