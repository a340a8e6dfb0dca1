/*
 * Drives a form for a vehicle registration record (STS) and its owner, acting as the passive view
 * of a Moxy presenter. Field values are rebuilt into StsData and OwnerData snapshots on each edit,
 * on focus loss and on accept, and passed to the presenter. The presenter calls back to fill
 * fields, mark errors, toggle buttons, show a tooltip or loading dialog, and open child screens
 * for model or address. Those child fragments report back through onActivityResult, which hands
 * the result to the presenter. The model field's tag carries the codes behind the chosen model,
 * written by setModel and read by stsData.
 */
package ru.syredex.android.profile.transport.sts

import android.content.Intent
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.daasuu.bl.ArrowDirection
import com.daasuu.bl.BubbleLayout
import com.google.android.material.textfield.TextInputLayout

import lib.tooltip.target.shape.RoundedRectangle

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Sts
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import ru.syredex.android.common.utils.TextWatcherHelper
import unnamed.addTextWatcher
import unnamed.applyMask
import unnamed.getErrorMessage
import unnamed.hideSoftKeyboard
import unnamed.loadFont
import ru.syredex.android.common.utils.pointArrowAt
import unnamed.setErrorState
import unnamed.showToastMessage
import ru.syredex.android.common.utils.setupKeyboardEditText
import ru.syredex.android.common.utils.toDisplayString
import ru.syredex.android.common.utils.value
import ru.syredex.android.feed.tooltip.Tooltip
import ru.syredex.android.feed.tooltip.TooltipTarget
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.profile.entities.TransportOwner
import ru.syredex.android.profile.setExampleText
import ru.syredex.android.profile.transport.sts.address.AddressFragment
import ru.syredex.android.profile.transport.sts.model.ChooseModelFragment
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand
import ru.syredex.android.profile.transport.sts.model.entities.CarModel

class ProfileStsFragment : BaseFragment(R.layout.fragment_profile_sts), ProfileStsView {

    companion object {

        /**
         * Pairs the example text shown in the number field with a regex for the same layout: two
         * digits, a space, two characters that are digits or letters from the escaped range, a
         * space, then six digits.
         */
        private val sampleNumberPattern =
            "00 \u0425\u0425 000000" to "^\\d{2} [\\d\u0410-\u042f]{2} \\d{6}\$".toRegex()

        /**
         * The id may be null while transportId is required; the presenter factory below passes
         * these arguments on through setArguments.
         */
        fun newInstance(transportId: Long, id: Long?) = ProfileStsFragment().apply {
            arguments = bundleOf(
                "argument_id" to id,
                "argument_transport_id" to transportId
            )
        }
    }

    private lateinit var toolBar: Toolbar

    private lateinit var tilNumber: TextInputLayout
    private lateinit var tilIssueDate: TextInputLayout
    private lateinit var tilModel: TextInputLayout
    private lateinit var tilEnginePower: TextInputLayout
    private lateinit var tilVin: TextInputLayout
    private lateinit var tilBodyNumber: TextInputLayout

    private lateinit var tilSurname: TextInputLayout
    private lateinit var tilName: TextInputLayout
    private lateinit var tilPatronymic: TextInputLayout
    private lateinit var tilAddress: TextInputLayout

    private lateinit var ivClearModel: ImageView
    private lateinit var btnAccept: Button
    private lateinit var keyboard: CustomKeyboardView

    /**
     * Kept so hideTooltip can dismiss the instance; it stays null until showTooltip runs.
     */
    private var tooltip: Tooltip? = null

    /**
     * Falls back to an empty Bundle so setArguments never receives null when the fragment was
     * created without arguments.
     */
    private val presenter by moxyPresenter {
        val presenter = App.appComponent.getProfileStsPresenter()
        presenter.setArguments(arguments ?: Bundle.EMPTY)
        presenter
    }

