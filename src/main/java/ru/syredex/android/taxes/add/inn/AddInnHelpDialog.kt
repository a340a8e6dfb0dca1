/*
 * Shows a full-screen help dialog for INN entry. Its close icon dismisses it, and tapping its
 * search area hands control back to the INN screen through a fragment result before dismissing.
 */
package ru.syredex.android.taxes.add.inn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog

class AddInnHelpDialog : FullScreenDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_add_inn_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.add_inn_help_dialog_title)
            setNavigationOnClickListener { dismiss() }
            setNavigationIcon(R.drawable.ic_app_close)
        }

        // Newlines in the search label are replaced with spaces so that it reads as one line.
        view.findViewById<TextView>(R.id.tvSearch).text =
            getString(R.string.add_inn_search).replace("\n", " ")

        // The bundle is empty because the key alone tells the INN screen which option was chosen;
        // the result is set before dismiss, while the dialog is still attached.
        view.findViewById<View>(R.id.flSearch).setOnClickListener {
            parentFragmentManager.setFragmentResult("request_inn_key_help_open_passport", bundleOf())
            dismiss()
        }
    }
}
