/*
 * Shows a support dialog listing ways to reach support: mail apps that handle mailto:, two social
 * pages and any installed messenger apps from a fixed map. onAttach stores the PackageManager, and
 * onCreateDialog builds the grid, progress bar and adapter. Only once the dialog is shown does
 * loading start, building the item list on an IO thread together with the logs file and user id
 * from the repository. A click opens the item's link, or sends a mail to support with system info
 * as subject and the logs file attached. onDestroy disposes the pending load.
 */
package ru.syredex.android.support

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.File

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.copyToClipboard
import ru.syredex.android.common.utils.getAppVersion
import ru.syredex.android.common.utils.getAppVersionCode
import unnamed.getDrawableCompat
import ru.syredex.android.common.utils.print

class SupportDialogFragment : DialogFragment(), AdapterView.OnItemClickListener {

    /**
     * Null until onCreateDialog, so onSuccess and onItemClick reach it through safe calls.
     */
    private var adapter: ResolveInfoAdapter? = null
    /**
     * Stays null until a load succeeds; while null, support mails go out with no attachment.
     */
    private var logsFile: File? = null
    /**
     * Written inside the load chain on the IO thread and read by getSystemInfo on click; it stays
     * 0 if loading has not finished or failed.
     */
    private var userId = 0
    private val disposables = CompositeDisposable()
    private val repository = App.appComponent.supportRepository()
    /**
     * Assigned in onCreateDialog; both load callbacks touch it, which is why loading starts from
     * the show listener and not earlier.
     */
    private lateinit var progressBar: View
    /**
     * Assigned in onAttach, before any load can query installed activities through it.
     */
    private lateinit var packageManager: PackageManager

