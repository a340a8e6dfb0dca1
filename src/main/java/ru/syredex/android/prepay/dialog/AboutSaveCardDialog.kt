/*
 * Full-screen dialog explaining card saving in the prepay flow; its toolbar shows the save-card
 * title and a close icon that dismisses it.
 */
package ru.syredex.android.prepay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog

class AboutSaveCardDialog : FullScreenDialog() {

    private fun closeOnNavigate(view: View) {
        dismiss()
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.dialog_prepay_about_save_card, viewGroup, true)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The layout must contain a Toolbar with id app_toolbar, since apply runs on the lookup
        // result without a null check.
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationOnClickListener(::closeOnNavigate)
            setNavigationIcon(R.drawable.ic_app_close)
            setTitle(R.string.prepay_save_card)
        }
    }
}
