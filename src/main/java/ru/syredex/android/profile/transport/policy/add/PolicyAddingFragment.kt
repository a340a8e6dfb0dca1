/*
 * A bottom-sheet dialog in which the user enters a policy series and number and then sees the
 * policy found and its status. It is the passive view of a Moxy presenter: the field, menu, Done
 * key and button listeners pass input to the presenter, and the presenter calls the view methods
 * to switch between the input, loading and result states. showInput and showResult both rebind the
 * single btnNext, so its label, colors and click target depend on which of them ran last.
 * closeDialog sends RESULT_OK to the target fragment and then dismisses.
 */
package ru.syredex.android.profile.transport.policy.add

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isGone

import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso

import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Policy
import unnamed.DateFormatter
import unnamed.addTextWatcher
import unnamed.getColorCompat
import unnamed.getErrorMessage
import ru.syredex.android.common.utils.openUrl
import ru.syredex.android.common.utils.setErrorVisible
import unnamed.getInputText
import unnamed.setBackgroundTintRes
import unnamed.setImageTintRes
import unnamed.setText
import unnamed.setTextColorRes
import unnamed.showToastMessage
import unnamed.tint
import ru.syredex.android.profile.AboutDialog

class PolicyAddingFragment : MvpBottomSheetDialogFragment(), PolicyAddingView {

    companion object {
        /**
         * Packs the three values into the fragment arguments under fixed keys. The presenter
         * delegate below passes this same bundle to the presenter unchanged, so the key strings
         * here are what the presenter receives.
         */
        fun newInstance(
            transportId: Long = -1L,
            series: String = "",
            number: String = ""
        ): PolicyAddingFragment {
            return PolicyAddingFragment().apply {
                arguments = bundleOf(
                        "argument_transport_id" to transportId,
                        "argument_series" to series,
                        "argument_number" to number,
                )
            }
        }
    }

    /**
     * moxyPresenter builds the presenter through the app component and passes it the fragment
     * arguments. If the fragment was created without arguments, Bundle.EMPTY is passed instead of
     * null.
     */
    private val presenter by moxyPresenter {
        App.component().policyAddingPresenter().apply { setArguments(arguments ?: Bundle.EMPTY) }
    }

    /**
     * These lateinit views are assigned only in onViewCreated. Any view method that runs before
     * then would throw UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var tilTs: TextInputLayout
    private lateinit var tilSeries: TextInputLayout
    private lateinit var tilNumber: TextInputLayout
    private lateinit var btnNext: Button
    private lateinit var pdLoading: ProgressBar
    private lateinit var clInput: View
    private lateinit var clResult: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog can't be dismissed by back press or an outside touch. It closes only through
        // the toolbar navigation and button handlers that the presenter wires up.
        setCancelable(false)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_profile_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.app_toolbar)
        clInput = view.findViewById(R.id.clInput)
        clResult = view.findViewById(R.id.clResult)
        tilSeries = view.findViewById(R.id.tilSeries)
        // Tapping the series field opens the popup from showSeriesMenu. A chosen item's title is
        // then written into the field.
        tilSeries.editText?.setOnClickListener {
            showSeriesMenu()
        }
        tilTs = view.findViewById(R.id.tilTs)
        // Tapping the transport field builds no menu here. The menu is built in showTransportMenu
        // from the items passed to it.
        tilTs.editText?.setOnClickListener {
            presenter.updateTransportNames()
        }
        tilNumber = view.findViewById(R.id.tilNumber)
        // The keyboard Done action submits the same values as the Next button in the input state.
        // Returning true consumes the action, and any other action returns false so default
        // handling still runs.
        tilNumber.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.onFormChanged(tilSeries.getInputText(), tilNumber.getInputText())
                true
            } else false
        }
        // Filters run in array order. DigitsOnlyFilter drops an insertion that has any non-digit,
        // so pasting "12a4" inserts nothing rather than "124". LengthFilter then caps the field at
        // 10 characters.
        tilNumber.editText?.setFilters(arrayOf(DigitsOnlyFilter(), InputFilter.LengthFilter(10)))
        // Joining the three pieces that addTextWatcher passes rebuilds the text handed to
        // presenter.onNumberChanged on each change.
        tilNumber.addTextWatcher { before, _, newText, after ->
            presenter.onNumberChanged(before + newText + after)
        }
        btnNext = view.findViewById(R.id.btnNext)
        pdLoading = view.findViewById(R.id.pdLoading)
        view.findViewById<View>(R.id.ivNumberAbout).setOnClickListener {
            showAboutDialog()
        }
    }

    override fun setTitle(text: Int) {
        toolbar.title = getString(text)
    }

    override fun setTsText(grz: String) {
        tilTs.setText(grz)
    }

    override fun hideTs() {
        tilTs.isGone = true
    }

    /**
     * Each item's list index becomes its menu item id, so onTransportSelected gets the position in
     * items. For example, choosing the third entry passes 2. The method does nothing if the
     * fragment is detached or the field has no EditText.
     */
    override fun showTransportMenu(items: List<String>) {
        val ctx = context ?: return
        val anchor = tilTs.editText ?: return
        PopupMenu(ctx, anchor).apply {
            items.forEachIndexed { index, item -> menu.add(Menu.NONE, index, Menu.NONE, item) }
            setOnMenuItemClickListener { presenter.onTransportSelected(it.itemId).let { true } }
        }.show()
    }

