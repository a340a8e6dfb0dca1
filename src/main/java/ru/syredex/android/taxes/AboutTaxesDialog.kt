/*
 * Shows a full-screen help dialog about taxes, inflating its view from a layout and wiring it up
 * in onViewCreated. The toolbar's close icon dismisses the dialog, and the help text is rendered
 * from an HTML string resource. A link inside the order text opens AddTaxDocsActivity for a UIN
 * document. Tapping the support email opens a support dialog as a child fragment, and a screen
 * event is logged each time the view is created.
 */
package ru.syredex.android.taxes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.FullScreenDialog
import unnamed.AppUtils
import ru.syredex.android.support.SupportDialogFragment
import ru.syredex.android.taxes.add.combo.AddTaxDocsActivity
import unnamed.DocumentType as TaxDocType

class AboutTaxesDialog : FullScreenDialog() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_taxes_about, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            val toolbar = findViewById<Toolbar>(R.id.app_toolbar)

            toolbar.setNavigationOnClickListener { dismiss() }
            toolbar.setNavigationIcon(R.drawable.ic_app_close)

            val tvHelpText = findViewById<TextView>(R.id.tvHelpText)
            // Legacy mode separates block-level HTML elements with blank lines.
            tvHelpText.text = HtmlCompat.fromHtml(getString(R.string.taxes_help_text_html),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)

            val tvHelpTextOrder = findViewById<TextView>(R.id.tvHelpTextOrder)
            val linkText = getString(R.string.taxes_help_text_order_link)
            // The link text is formatted into the full sentence, so the same string passed as
            // linkText appears inside wholeText.
            val wholeText = getString(R.string.taxes_help_text_order, linkText)
            AppUtils.setTextWithLink(tvHelpTextOrder, wholeText, linkText, true) {
                // Request code 9438 is the same value that AddTaxDocsActivity.handleResult
                // compares against after AppUtils.extractRequestCode.
                startActivityForResult(
                        AddTaxDocsActivity.createIntent(tvHelpTextOrder.context, type = TaxDocType.UIN),
                        9438
                )
            }

            val tvHelpLink = findViewById<TextView>(R.id.tvHelpLink)
            tvHelpLink.text = getString(R.string.support_email)
            tvHelpLink.setOnClickListener { showSupportDialog() }
        }

        // This runs on every onViewCreated, so a recreated view logs the screen event again.
        logScreenEvent()
    }

    private fun showSupportDialog() {
        SupportDialogFragment().show(childFragmentManager, "SendEmailDialogFragment")
    }

    private fun logScreenEvent() {
        App.appComponent.eventTrackerProvider.get().logEvent(R.string.event_taxes_about_screen)
    }

}
