/*
 * Drives the screen for editing one vehicle: a plate field typed on an in-app key layout, an
 * optional custom name, and four document slots (STS, PTS, DC, policy). Every user action is
 * forwarded to the moxy presenter, and the presenter calls back through the ProfileTransportView
 * methods to fill fields, switch headers, show dialogs or open other screens. onInitView must run
 * before any of those callbacks, since they all touch lateinit views. The plate and name listeners
 * always send both current texts together, so the presenter never sees one without the other.
 */
package ru.syredex.android.profile.transport

import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import c.a.a.e.t.b_2

import com.google.android.material.textfield.TextInputLayout

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.entities.PlateParser
import ru.syredex.android.common.entities.Policy
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.ProfileGrzEditText
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.addTextChangeListener
import ru.syredex.android.common.utils.formatNumber
import unnamed.getInputText
import unnamed.hideKeyboard
import ru.syredex.android.common.utils.payloadMessage
import ru.syredex.android.common.utils.setupKeyboardEditText
import unnamed.setInputText
import unnamed.showMessage
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.main.MainActivity
import ru.syredex.android.profile.entities.Dc
import ru.syredex.android.profile.entities.Pts
import ru.syredex.android.profile.entities.Transport
import ru.syredex.android.profile.top.DocumentType
import ru.syredex.android.profile.top.common.ProfileCommonDocumentActivity
import ru.syredex.android.profile.transport.policy.add.PolicyAddingFragment
import ru.syredex.android.profile.transport.adapter.ToolbarSpinnerAdapter

class ProfileTransportFragment : BaseFragment(R.layout.fragment_profile_transport), ProfileTransportView {

    /**
     * The factory lambda runs only when moxy creates the presenter, so initialize gets the bundle
     * built by createInstance, or Bundle.EMPTY if no arguments were set.
     */
    private val presenter: ProfileTransportPresenter by moxyPresenter {
        App.component().transportPresenter().apply { initialize(arguments ?: Bundle.EMPTY) }
    }


    private lateinit var toolbar: Toolbar
    private lateinit var titleLayout: View
    private lateinit var typeImage: ImageView
    private lateinit var typeTitle: TextView
    private lateinit var grzLayout: TextInputLayout
    private lateinit var customNameLayout: TextInputLayout
    private lateinit var stsContainer: FrameLayout
    private lateinit var ptsContainer: FrameLayout
    private lateinit var dcContainer: FrameLayout
    private lateinit var policyContainer: FrameLayout
    private lateinit var toolbarSpinner: Spinner
    /**
     * Layout-defined key panel used for plate input in place of the system input method; its
     * visibility is reported to the presenter on back.
     */
    private lateinit var keyboard: CustomKeyboardView
    private lateinit var acceptButton: Button
    private lateinit var error127View: View


