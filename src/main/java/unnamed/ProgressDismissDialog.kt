/*
 * Shows a dismissable dialog whose views are looked up by hand into a binding. inflateBinding must
 * return a binding before initViews runs, because initViews casts the stored binding and wires the
 * close icon to dismiss and the ok button to a listener given this dialog. Closing the dialog by
 * any route ends in onDismiss, which refreshes the tax sync cache before the base dismissal runs.
 */
package unnamed

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ru.syredex.android.common.app.App

class ProgressDismissDialog : BaseBindingDialog() {
    public override fun initViews() {
        (binding as LayoutDismissProgressDialogBinding).ivClose.setOnClickListener { dismiss() }
        (binding as LayoutDismissProgressDialogBinding).ok.setOnClickListener(TaxFeedbackSuccessClickListener(this))
    }

    public override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewBinding? {
        val view = layoutInflater.inflate(2131558532, viewGroup, false)
        // Tracks the id of the first required view that could not be found
        var missingId = 2131361990
        val ok = ViewBindings.findChildViewById<AppCompatButton>(view, 2131361990)
        if (ok != null) {
            // Each id is stored before its lookup, so when a check fails missingId names that
            // view; for example, if ivClose is absent the log reports the resource name for
            // 2131362421.
            missingId = 2131362421
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
            if (ivClose != null) {
                missingId = 2131362468
                val ivIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362468)
                if (ivIcon != null) {
                    missingId = 2131363321
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131363321)
                    if (tvTitle != null) {
                        missingId = 2131363335
                        val tvText = ViewBindings.findChildViewById<TextView>(view, 2131363335)
                        if (tvText != null) {
                            // ivIcon, tvTitle and tvText are only checked to exist and are not
                            // kept; the root view must be a ConstraintLayout or this cast throws.
                            return LayoutDismissProgressDialogBinding(view as ConstraintLayout, ok, ivClose)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        Logger3.fail("Missing required view with ID: " + resourceName)
        return null
    }

    public override fun onDismiss(dialog: DialogInterface) {
        App.appComponent.taxSyncModel().refreshCache()
        super.onDismiss(dialog)
    }
}