    override fun showSeriesMenu() {
        val ctx = context ?: return
        val anchor = tilSeries.editText ?: return
        PopupMenu(ctx, anchor).apply {
            inflate(R.menu.menu_osago_series)
            // The menu item's title goes straight into the series field. The trailing let { true }
            // marks the click as handled.
            setOnMenuItemClickListener { tilSeries.setText(it.title).let { true } }
        }.show()
    }

    override fun setSeriesAndNumber(series: String, number: String) {
        tilSeries.setText(series)
        tilNumber.setText(number)
    }

    /**
     * Puts the dialog back in the input state. The toolbar and btnNext are rebound here because
     * showResult points them at other presenter callbacks.
     */
    override fun showInput() {
        toolbar.setNavigationIcon(R.drawable.ic_app_close)
        toolbar.navigationIcon?.let { it.tint(toolbar.context, R.color.base_black) }
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        clInput.visibility = View.VISIBLE
        clResult.visibility = View.GONE
        btnNext.setText(R.string.policy_adding_next)
        btnNext.setTextColorRes(R.color.base_white)
        btnNext.setBackgroundTintRes(R.color.button_main)
        btnNext.setOnClickListener { presenter.onFormChanged(tilSeries.getInputText(), tilNumber.getInputText()) }
    }

    /**
     * The button is hidden while loading, so no second submit can be tapped until hideLoading
     * shows it again.
     */
    override fun showLoading() {
        pdLoading.visibility = View.VISIBLE
        btnNext.visibility = View.GONE
    }

    override fun hideLoading() {
        pdLoading.visibility = View.GONE
        btnNext.visibility = View.VISIBLE
    }

