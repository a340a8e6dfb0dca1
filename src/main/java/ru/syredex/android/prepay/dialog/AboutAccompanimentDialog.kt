/*
 * Full-screen informational dialog about accompaniment in the prepay flow. Its toolbar close icon
 * and its accept button both just dismiss it, and the toolbar's navigation icon is tinted with the
 * toolbar text color.
 */
package ru.syredex.android.prepay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog
import unnamed.tint

class AboutAccompanimentDialog : FullScreenDialog() {

    private fun closeOnNavigate(view: View) {
        dismiss()
    }

    private fun closeOnAccept(view: View) {
        dismiss()
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(
            R.layout.dialog_prepay_about_accompaniment,
            viewGroup,
            true
        )
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationOnClickListener(::closeOnNavigate)
            setNavigationIcon(R.drawable.ic_app_close)
            setTitle(R.string.prepay_accompaniment_dialog_title)
            // The icon is set a few lines above; navigationIcon is null before setNavigationIcon
            // runs, and the tint would then be skipped.
            navigationIcon?.let { drawable ->
                drawable.tint(context, R.color.text_toolbar)
            }
        }
        // The layout must contain btnAccept, since the click listener is set on the lookup result
        // without a null check.
        view.findViewById<View>(R.id.btnAccept).setOnClickListener(::closeOnAccept)
    }
}
