/*
 * Keeps the launcher's dynamic shortcuts in line with six row counts from the app database. run
 * combines the counts, debounces them and hands each Counts to MainServicesUpdater.
 * MainServicesUpdater builds four shortcuts (violations, taxes, profile, payments) and replaces
 * the dynamic set. A feature toggle, read once at start, picks which payments shortcut is built.
 */
package unnamed

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.main.MainFragmentPresenter

internal class MainShortcutsSubscription(
    private val presenter: MainFragmentPresenter,
) {
    @OptIn(FlowPreview::class)
    suspend fun run() {
        // ShortcutManager exists from API 25, so older devices get no shortcuts and run returns at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        // Read once per run call, so a later change to the toggle is not seen until run is called
        // again.
        val flag = presenter.featureToggles.isEnabled(13005)
        val counters = presenter.shortcutCounters
        val database = counters.database
        // combine waits until all six flows have emitted, then emits on each change. The order of
        // the flows here fixes the positions passed to Counts.
        combine(
            database.taxDao().observeCount().distinctUntilChanged(),
            database.fineDao().observeCount().distinctUntilChanged(),
            database.otherFineDao().observeCount().distinctUntilChanged(),
            database.driverLicenseDao().observeCount().distinctUntilChanged(),
            database.taxDocumentDao().observeCount().distinctUntilChanged(),
            database.vehicleDao().observeCount().distinctUntilChanged(),
        ) { values ->
            ShortcutCountersInteractor.Counts(values[0], values[1], values[2], values[3], values[4], values[5])
        }
            .debounce(500L)
            .flowOn(counters.dispatchers.io())
            // Errors while observing the counters are ignored
            .catch { }
            .collect(MainServicesUpdater(presenter, flag))
    }

    private class MainServicesUpdater(
        private val presenter: MainFragmentPresenter,
        private val flag: Boolean,
    ) : FlowCollector<ShortcutCountersInteractor.Counts> {

        override suspend fun emit(value: ShortcutCountersInteractor.Counts) {
            val application = presenter.application

            // Fines and other fines share one shortcut. For example, 2 fines and 1 other fine give
            // a count of 3 in the formatted label.
            val violationsCount = value.finesCount + value.otherFinesCount

            val violationLabel: String = if (violationsCount > 0) {
                application.getString(2131953629, violationsCount)
            } else {
                application.getString(2131953630)
            }
            val violationIcon = Icon.createWithResource(application, 2131231159)
            // The fixed ids id1 to id4 keep each shortcut's identity stable across updates, and
            // ranks 3 down to 0 set their order.
            val violationInfo = ShortcutInfo
                .Builder(application, "id1")
                .setShortLabel(violationLabel)
                .setRank(3)
                .setIcon(violationIcon)
                .setIntent(buildIntent(application, "syredex://app/finelist"))
                .build()

            val taxNumber = value.taxesCount
            val taxLabel: String = if (taxNumber > 0) {
                application.getString(2131953635, taxNumber)
            } else {
                application.getString(2131953631)
            }
            val taxIcon = Icon.createWithResource(application, 2131231162)
            val taxesInfo = ShortcutInfo
                .Builder(application, "id2")
                .setShortLabel(taxLabel)
                .setRank(2)
                .setIcon(taxIcon)
                .setIntent(buildIntent(application, "syredex://app/taxlist"))
                .build()

            val hasVehicles = value.vehiclesCount > 0
            val hasTaxDocs = value.taxDocumentsCount > 0
            val hasDriverLicenses = value.driverLicensesCount > 0

            val profileIntent: Intent
            // The first matching branch wins. With no vehicles, the add_sts route is chosen
            // whatever else exists. For example, 2 vehicles and 0 licenses give add_dl; 2
            // vehicles, 1 license and 0 tax documents give add_tax_docs; all three above zero open
            // the profile.
            val profileTitleRes: Int = when {
                !hasVehicles -> {
                    profileIntent = buildIntent(application, "syredex://app/profile/add_sts")
                    2131953628
                }
                hasVehicles && !hasDriverLicenses -> {
                    profileIntent = buildIntent(application, "syredex://app/profile/add_dl")
                    2131953626
                }
                !hasTaxDocs -> {
                    profileIntent = buildIntent(application, "syredex://app/profile/add_tax_docs")
                    2131953627
                }
                else -> {
                    profileIntent = buildIntent(application, "syredex://app/profile")
                    2131953633
                }
            }
            val profileIcon = Icon.createWithResource(application, 2131231160)
            val profileInfo = ShortcutInfo
                .Builder(application, "id3")
                .setShortLabel(application.getString(profileTitleRes))
                .setRank(1)
                .setIcon(profileIcon)
                .setIntent(profileIntent)
                .build()

            val paymentsIcon: Icon
            val paymentsLabel: String
            val paymentsIntent: Intent
            // With the toggle on, the shortcut opens a webview whose url comes from a string
            // resource. Otherwise it opens pay_by_order.
            if (flag) {
                paymentsIcon = Icon.createWithResource(application, 2131231161)
                paymentsLabel = application.getString(2131953634)

                paymentsIntent = buildIntent(
                        application,
                        "syredex://app/webview?url=${application.getString(2131951724)}"
                )
            } else {
                paymentsIcon = Icon.createWithResource(application, 2131231163)
                paymentsLabel = application.getString(2131953632)
                paymentsIntent = buildIntent(application, "syredex://app/services/pay_by_order")
            }
            val paymentsInfo = ShortcutInfo
                .Builder(application, "id4")
                .setShortLabel(paymentsLabel)
                .setRank(0)
                .setIcon(paymentsIcon)
                .setIntent(paymentsIntent)
                .build()

            val shortcutManager = application
                .getSystemService(ShortcutManager::class.java)
            // getSystemService can return null, and then no shortcut is changed for this emission.
            if (shortcutManager != null) {
                // Existing dynamic shortcuts are cleared first, then the four are set in the order
                // listed.
                shortcutManager.removeAllDynamicShortcuts()
                shortcutManager.dynamicShortcuts = listOf(
                        violationInfo,
                        taxesInfo,
                        profileInfo,
                        paymentsInfo
                )
            }
        }
    }
}