    /**
     * Switches to the result state and fills the result views from the policy. The navigation icon
     * now leads to onInfoClick instead of onBackClick.
     */
    override fun showResult(policy: Policy) {
        toolbar.setNavigationIcon(R.drawable.ic_nav_back)
        toolbar.navigationIcon?.let { it.tint(toolbar.context, R.color.base_black) }
        toolbar.setNavigationOnClickListener { presenter.onInfoClick() }
        clInput.visibility = View.GONE
        clResult.visibility = View.VISIBLE
        clResult.findViewById<TextView>(R.id.tvPolicyNumber).text = policy.number
        // A null or empty endDate leaves the end-date line empty. Otherwise the date is formatted
        // with "dd MMMM yyyy" into the string resource.
        val endDate = policy.endDate
                ?.takeIf { it.isNotEmpty() }
                ?.let { getString(R.string.profile_sts_osago_end_date, DateFormatter.format(it, "dd MMMM yyyy")) }
                .orEmpty()
        clResult.findViewById<TextView>(R.id.tvPolicyEndDate).text = endDate
        // The logo is loaded only for a non-blank URL. Otherwise ivPolicyLogo keeps whatever image
        // it already had.
        if (policy.logoUrl.isNotBlank()) {
            val ivLogo = clResult.findViewById<ImageView>(R.id.ivPolicyLogo)
            Picasso.get().load(policy.logoUrl).into(ivLogo)
        }
        val ivStatus = clResult.findViewById<ImageView>(R.id.ivStatus)
        val tvStatusTitle = clResult.findViewById<TextView>(R.id.tvStatusTitle)
        val tvStatusSubtitle = clResult.findViewById<TextView>(R.id.tvStatusSubtitle)
        if (policy.status.isPending) {
            ivStatus.setImageTintRes(R.color.base_black)
            ivStatus.setImageResource(R.drawable.ic_app_clock)
            tvStatusTitle.setText(R.string.policy_editing_status_pending_title)
            tvStatusTitle.setTextColorRes(R.color.base_black)
            tvStatusSubtitle.setText(R.string.policy_editing_status_pending_subtitle)
        } else if (policy.status.isValid) {
            // VALID sets only the subtitle, so the icon, title text and title color keep their
            // current values. Statuses in the valid group other than the three handled here change
            // nothing.
            when (policy.status) {
                Policy.PolicyStatus.VALID -> {
                    tvStatusSubtitle.setText(R.string.policy_editing_status_valid_subtitle)
                }
                Policy.PolicyStatus.VALID_SOON -> {
                    ivStatus.setImageTintRes(R.color.base_green)
                    ivStatus.setImageResource(R.drawable.ic_policy_valid)
                    tvStatusTitle.setTextColorRes(R.color.base_green)
                    tvStatusTitle.setText(R.string.policy_editing_status_valid_title)
                    // A null validFrom puts an empty date into the valid-soon subtitle.
                    val date = policy.validFrom?.let { DateFormatter.format(it, "dd MMMM yyyy") }.orEmpty()
                    tvStatusSubtitle.text =
                            getString(R.string.policy_editing_status_valid_soon_subtitle, date)
                }
                Policy.PolicyStatus.VALID_STATUS_UNKNOWN,
                Policy.PolicyStatus.VALID_DATE_STATUS_UNKNOWN -> {
                    ivStatus.setImageResource(R.drawable.ic_app_help)
                    ivStatus.setImageTintRes(R.color.base_black)
                    tvStatusTitle.setTextColorRes(R.color.base_black)
                    tvStatusTitle.setText(R.string.policy_editing_status_valid_unknown_title)
                    tvStatusSubtitle.setText(R.string.policy_editing_status_valid_unknown_subtitle)
                }
                else -> Unit
            }
        } else if (policy.status.isInvalid) {
            ivStatus.setImageTintRes(R.color.base_red)
            ivStatus.setImageResource(R.drawable.ic_policy_invalid)
            tvStatusTitle.setTextColor(tvStatusTitle.context.getColorCompat(R.color.base_red))
            // Only the invalid branch makes the three status views visible. The pending and valid
            // branches leave their visibility unchanged.
            ivStatus.visibility = View.VISIBLE
            tvStatusTitle.visibility = View.VISIBLE
            tvStatusSubtitle.visibility = View.VISIBLE
            when (policy.status) {
                Policy.PolicyStatus.INVALID_EXPIRED -> {
                    tvStatusTitle.setText(R.string.policy_editing_status_invalid_expired_title)
                    // A null endDate formats as an empty date in the expired subtitle.
                    val date = policy.endDate?.let { DateFormatter.format(it, "dd MMMM yyyy") }.orEmpty()
                    tvStatusSubtitle.text =
                            getString(R.string.policy_editing_status_invalid_expired_subtitle, date)
                }
                Policy.PolicyStatus.INVALID_REPEALED -> {
                    tvStatusTitle.setText(R.string.policy_editing_status_invalid_repealed_title)
                    tvStatusSubtitle.setText(R.string.policy_editing_status_invalid_repealed_subtitle)
                }
                Policy.PolicyStatus.INVALID_NOT_EXIST -> {
                    tvStatusTitle.setText(R.string.policy_editing_status_invalid_not_exist_title)
                    tvStatusSubtitle.setText(R.string.policy_editing_status_invalid_not_exist_subtitle)
                }
                else -> Unit
            }
        }

        // The button depends on the status group alone. An invalid policy gets the
        // secondary-colored buy action, which calls onInsuranceLinkClick. Every other status,
        // including pending, gets OK, which calls onCloseClick.
        if (policy.status.isInvalid) {
            btnNext.setText(R.string.policy_adding_buy_policy)
            btnNext.setBackgroundTintRes(R.color.button_secondary)
            btnNext.setTextColorRes(R.color.base_black)
            btnNext.setOnClickListener { presenter.onInsuranceLinkClick() }
        } else {
            btnNext.setText(R.string.policy_adding_ok)
            btnNext.setBackgroundTintRes(R.color.button_main)
            btnNext.setTextColorRes(R.color.base_white)
            btnNext.setOnClickListener { presenter.onCloseClick() }
        }
    }

    /**
     * Each flag drives its own field's error, so one field can show an error while the other is
     * cleared.
     */
    override fun setErrorState(isSeriesError: Boolean, isNumberError: Boolean) {
        tilSeries.setErrorVisible(isSeriesError)
        tilNumber.setErrorVisible(isNumberError)
    }

    /**
     * Does nothing once the fragment is detached, since no context is available to open the URL.
     */
    override fun openUrl(url: String) {
        val ctx = context ?: return
        ctx.openUrl(url)
    }

    /**
     * The payload is turned into a message by getErrorMessage and shown as a toast. It is skipped
     * when the fragment has no context.
     */
    override fun showError(payload: Bundle) {
        val ctx = context ?: return
        ctx.showToastMessage(payload.getErrorMessage(ctx))
    }

    override fun closeDialog() {
        // The result is delivered to the target fragment before the dialog is dismissed, with the
        // stored request code and no data intent. Without a target fragment, only the dismiss
        // happens.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
        dismiss()
    }

    override fun hideKeyboard() {
        // Uses the fragment view's window token to hide the keyboard. Nothing happens when the
        // view is already gone.
        view?.let {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    override fun showAboutDialog() {
        // Shows the about dialog of type OSAGO with no tag. Nothing happens when the fragment has
        // no fragment manager.
        fragmentManager?.let {
            AboutDialog.newInstance(AboutDialog.AboutType.OSAGO)
                    .show(it, null)
        }
    }

    // Rejects any inserted text that contains a non-digit character
    private class DigitsOnlyFilter : InputFilter {
        /**
         * Returning null accepts the insertion unchanged, and returning "" discards it entirely.
         * For a deletion, start equals end, so the loop doesn't run and the deletion goes through.
         */
        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            for (i in start until end) {
                if (source[i].isDigit().not()) return ""
            }
            return null
        }
    }
}