    /**
     * Always returns true, so the fragment swallows every back press and the presenter alone
     * decides whether to hide the key panel, close or do nothing.
     */
    override fun shouldConsumeBack() = presenter.onBackPressed(keyboard.isVisible).let { true }
    /**
     * The delete item only asks the presenter; any confirmation arrives later through
     * showDeleteDialog.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_delete -> {
            presenter.onDeleteClicked()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    /**
     * Wires views and listeners once; the presenter's later view calls rely on these lateinit
     * fields being assigned here.
     */
    override fun onInitView(view: View): Unit = with(view) {
        toolbar = findViewById(R.id.app_toolbar)
        toolbar.title = null
        toolbar.setNavigationOnClickListener { presenter.onNavigationClicked() }
        toolbar.inflateMenu(R.menu.menu_profile_edit)
        toolbar.setOnMenuItemClickListener(this@ProfileTransportFragment::onOptionsItemSelected)

        titleLayout = findViewById(R.id.llTitle)
        typeImage = findViewById(R.id.ivTypeImage)
        typeTitle = findViewById(R.id.tvTypeTitle)

        stsContainer = findViewById(R.id.flSts)
        ptsContainer = findViewById(R.id.flPts)
        dcContainer = findViewById(R.id.flDc)
        policyContainer = findViewById(R.id.flPolicy)

        error127View = findViewById(R.id.view127Error)

        keyboard = findViewById(R.id.keyboard)
        // Passes the activity, which is null if the fragment is detached at this point.
        KeyboardAttacher.attach(keyboard, activity)

        // The lambda reads both layouts when it fires, not when it is built, so a change in either
        // field sends the latest plate and name as a pair.
        val grzChangeListener = { _: EditText, _: String, _: String, _: String, _: String ->
            presenter.onGrzChanged(grzLayout.getInputText(), customNameLayout.getInputText())
        }


        customNameLayout = findViewById(R.id.tilCustomName)
        customNameLayout.addTextChangeListener(grzChangeListener)
        customNameLayout.editText?.setupKeyboardEditText()

        grzLayout = findViewById(R.id.tilGrz)
        grzLayout.addTextChangeListener(grzChangeListener)
        // When the edit text is a ProfileGrzEditText, its detected plate types are handed to
        // presenter.grzTypesDefined.
        grzLayout.editText?.setupKeyboardEditText()
        (grzLayout.editText as? ProfileGrzEditText)?.setListener(presenter::grzTypesDefined)


        // AllCaps makes typed or pasted letters upper case before they reach the listeners.
        grzLayout.editText?.apply {
            filters = arrayOf(InputFilter.AllCaps())
            // Gaining focus calls the activity's hideKeyboard helper first, then loads the
            // keyboard_grz layout into the custom panel and shows it; losing focus hides the
            // panel.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    activity?.hideKeyboard()
                    keyboard.setKeyboard(Keyboard(context, R.xml.keyboard_grz))
                    keyboard.show()
                } else {
                    keyboard.hide()
                }
            }
            // Returning true consumes the touch, so the EditText's own touch handling never runs;
            // focus is requested by hand, which fires the focus listener above on the first tap.
            setOnTouchListener { v, _ ->
                if (!v.isFocused) v.requestFocus()
                keyboard.show()
                true
            }
        }

        toolbarSpinner = findViewById(R.id.spnToolbar)
        toolbarSpinner.adapter = ToolbarSpinnerAdapter(context)
        // Calling setSelection from setSpinnerPosition can also land here, feeding the chosen
        // position back to the presenter.
        toolbarSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.onSpinnerSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        acceptButton = findViewById(R.id.btnAccept)
        // Sends the same pair of texts as the change listener so the presenter validates exactly
        // what is on screen.
        acceptButton.setOnClickListener {
            presenter.onAcceptClicked(grzLayout.getInputText(), customNameLayout.getInputText())
        }
    }

    /**
     * With no fragment manager, as when detached, nothing is dismissed.
     */
    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    override fun setSpinnerPosition(position: Int) {
        toolbarSpinner.setSelection(position)
    }

    /**
     * Setting the current text back onto the field re-applies the input filters and triggers text
     * watchers, so the new plate type takes effect on text already entered.
     */
    override fun setGrzType(type: PlateParser.GrzType) {
        (grzLayout.editText as? ProfileGrzEditText)?.setSelectedType(type)
        grzLayout.editText?.let { it.setText(it.text) }
    }

    /**
     * The view* openers pass the transport id to viewIntent, while the open*Document methods pass
     * a document id to documentIntent.
     */
    override fun openStsEditor(transportId: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.viewIntent(it, DocumentType.STS, transportId))
        }
    }

    override fun showTransport(transport: Transport) {
        grzLayout.setInputText(transport.grz)
        customNameLayout.setInputText(transport.customName)
    }

    override fun openDcDocument(id: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.documentIntent(it, DocumentType.DC, id))
        }
    }

    /**
     * Looks up the dot inside the STS slot, so each slot layout needs its own viewRedDot.
     */
    override fun setStsRedDotVisible(isShow: Boolean) {
        stsContainer.findViewById<View>(R.id.viewRedDot).isVisible = isShow
    }

    override fun showPayloadMessage(payload: Bundle) {
        context?.let {
            showMessage(it, payloadMessage(payload, it))
        }
    }

    override fun openPtsDocument(id: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.documentIntent(it, DocumentType.PTS, id))
        }
    }

    /**
     * Spinner and fixed title header are mutually exclusive; showTypeHeader does the reverse swap.
     */
    override fun showToolbarSpinner() {
        toolbarSpinner.isVisible = true
        titleLayout.isVisible = false
    }

    override fun openOsagoDocument(id: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.documentIntent(it, DocumentType.OSAGO, id))
        }
    }

    /**
     * Each show* slot method follows one rule: null shows the add placeholder and routes clicks to
     * the add handler, otherwise the number is shown and clicks open the existing document. The
     * click listener is replaced on every call, so only the latest state decides the target.
     */
    override fun showPolicy(policy: Policy?) {
        val addView = policyContainer.findViewById<View>(R.id.adlPolicy)
        val existsView = policyContainer.findViewById<View>(R.id.llExistsPolicy)
        if (policy == null) {
            addView.isVisible = true
            existsView.isVisible = false
            policyContainer.setOnClickListener { presenter.onPolicyAddClicked() }
        } else {
            addView.isVisible = false
            existsView.isVisible = true
            existsView.findViewById<TextView>(R.id.tvPolicyNumber).run {
                text = policy.number
            }
            policyContainer.setOnClickListener { presenter.onPolicyClicked() }
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * Unlike DC and policy numbers, PTS and STS numbers go through formatNumber before display.
     */
    override fun showPts(pts: Pts?) {
        val addView = ptsContainer.findViewById<View>(R.id.adlPts)
        val existsView = ptsContainer.findViewById<View>(R.id.llExistsPts)
        if (pts == null) {
            addView.isVisible = true
            existsView.isVisible = false
            ptsContainer.setOnClickListener { presenter.onPtsAddClicked() }
        } else {
            addView.isVisible = false
            existsView.isVisible = true
            existsView.findViewById<TextView>(R.id.tvPtsNumber).run {
                text = formatNumber(pts.number)
            }
            ptsContainer.setOnClickListener { presenter.onPtsClicked() }
        }
    }

    override fun hideKeyboard() {
        keyboard.hide()
    }

    /**
     * Deletion runs only through the callback paired with R.string.app_yes; the app_no entry is
     * given null in place of a callback, so that choice never reaches the presenter.
     */
    override fun showDeleteDialog(name: String) {
        context?.let {
            b_2(it).H(R.string.profile_dialog_title)
                .A(getString(R.string.profile_transport_dialog_message, name))
                .F(R.string.app_yes) { _, _ -> presenter.onDeleteConfirmed() }
                .B(R.string.app_no, null)
                .a()
                .show()
        }
    }

    override fun openPtsDocumentView(transportId: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.viewIntent(it, DocumentType.PTS, transportId))
        }
    }

    /**
     * Hidden, not disabled, so the presenter controls whether accepting is offered at all.
     */
    override fun setAcceptVisible(isVisible: Boolean) {
        acceptButton.isVisible = isVisible
    }

    override fun showDc(dc: Dc?) {
        val addView = dcContainer.findViewById<View>(R.id.adlDc)
        val existsView = dcContainer.findViewById<View>(R.id.llExistsDc)
        if (dc == null) {
            addView.isVisible = true
            existsView.isVisible = false
            dcContainer.setOnClickListener { presenter.onDcAddClicked() }
        } else {
            addView.isVisible = false
            existsView.isVisible = true
            existsView.findViewById<TextView>(R.id.tvDcNumber).run {
                text = dc.number
            }
            dcContainer.setOnClickListener { presenter.onDcClicked() }
        }
    }

    override fun showLoading() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    /**
     * Only toggles the visibility of error127View; the condition is decided by the presenter.
     */
    override fun set127ErrorVisible(isVisible: Boolean) {
        error127View.isVisible = isVisible
    }

    /**
     * Shown through the fragment manager with no tag; skipped when the fragment is detached.
     */
    override fun openPolicyAdding(transportId: Long) {
        fragmentManager?.let { PolicyAddingFragment.newInstance(transportId).show(it, null) }
    }

    override fun openStsDocument(id: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.documentIntent(it, DocumentType.STS, id))
        }
    }

    /**
     * A null image hides the icon, so for image = null and a valid text id only the title text is
     * shown under the header.
     */
    override fun showTypeHeader(image: Int?, text: Int) {
        toolbarSpinner.isVisible = false
        titleLayout.isVisible = true
        typeImage.isVisible = image != null
        if (image != null) {
            typeImage.setImageResource(image)
        }
        typeTitle.setText(text)
    }

    override fun openDcDocumentView(transportId: Long) {
        context?.let {
            startActivity(ProfileCommonDocumentActivity.viewIntent(it, DocumentType.DC, transportId))
        }
    }

    override fun showSts(sts: Sts?) {
        val addView = stsContainer.findViewById<View>(R.id.adlSts)
        val existsView = stsContainer.findViewById<View>(R.id.llExistsSts)
        if (sts == null) {
            addView.isVisible = true
            existsView.isVisible = false
            stsContainer.setOnClickListener { presenter.onStsAddClicked() }
        } else {
            addView.isVisible = false
            existsView.isVisible = true
            existsView.findViewById<TextView>(R.id.tvStsNumber).run {
                text = formatNumber(sts.number)
            }
            stsContainer.setOnClickListener { presenter.onStsClicked() }
        }
    }

    /**
     * Starts MainActivity with the given tag without finishing this one; callers that need this
     * screen gone must also call close.
     */
    override fun openMainScreen(tag: String) {
        context?.let {
            startActivity(MainActivity.start(it, tag))
        }
    }


    companion object {
        /**
         * Only entry point that fills the arguments bundle, which the presenter factory then
         * passes to initialize.
         */
        fun createInstance(
                id: Long,
                debtType: DebtType?,
                fromScreen: ProfileCommonDocumentActivity.ScreenSource,
                showAddOsagoDialog: Boolean
        ) = ProfileTransportFragment().apply {
            // debtType may be null and is stored as a null value under its key.
            arguments = bundleOf(
                    "argument_id" to id,
                    "argument_debt_type" to debtType,
                    "argument_from_screen" to fromScreen,
                    "argument_show_add_osago_dialog" to showAddOsagoDialog
            )
        }
    }
}
