/*
 * Offers the same confirm-to-paid flow as a dialog with a toolbar, fed by the same
 * MoveToPaidTaxPresenter through MoveToPaidTaxView. Its title and labels come from fixed strings
 * set in onViewCreated, so only the amount and type change per tax. The binding is assembled by
 * hand in createView and cast back in each handler. A confirmed move closes this dialog and sends
 * an empty fragment result.
 */
package ru.syredex.android.taxes.details.movetopaid

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Error
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.loading.LoadingDialog
import unnamed.MoveToPaidTaxDialogBinding
import unnamed.MoveToPaidTaxView
import unnamed.ToolbarBinding
import unnamed.ViewBindingMvpDialog
import unnamed.deliverFragmentResult
import unnamed.formatRubles

/**
 * Dialog variant of the screen. Loading is shown as a child LoadingDialog, which the
 * success and error handlers close.
 */
class MoveToPaidTaxDialog : ViewBindingMvpDialog(), MoveToPaidTaxView {
    private val presenter: MoveToPaidTaxPresenter by moxyPresenter {
        App.appComponent.moveToPaidTaxPresenter().apply {
            // Set before Moxy calls onFirstViewAttach, which reads this lateinit Bundle.
            arguments = requireArguments()
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(2131558494, container, false)
        // Each lookup records its id first, so a missing view is reported by name.
        var id = 2131361955
        run {
            val button = ViewBindings.findChildViewById<View>(view, id) as AppCompatButton? ?: return@run
            id = 2131363081
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run
            // The toolbar view serves as both the root and the toolbar field of its binding.
            val toolbarBinding = ToolbarBinding(toolbar, toolbar)
            id = 2131363158
            val textTitle = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363159
            val textLabel1 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363160
            val textLabel2 = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363169
            // These four views are only checked for presence: a missing one still throws below,
            // but the binding keeps no reference to them.
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363170
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363171
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363202
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363329
            val amountText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363330
            val typeText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131363335
            val titleText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            // The root is cast to LinearLayout, so the inflated layout's root must be one.
            return MoveToPaidTaxDialogBinding(
                view as LinearLayout,
                button,
                toolbarBinding,
                textTitle,
                textLabel1,
                textLabel2,
                amountText,
                typeText,
                titleText
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun showTaxInfo(
        title: String?,
        type: String,
        confirm: String?,
        amount: Long
    ) {
        (binding as MoveToPaidTaxDialogBinding)
            .run {
                // Title and confirm text are ignored here; the dialog keeps the fixed strings from
                // onViewCreated and shows only the amount and type.
                amountText.text = formatRubles(amount, requireContext())
                typeText.text = type
            }
    }

    override fun onMoveToPaidSucceeded() {
        // dismissAllowingStateLoss lets the loading dialog close even after state has been saved;
        // if no fragment has the tag, the null-safe call does nothing.
        with(childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?) {
            this?.dismissAllowingStateLoss()
        }
        dismiss()
        deliverFragmentResult(Bundle.EMPTY)
    }

    override fun showError(error: Error) {
        with(childFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?) {
            this?.dismissAllowingStateLoss()
        }

        val context = context ?: return
        val code = error.errorCode
        val message = error.errorMessage
        // Code 0 with text shows that text, code 1 shows the no-internet string, and any other
        // case shows the message or an empty string.
        if (code == 0 && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            with(context.resources) {
                Toast.makeText(context, when (code) {
                    1 -> getString(R.string.error_no_internet)
                    else -> message.orEmpty()
                }, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun showLoading() {
        // Added to childFragmentManager so the tag lookups in the success and error handlers
        // search the same manager.
        LoadingDialog.show(
            manager = childFragmentManager
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as MoveToPaidTaxDialogBinding)
            .run {
                // The toolbar's navigation icon closes the dialog without calling the presenter.
                toolbar.toolbar.run {
                    setTitle(R.string.dialog_move_to_paid_title)
                    setNavigationOnClickListener { dismiss() }
                }
                button.setOnClickListener { presenter.onMoveToPaidClick() }

                titleText.setText(R.string.dialog_details_information)
                textTitle.setText(R.string.dialog_move_to_paid_type_title)
                textLabel1.setText(R.string.dialog_move_to_paid_type_label_1)
                textLabel2.setText(R.string.dialog_move_to_paid_type_label_2)
            }
    }

    companion object
}
