/*
 * Shows a support dialog with a grid of app items and contacts support through the item the user
 * taps. An item with a primary URL is opened as a link, and its fallback URL is tried if no
 * activity handles the first. App info is then copied to the clipboard. An item without a primary
 * URL gets a mail SEND intent aimed at its package and class, with app info as the subject,
 * optional text and an optional attached file. When the dialog came from the rate flow, the parent
 * fragment manager and the rate events flow are also signalled.
 */
package unnamed

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import java.io.File
import kotlinx.coroutines.launch
import ru.syredex.android.common.app.App

class SupportDialog : DialogFragment(), AdapterView.OnItemClickListener {

    companion object {

        /**
         * Maps package names to deep-link URIs for chat apps, exposed as a static field for Java
         * callers.
         */
        @JvmField
        val messengerLinks = mapOf(
            "org.telegram.messenger" to "tg://resolve?domain=ExampleSupportBot",
            "org.thunderdog.challegram" to "tg://resolve?domain=ExampleSupportBot",
            "com.viber.voip" to "viber://pa?chatURI=examplesupport",
            "com.whatsapp" to "https://wa.me/70000000000"
        )
    }

    /**
     * Created on first access in onItemClick, which reads isFromRate and the report text from it.
     */
    val settingsLazy: Lazy<TextArgs> = lazy(TextArgsProvider(1, this))
    /**
     * Resolved from the app component when the fragment is constructed.
     */
    val reportRepository: AppLogExporter =
        (App.componentHolder.get() as AppComponent).createAppLogExporter()
    /**
     * Set in onCreateDialog, and onItemClick reads items from it by grid position.
     */
    var adapter: AppItemAdapter? = null
    var packageManager: PackageManager? = null
    /**
     * When non-null, the file is attached to the mail intent through FileProvider; when null, the
     * mail is sent without an attachment.
     */
    var attachmentFile: File? = null
    var headerView: View? = null
    /**
     * Passed to AppUtils.buildAppInfo for both the clipboard text and the mail subject, and starts
     * at 0.
     */
    var versionCode: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the package manager from the attaching context.
        packageManager = context.packageManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        val dialog: Dialog
        // The dialog needs an activity for inflating and building, so a missing one fails at once
        // with an exception.
        if (activity == null) {
            throw NullPointerException("Activity is null")
        }
        // Inflated against a throwaway FrameLayout with attachToRoot false, so layout params
        // resolve without adding the view to a parent.
        val view = activity.layoutInflater.inflate(2131558470, FrameLayout(activity), false)
        val gridView = view.findViewById<GridView>(2131362933)
        val headerView = view.findViewById<View>(2131362839)
        this.headerView = headerView
        gridView.setOnItemClickListener(this)
        val adapter = AppItemAdapter()
        adapter.context = activity
        // The adapter starts with an empty list, so the grid shows no items until something fills
        // it.
        adapter.items = ArrayList()
        this.adapter = adapter
        gridView.adapter = adapter
        val dialogBuilder = DialogBuilder2(activity)
        dialogBuilder.setTitle(2131951651)
        val builder = dialogBuilder.builder
        builder.customView = view
        dialogBuilder.setNegativeButton(
            android.R.string.cancel, null
        )
        dialog = dialogBuilder.create()
        dialog.setOnShowListener(
            DialogShowListener4(
                this
            )
        )
        return dialog
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val settings = settingsLazy.value
        val isFromRate = settings.isFromRate
        // A null adapter or item list skips every action, but the dialog is still dismissed below.
        val item = adapter?.items?.get(position)
        if (item != null) {
            val fallbackUrl = item.fallbackUrl
            val primaryUrl = item.primaryUrl
            // A non-empty primary URL selects the link path, and an empty one selects the mail
            // path.
            if (primaryUrl.isNotEmpty()) {
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(primaryUrl)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // The fallback is tried only after the primary link finds no activity, and a
                    // second failure is reported rather than thrown.
                    if (fallbackUrl.isNotEmpty()) {
                        try {
                            startActivity(
                                Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(fallbackUrl)
                                )
                            )
                        } catch (e2: ActivityNotFoundException) {
                            ErrorReporter.get().report(e2)
                        }
                    }
                }
                // Runs whether or not a link opened, so the user can paste the app info into the
                // chat; it is skipped when there is no context.
                context?.let { context ->
                    AppUtils.copyToClipboard(
                        context,
                        AppUtils.buildAppInfo(
                            context, versionCode, isFromRate
                        )
                    )
                    Toast.makeText(
                        context,
                        2131951821,
                        0
                    ).show()
                }
            } else {
                val context = this.context
                if (context != null) {
                    val intent = Intent("android.intent.action.SEND")
                    // The mailto: data URI is set along with the SEND action.
                    intent.data = Uri.parse("mailto:")
                    try {
                        val file = attachmentFile
                        if (file != null) {
                            // The authority is the package name plus ".fileProvider".
                            // getUriForFile throws IllegalArgumentException for a file outside the
                            // provider's configured paths, and the catch below lets the mail go
                            // out without the attachment.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".fileProvider",
                                file
                            )
                            val contextForGrant = this.context
                            if (contextForGrant != null) {
                                val currentContext = this.context
                                // read access to the attached file
                                contextForGrant.grantUriPermission(
                                    currentContext?.applicationContext?.packageName,
                                    uri,
                                    1
                                )
                            }
                            intent.putExtra("android.intent.extra.STREAM", uri)
                        }
                    } catch (e: IllegalArgumentException) {
                        ErrorReporter.get().report(e)
                    }
                    val reportText = settings.text
                    if (reportText.isNotEmpty()) {
                        intent.putExtra("android.intent.extra.TEXT", reportText)
                    }
                    // The recipient comes from a string resource, wrapped in an array because
                    // EXTRA_EMAIL takes an array of addresses.
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf(getString(2131953653)))
                    intent.putExtra(
                        "android.intent.extra.SUBJECT",
                        AppUtils.buildAppInfo(context, versionCode, isFromRate)
                    )
                    // Targets the chosen item's activity directly instead of showing a chooser.
                    intent.setClassName(item.packageName, item.className)
                    intent.addFlags(1)
                    intent.addFlags(524288)
                    startActivity(intent)
                }
            }
            // For the rate flow, the parent is notified through the "request_sending_report"
            // fragment result. True is also emitted on reportSentEvents in the app-wide scope, so
            // the emit is not tied to this dialog's lifetime.
            if (isFromRate) {
                parentFragmentManager.setFragmentResult("request_sending_report", Bundle.EMPTY)
                (App.componentHolder.get() as AppComponent)
                    .paymentCache.appScope.launch {
                        AppRateUtils.reportSentEvents.emit(
                            true
                        )
                    }
            }
        }
        // Dismisses after every tap, including when no item was found.
        dismiss()
    }
}
