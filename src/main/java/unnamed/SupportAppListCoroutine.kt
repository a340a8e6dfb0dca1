/*
 * Builds the list of apps the support dialog can offer, in three groups joined in order. First
 * come all activities that handle a mailto SENDTO intent. Next is one fixed messenger entry whose
 * link scheme depends on whether its package is installed. Last comes each pair in messengerLinks
 * whose package is installed. When the fragment has no context, the second and third groups are
 * empty, and only the mail apps from its packageManager remain.
 */
package unnamed

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.ContextCompat
import ru.syredex.android.support.SupportDialogFragment

suspend fun getAppList(fragment: SupportDialogFragment): List<SupportDialogFragment.AppItem> {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }
    val pm = fragment.packageManager
    // With flags 0 the query uses default matching, and it yields an empty list when no mail app
    // is installed.
    val activities: List<ResolveInfo> = pm.queryIntentActivities(intent, 0)
    val emails: List<SupportDialogFragment.AppItem> = activities.map { resolveInfo ->
        val label = resolveInfo.loadLabel(pm).toString()
        val icon = resolveInfo.loadIcon(pm)
        val packageName = resolveInfo.activityInfo.packageName
        val className = resolveInfo.activityInfo.name
        // Each entry keeps the package and activity class, so the dialog can target that exact
        // mail activity.
        SupportDialogFragment.AppItem(label, icon, packageName, className, "")
    }
    val additionalEmails: List<SupportDialogFragment.AppItem> = fragment.context?.let { context ->
        val appName = context.getString(R.string.support_item_other)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_dialog_email)
        // The VK app opens its own scheme, otherwise the web version is used
        val vkInfo: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo("com.vkontakte.android", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        listOf(
            SupportDialogFragment.AppItem(
                appName = appName,
                icon = icon,
                webUrl = if (vkInfo != null) {
                    "vk://vk.com/im?media=&sel=-100000000"
                } else {
                    "https://vk.com/im?media=&sel=-100000000"
                }
            )
        )
    } ?: emptyList()

    // mapNotNull drops every pair whose package lookup throws NameNotFoundException, and every
    // pair when the context is null.
    val messengers: List<SupportDialogFragment.AppItem> = SupportDialogFragment.messengerLinks.mapNotNull { (packageName, url) ->
        fragment.context?.let { context ->
            val applicationInfo: ApplicationInfo? = try {
                context.packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            applicationInfo?.let {
                // Label and icon come from the installed app, and its url from the messengerLinks
                // pair.
                SupportDialogFragment.AppItem(
                    appName = it.loadLabel(pm).toString(),
                    icon = it.loadIcon(pm),
                    intentUrl = url
                )
            }
        }
    }

    return emails + additionalEmails + messengers
}
