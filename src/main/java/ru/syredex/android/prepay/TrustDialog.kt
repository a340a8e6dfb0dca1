/*
 * Full-screen dialog that shows the prepay trust layout under a toolbar with a title and a close
 * icon. When the view is created, it wires the toolbar navigation to dismiss the dialog and logs a
 * trust-screen event through the app-wide event tracker.
 */
package ru.syredex.android.prepay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.FullScreenDialog

class TrustDialog : FullScreenDialog() {

    private fun closeOnNavigate(view: View) {
        dismiss()
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?,
    ): View? {
        return layoutInflater.inflate(R.layout.dialog_prepay_trust, viewGroup, true)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        view.findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.trust_title)
            setNavigationOnClickListener(::closeOnNavigate)
            setNavigationIcon(R.drawable.ic_app_close)
        }
        // This runs on every view creation, so a recreated view logs the event again.
        App.appComponent.eventTrackerProvider.get().logEvent(
            R.string.event_prepay_trust_screen,
        )
    }
}
