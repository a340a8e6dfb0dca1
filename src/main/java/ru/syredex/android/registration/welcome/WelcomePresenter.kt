package ru.syredex.android.registration.welcome

import android.animation.ArgbEvaluator
import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.registration.welcome.WelcomeFragment.Item
import unnamed.BundleParcels
import unnamed.DispatcherProvider
import unnamed.LogicNotifier
import unnamed.Preferences
import unnamed.ResourceManager
import unnamed.getColorCompat

internal class WelcomePresenter(
    private val app: App,
    private val router: LogicNotifier,
    private val resources: ResourceManager,
    private val preferences: Preferences,
    private val dispatchers: DispatcherProvider
) : BasePresenter<WelcomeView>() {

    /**
     * Must be assigned before onFirstViewAttach, which reads it, or the lateinit access throws.
     */
    lateinit var arguments: Bundle
    var pageIndex = 0
    var stepIndex = 0
    private val colorEvaluator = ArgbEvaluator()
    private var items: List<Item> = emptyList()

    fun showPageCount(eventRes: Int) {
        // Analytics numbers pages from 1, so pageIndex 0 is sent as page 1.
        router.trackEventWithParams(
            mapOf(app.getString(R.string.number_of_page) to pageIndex + 1),
            eventRes
        )
    }

    fun showDetails(eventRes: Int) {
        // Sends the 1-based step and the total, e.g. stepIndex 2 of four items gives page 3 and
        // quantity 4. Before onFirstViewAttach, items is empty and the quantity is 0.
        router.trackEventWithParams(
            mapOf(
                app.getString(R.string.page) to stepIndex + 1,
                app.getString(R.string.all_items_quantity) to items.size
            ),
            eventRes
        )
    }

    override fun onFirstViewAttach() {
        // A broken or missing argument falls back to the taxes onboarding
        val type = try {
            // The bundle needs this class loader to resolve WelcomeService when it unparcels the
            // value; without it, reading can throw.
            arguments.classLoader = WelcomeFragment.WelcomeService::class.java.classLoader
            BundleParcels.getParcelable(arguments, "extra_type", WelcomeFragment.WelcomeService::class.java)
        } catch (e: BadParcelableException) {
            // A corrupt value is treated like a missing one, so the elvis below applies to both.
            null
        } ?: WelcomeFragment.WelcomeService.TAXES
        // List order is page order in the adapter. Each branch builds four pages, with colours
        // resolved once here from app.
        items = when (type) {
            WelcomeFragment.WelcomeService.OSAGO -> listOf(
                Item(
                    R.string.tax_start_item_title,
                    R.string.tax_start_item_subtitle,
                    app.getColorCompat(R.color.dark_blue),
                    R.drawable.ic_tutorial_fast
                ),
                Item(
                    R.string.widget_start_item_title,
                    R.string.widget_start_item_subtitle,
                    app.getColor(R.color.deep_Orange),
                    R.drawable.ic_tutorial_notifications
                ),
                Item(
                    R.string.monitor_start_item_title,
                    R.string.monitor_start_item_subtitle,
                    app.getColor(R.color.btn_registration),
                    R.drawable.ic_tutorial_error
                ),
                Item(
                    R.string.acceptance_start_item_title,
                    R.string.acceptance_start_item_subtitle,
                    app.getColor(R.color.green),
                    R.drawable.ic_tutorial_gosuslugi
                )
            )
            WelcomeFragment.WelcomeService.TAXES -> listOf(
                Item(
                    R.string.receiving_penalties_item_title,
                    R.string.receiving_penalties_item_subtitle,
                    app.getColorCompat(R.color.dark_blue),
                    R.drawable.ic_tutorial_fine
                ),
                Item(
                    R.string.label_reminders_item_title,
                    R.string.reminder_item_subtitle,
                    app.getColor(R.color.btn_registration),
                    R.drawable.ic_tutorial_detector
                ),
                Item(
                    R.string.paying_fines_item_title,
                    R.string.paying_fines_item_subtitle,
                    app.getColor(R.color.deep_Orange),
                    R.drawable.ic_tutorial_purse
                ),
                Item(
                    R.string.notifications_about_penalties_item_title,
                    R.string.notifications_about_penalties_item_subtitle,
                    app.getColor(R.color.green),
                    R.drawable.ic_tutorial_sending
                )
            )
        }
        router.trackEvent(R.string.event_registration_screenReferOpen)
        // The adapter is filled before the first page is selected, so the selection has pages to
        // land on.
        viewState.initAdapter(items)
        viewState.selectFirstPage()
    }

}