    private val stsData: ProfileStsPresenter.StsData
        get() {
            // The tag must be null or contain a slash, because destructuring needs two parts.
            // "12/3" gives manCode "12" and kindCode "3", and a null tag becomes "/", which gives
            // two empty codes.
            val (manCode, kindCode) = (tilModel.tag ?: "/").toString().split("/")
            return ProfileStsPresenter.StsData(
                number = tilNumber.value,
                issueDate = tilIssueDate.value,
                manCode = manCode,
                kindCode = kindCode,
                model = tilModel.value,
                enginePower = tilEnginePower.value.toDoubleOrNull(),
                vin = tilVin.value,
                bodyNumber = tilBodyNumber.value
            )
        }

    /**
     * Built fresh on each read, so it always reflects the current field text.
     */
    private val ownerData: ProfileStsPresenter.OwnerData
        get() = ProfileStsPresenter.OwnerData(
            surname = tilSurname.value,
            name = tilName.value,
            patronymic = tilPatronymic.value,
            address = tilAddress.value
        )

    override fun onInitView(view: View): Unit = with(view) {
        // Reports every edit to the presenter and validates the STS data once the field loses focus
        fun TextInputLayout.setupDataListeners() {
            // Every keystroke sends both snapshots, so the presenter always sees the whole form
            // and not just the changed field.
            addTextWatcher { _, _, _, _ -> presenter.onDataChanged(stsData, ownerData) }
            editText?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    presenter.onFieldFocusLost(stsData)
                }
            }
        }

        toolBar = findViewById(R.id.app_toolbar)
        toolBar.setNavigationOnClickListener { presenter.onBackClick() }

        keyboard = findViewById(R.id.keyboard)
        KeyboardAttacher.attach(keyboard, activity)

        tilNumber = findViewById(R.id.tilNumber)
        tilNumber.editText?.setupKeyboardEditText()
        // The number field skips setupDataListeners because its focus listener below would replace
        // that one; it adds the watcher here and handles focus-lost validation in its own
        // listener.
        tilNumber.addTextWatcher { _, _, _, _ -> presenter.onDataChanged(stsData, ownerData) }
        tilNumber.editText?.apply {
            filters = arrayOf(InputFilter.AllCaps())
            setExampleText(sampleNumberPattern)
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The system soft keyboard is hidden first so only the custom keyboard shows,
                    // and its layout is reloaded on each focus gain.
                    activity?.hideSoftKeyboard()
                    keyboard.keyboard = Keyboard(context, R.xml.keyboard_cyrrilic)
                    keyboard.show()
                } else {
                    keyboard.hide()
                }
                if (!hasFocus) {
                    presenter.onFieldFocusLost(stsData)
                }
            }

            // Returning true consumes the touch, so the EditText never handles it itself; focus
            // and the custom keyboard are therefore requested here by hand.
            setOnTouchListener { v, _ ->
                if (!v.isFocused) {
                    v.requestFocus()
                }
                keyboard.show()
                true
            }

            // Letters are enabled only while 2 to 4 characters are entered
            val charsCount = text.length
            // Sets the starting letter state from any existing text: length 1 disables letters, 3
            // enables them, and 5 disables them again.
            keyboard.setLettersDisable(!(charsCount in 2..4))

            // Re-applies the same 2..4 rule on every change, measuring the full text put together
            // from the three parts.
            TextWatcherHelper.addTextChangedListener(this) { before, _, new, after ->
                val stringLength = (before + new + after).length
                keyboard.setLettersDisable(!(stringLength in 2..4))
            }
        }

        tilIssueDate = findViewById(R.id.tilIssueDate)
        tilIssueDate.editText?.setupKeyboardEditText()
        // The mask lays out two digits, a dot, two digits, a dot and four digits.
        tilIssueDate.applyMask("[00].[00].[0000]")
        tilIssueDate.setupDataListeners()

        tilModel = findViewById(R.id.tilModel)
        tilModel.editText?.setupKeyboardEditText()
        // Tapping opens the model chooser through the presenter instead of editing in place.
        tilModel.editText?.setOnClickListener { presenter.onModelClick() }
        tilModel.addTextWatcher { before, _, new, after ->
            presenter.onModelTextChanged(before + new + after)
        }
        // Adds a second watcher after the one above, so each model edit reaches both
        // onModelTextChanged and onDataChanged.
        tilModel.setupDataListeners()

        tilEnginePower = findViewById(R.id.tilEnginePower)
        tilEnginePower.editText?.setupKeyboardEditText()
        tilEnginePower.setupDataListeners()

        tilVin = findViewById(R.id.tilVin)
        tilVin.editText?.setupKeyboardEditText()
        tilVin.setupDataListeners()

        tilBodyNumber = findViewById(R.id.tilBodyNumber)
        tilBodyNumber.editText?.setupKeyboardEditText()
        tilBodyNumber.setupDataListeners()

        tilSurname = findViewById(R.id.tilSurname)
        tilSurname.editText?.setupKeyboardEditText()
        tilSurname.setupDataListeners()

        tilName = findViewById(R.id.tilName)
        tilName.editText?.setupKeyboardEditText()
        tilName.setupDataListeners()

        tilPatronymic = findViewById(R.id.tilPatronymic)
        tilPatronymic.editText?.setupKeyboardEditText()
        tilPatronymic.setupDataListeners()

        tilAddress = findViewById(R.id.tilAddress)
        // Tapping the address field opens a separate address screen through the presenter.
        tilAddress.typeface = context.loadFont(R.font.roboto_regular)
        tilAddress.editText?.setOnClickListener { presenter.onAddressClick() }
        tilAddress.setupDataListeners()

        ivClearModel = findViewById(R.id.ivClearModel)
        ivClearModel.setOnClickListener { presenter.onClearModelClick() }

        btnAccept = findViewById(R.id.btnAccept)
        // The presenter receives the current snapshots and decides whether to validate, save or
        // show errors.
        btnAccept.setOnClickListener {
            presenter.onAcceptClick(stsData, ownerData)
        }
    }

    /**
     * Child screens use request code 0 for the model and 1 for the address; only the request code
     * and data are passed on, and resultCode is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.handleActivityResult(requestCode, data)
    }

    /**
     * Back first closes the custom keyboard: it returns true, consuming the press, only when the
     * keyboard was visible.
     */
    override fun shouldConsumeBack(): Boolean {
        val isShownKeyboard = keyboard.visibility == View.VISIBLE
        if (isShownKeyboard) {
            keyboard.hide()
        }
        return isShownKeyboard
    }

    override fun setToolbarTitle(@StringRes title: Int) = toolBar.setTitle(title)

    override fun setAcceptText(@StringRes text: Int) = btnAccept.setText(text)

    override fun clearModel() {
        tilModel.value = ""
        // Clearing the tag too makes stsData yield empty codes rather than codes from the old
        // model.
        tilModel.tag = null
    }

    override fun setAddress(address: String) {
        tilAddress.value = address
    }

    /**
     * Display text and codes are stored together. A brand with manCode "A1" and a model with
     * kindCode "7" give the tag "A1/7".
     */
    override fun setModel(brand: CarBrand, model: CarModel) {
        tilModel.value = "${brand.manName} ${model.modelName}"
        tilModel.tag = "${brand.manCode}/${model.kindCode}"
    }

    override fun setClearModelVisible(isVisible: Boolean) {
        ivClearModel.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setAcceptVisible(isVisible: Boolean) {
        btnAccept.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showSts(sts: Sts, transportOwner: TransportOwner?) {
        tilNumber.value = sts.number
        tilIssueDate.value = sts.issueDate
        // The model text is filled only when both brand and model are non-empty; the tag is not
        // touched here.
        if (sts.brand.isNotEmpty() && sts.model.isNotEmpty()) {
            tilModel.value = "${sts.brand} ${sts.model}"
        }
        tilEnginePower.value = sts.enginePower.toDisplayString()
        tilVin.value = sts.vin
        tilBodyNumber.value = sts.bodyNumber

        // A null owner leaves the owner fields as they are.
        transportOwner?.let {
            tilSurname.value = it.surname
            tilName.value = it.name
            tilPatronymic.value = it.patronymic
            tilAddress.value = it.address
        }
    }

    /**
     * Only number, issue date and VIN can be marked; the other fields keep their current state.
     */
    override fun showErrors(hasNumberError: Boolean, hasIssueDateError: Boolean, hasVinError: Boolean) {
        tilNumber.setErrorState(hasNumberError)
        tilIssueDate.setErrorState(hasIssueDateError)
        tilVin.setErrorState(hasVinError)
    }

    override fun showMessage(text: String) {
        context?.showToastMessage(text)
    }

    override fun showError(payload: Bundle) {
        // The payload's message is resolved with the context; nothing happens while the fragment
        // is detached.
        context?.let { ctx -> ctx.showToastMessage(payload.getErrorMessage(ctx)) }
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    override fun closeScreen() {
        activity?.finish()
    }

    /**
     * The chooser replaces this fragment in flContainer and goes on the back stack, so back
     * returns here; request code 0 identifies its result.
     */
    override fun openModelChoice() {
        fragmentManager?.let { fm ->
            fm.beginTransaction()?.apply {
                val f = ChooseModelFragment()
                f.setTargetFragment(this@ProfileStsFragment, 0)
                replace(R.id.flContainer, f)?.addToBackStack(null)?.commit()
            }
        }
    }

    override fun openAddress() {
        fragmentManager?.let { fm ->
            fm.beginTransaction()?.apply {
                // The address screen starts from the current address text, and request code 1
                // identifies its result.
                val f = AddressFragment.newInstance(tilAddress.value)
                f.setTargetFragment(this@ProfileStsFragment, 1)
                replace(R.id.flContainer, f)?.addToBackStack(null)?.commit()
            }
        }
    }

    /**
     * Built on the activity so the overlay covers the whole screen; duration 0 is passed to the
     * builder.
     */
    override fun showTooltip() {
        activity?.let {
            tooltip = Tooltip.Builder(it)
                .setTargets(listOf(buildTooltipTarget()))
                .setBackgroundColor(R.color.base_black_transparent)
                .setDuration(0L)
                .setAnimation(DecelerateInterpolator(2f))
                .build()
            tooltip?.show()
        }
    }

    override fun hideTooltip() {
        tooltip?.dismiss()
    }

    override fun showLoading() {
        fragmentManager?.let { LoadingDialog.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.dismiss(it) }
    }

    /**
     * The highlight shape uses the number field's current height and width, so the field must
     * already be laid out for it to fit, with corner radius from size_l.
     */
    private fun buildTooltipTarget(): TooltipTarget {
        val builder = TooltipTarget.Builder()
            .setAnchor(tilNumber)
            .setShape(
                RoundedRectangle(
                    tilNumber.height.toFloat(),
                    tilNumber.width.toFloat(),
                    resources.getDimensionPixelSize(R.dimen.size_l).toFloat(),
                    0L
                )
            )

        // With a non-null root, inflate attaches the layout to the throwaway FrameLayout and
        // returns that FrameLayout, which becomes the overlay.
        val tooltipsLayout = layoutInflater.inflate(
            R.layout.tooltip_profile_duplicate_number,
            FrameLayout(requireContext())
        )
        // Consuming clicks keeps taps on the overlay from reaching the views underneath.
        tooltipsLayout.setOnClickListener { /* do nothing - just consume click */ }

        val tooltipDialog = tooltipsLayout.findViewById<BubbleLayout>(R.id.bbTip)
        // Both close and OK only notify the presenter, which decides when to call hideTooltip.
        tooltipDialog.findViewById<ImageView>(R.id.ivClose).setOnClickListener { presenter.onTooltipCloseClick() }
        tooltipDialog.findViewById<View>(R.id.btnOk).setOnClickListener { presenter.onTooltipCloseClick() }
        // The bubble's arrow is aimed at the number field, offset by size_s, and points from the
        // top centre.
        tooltipDialog.pointArrowAt(
            tilNumber,
            arrowOffset = resources.getDimensionPixelSize(R.dimen.size_s)
        )
        tooltipDialog.setArrowDirection(ArrowDirection.TOP_CENTER)
        tooltipDialog.visibility = View.VISIBLE

        builder.setStyle(1).setOverlay(tooltipsLayout)
        return builder.build()
    }
}
