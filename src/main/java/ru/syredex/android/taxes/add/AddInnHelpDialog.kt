/*
 * Shows a full-screen help dialog whose toolbar close icon dismisses it and whose search item
 * reports back to the fragment that opened it.
 */
package ru.syredex.android.taxes.add

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog
import unnamed.tint

class AddInnHelpDialog : FullScreenDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_add_inn_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.add_inn_help_dialog_title)
            setNavigationOnClickListener { dismiss() }
            setNavigationIcon(R.drawable.ic_app_close)
            navigationIcon?.tint(context, R.color.text_toolbar)
        }
        // Newlines in the shared string become spaces, so the label reads as one line here.
        view.findViewById<TextView>(R.id.tvSearch).text = getString(R.string.add_inn_search).replace("\n", " ")
        view.findViewById<View>(R.id.flSearch).setOnClickListener {
            // Signals the target fragment with request code 101, RESULT_OK and no data; with no
            // target fragment set, the tap only dismisses.
            targetFragment?.onActivityResult(101, Activity.RESULT_OK, null)
            dismiss()
        }
    }
}
