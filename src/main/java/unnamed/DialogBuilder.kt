package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.syredex.android.profile.top.ProfileSection

/**
 * The app's alert dialog builder. The profile screens' form (context, section, item, action) is
 * their one-action dialog about a section's item: OK runs the action, cancel closes; build() gives
 * the dialog.
 */
class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

    constructor(context: Context, section: ProfileSection, item: Any?, onAction: () -> Unit) : this(context) {
        setTitle(R.string.attention)
        setPositiveButton(R.string.ok) { _, _ -> onAction() }
        setNegativeButton(R.string.cancel, null)
    }

    fun build(): AlertDialog = create()
}