    /**
     * Share items are built first, then the repository pair is fetched and its first element
     * becomes the logs file, while the second is stored as userId.
     */
    private fun loadData2() {
        disposables.add(
            getShareItems()
                .flatMap { list ->
                    repository.getLogsFileWithUserId()
                        .map { h ->
                            userId = h.second.toInt()
                            Pair(h.first, list)
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Pair<File?, List<ShareItem>>>() {
                    override fun onSuccess(pair: Pair<File?, List<ShareItem>>) {
                        logsFile = pair.first
                        progressBar.visibility = View.INVISIBLE
                        adapter?.setItems(pair.second)
                        adapter?.notifyDataSetChanged()
                    }

                    // On failure the error is printed and the progress bar hidden. The list stays
                    // empty, and logsFile stays null.
                    override fun onError(e: Throwable) {
                        e.print()
                        progressBar.visibility = View.INVISIBLE
                    }
                }),
        )
    }

    /**
     * Concatenation order sets grid order: mail apps, then the two social entries, then installed
     * messengers.
     */
    private fun getShareItems(): Single<List<ShareItem>> =
        Single.fromCallable { getMailItems2() + getSocialItems2() + getMessengerItems() }

    /**
     * Returns null for packages that are not installed, so callers use it as an install check.
     */
    private fun findApplicationInfo(context: Context, packageName: String): ApplicationInfo? = try {
        context.packageManager.getApplicationInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun getDeviceName2(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // For example, manufacturer "Acme" with model "Acme X1" gives "Acme X1", and model "X1"
        // gives "Acme X1". Any manufacturer starting with HTC in any case is written as upper-case
        // "HTC".
        return if (model.contains(manufacturer)) {
            model.capitalize()
        } else if (manufacturer.startsWith("HTC", ignoreCase = true)) {
            "HTC $model"
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * Walks facebookLinks in insertion order and keeps the links of installed apps; the first one
     * wins, and the web page is used when none is installed.
     */
    private fun getFacebookUrl(context: Context): String {
        val list: MutableList<String> = ArrayList()
        for ((key, value) in facebookLinks) {
            val link = if (null == findApplicationInfo(context, key)) null else value
            if (null != link) list.add(link)
        }
        return if (list.isEmpty()) {
            "https://www.facebook.com/pages/ExampleSupport/100000000000001"
        } else {
            list[0]
        }
    }

    /**
     * Each item has an empty link, which onItemClick takes to mean a mail app; packageName and
     * className later target the exact activity.
     */
    private fun getMailItems2(): List<ShareItem> {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        val resInfos = packageManager.queryIntentActivities(emailIntent, 0)
        val res = ArrayList<ShareItem>(resInfos.size)
        for (resolveInfo in resInfos) {
            res.add(ShareItem(
                label = resolveInfo.loadLabel(packageManager).toString(),
                icon = resolveInfo.loadIcon(packageManager),
                packageName = resolveInfo.activityInfo.packageName,
                className = resolveInfo.activityInfo.name,
                link = "",
            ))
        }
        return res
    }

    private fun getMessengerItems(): List<ShareItem> {
        val res = ArrayList<ShareItem>()
        for ((key, value) in chatLinks) {
            // An entry is skipped when the fragment has no context or the package is not
            // installed. Both Telegram packages share a link, so both may appear.
            val messengerItem: ShareItem? = context?.let { context ->
                findApplicationInfo(context, key)?.let { applicationInfo ->
                    ShareItem(
                        label = applicationInfo.loadLabel(packageManager).toString(),
                        icon = applicationInfo.loadIcon(packageManager),
                        link = value,
                    )
                }
            }
            if (null != messengerItem) {
                res.add(messengerItem)
            }
        }
        return res
    }

    private fun getSocialItems2(): List<ShareItem> {
        // Returns an empty list when detached. Each entry gets an app or web link plus a web url
        // that onItemClick tries if the link cannot be opened.
        context?.let { context ->
            val res: MutableList<ShareItem> = ArrayList(2)
            res.add(ShareItem(
                label = context.getString(R.string.help_vk),
                icon = context.getDrawableCompat(R.drawable.ic_help_vk),
                link = getVkUrl(context),
                url = "https://vk.com/im?media=&sel=-10000001",
            ))
            res.add(ShareItem(
                label = context.getString(R.string.help_facebook),
                icon = context.getDrawableCompat(R.drawable.ic_help_facebook),
                link = getFacebookUrl(context),
                url = "https://www.facebook.com/pages/ExampleSupport/100000000000001",
            ))
            return res
        }
        return emptyList()
    }

    /**
     * Fills the subject format with app name, userId, OS release, device name, app version and
     * version code.
     */
    private fun getSystemInfo(context: Context): String = context.getString(
        R.string.support_subject,
        context.getString(R.string.app_name), userId,
        Build.VERSION.RELEASE, getDeviceName2(),
        context.getAppVersion(), context.getAppVersionCode()
    )

    /**
     * Uses the app scheme when the VK app is installed and the web address otherwise.
     */
    private fun getVkUrl(context: Context): String = if (null == findApplicationInfo(
            context,
            "com.vkontakte.android"
        )
    ) {
        "https://vk.com/im?media=&sel=-10000001"
    } else {
        "vk://vk.com/im?media=&sel=-10000001"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        packageManager = context.packageManager
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflating the layout and building the dialog both need the activity.
        val activity = activity ?: throw NullPointerException("Activity is null")
        val contentView: View = activity.layoutInflater.inflate(
            R.layout.dialog_fragment_share,
            FrameLayout(activity),
            false
        )
        val listView = contentView.findViewById<GridView>(R.id.share_list_view)
        progressBar = contentView.findViewById(R.id.progress_bar)
        listView.onItemClickListener = this
        adapter = ResolveInfoAdapter(activity)
        listView.adapter = adapter
        val dialog = MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.action_report)
            .setView(contentView)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // Each time the dialog is shown, a new load is added to disposables.
        dialog.setOnShowListener { loadData2() }
        return dialog
    }

    override fun onDestroy() {
        // Cancels any running load so its callbacks do not reach views after destroy.
        disposables.dispose()
        super.onDestroy()
    }

    // Items with a link are opened directly; the rest are mail clients that get a support e-mail.
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = adapter?.getItem(position)
        if (null != item) {
            // A non-empty link marks a social or messenger item, while an empty one marks a mail
            // app.
            if (item.link.isNotEmpty()) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, item.link.toUri()))
                } catch (e: ActivityNotFoundException) {
                    // Messenger items have no url, so a failed link opens nothing; a failure of
                    // the fallback url too is sent to Crashlytics.
                    if (item.url.isNotEmpty()) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, item.url.toUri()))
                        } catch (e: ActivityNotFoundException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                // The system info is copied whether or not an activity opened, so the user can
                // paste it into the chat.
                context?.let { context ->
                    context.copyToClipboard(getSystemInfo(context))
                    Toast.makeText(
                        context,
                        R.string.copied_message,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            } else {
                context?.let { context ->
                    val intent = Intent(Intent.ACTION_SEND)
                    try {
                        // FileProvider.getUriForFile throws IllegalArgumentException for a file
                        // outside its configured paths. The catch below records it and the mail
                        // goes out without the attachment.
                        if (null != logsFile) {
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".fileProvider",
                                logsFile!!,
                            )
                            this@SupportDialogFragment.context?.grantUriPermission(
                                this@SupportDialogFragment.context?.applicationContext?.packageName,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION,
                            )
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                        }
                    } catch (e: IllegalArgumentException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.print()
                    }
                    // Text passed to newInstance, added only when non-empty.
                    val extraText = arguments?.getString(EXTRA_TEXT).orEmpty()
                    if (extraText.isNotEmpty()) {
                        intent.putExtra(Intent.EXTRA_TEXT, extraText)
                    }
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
                    intent.putExtra(Intent.EXTRA_SUBJECT, getSystemInfo(context))
                    intent.setClassName(item.packageName, item.className)
                    // The read grant lets the chosen mail app open the EXTRA_STREAM uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    startActivity(intent)
                }
            }
        }
        // Runs after every click, including when no item is found at the position.
        dismiss()
    }

    companion object {
        private const val EXTRA_TEXT = "EXTRA_TEXT"

        /**
         * A linked map, so entry order sets priority in getFacebookUrl.
         */
        private val facebookLinks = linkedMapOf(
            "com.facebook.orca" to "fb-messenger://user/100000000000001",
            "com.facebook.katana" to "fb://page/100000000000001",
            "com.facebook.lite" to "fblite://page/100000000000001",
        )

        /**
         * Maps a package name to the deep link opened when that app is installed.
         */
        private val chatLinks = mapOf(
            "org.telegram.messenger" to "tg://resolve?domain=ExampleSupportBot",
            "org.thunderdog.challegram" to "tg://resolve?domain=ExampleSupportBot",
            "com.viber.voip" to "viber://pa?chatURI=examplesupport",
            "com.whatsapp" to "https://wa.me/10000000000",
        )

        /**
         * Keeps the text in arguments so it survives the fragment being recreated.
         */
        fun newInstance(text: String): SupportDialogFragment =
            SupportDialogFragment().apply {
                arguments = bundleOf(EXTRA_TEXT to text)
            }

    }
}
