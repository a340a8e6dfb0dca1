package ru.syredex.android.registration.welcome

import android.animation.ArgbEvaluator
import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.registration.welcome.WelcomeActivity.Item
import unnamed.getParcelableCompat
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.Preferences
import unnamed.ResourceProvider
import unnamed.getColorCompat

internal class WelcomePresenter(
    private val app: App,
    private val router: EventTracker,
    private val resources: ResourceProvider,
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
        router.sendEvent(
            mapOf(app.getString(R.string.number_of_page) to pageIndex + 1),
            eventRes
        )
    }

    fun showDetails(eventRes: Int) {
        // Sends the 1-based step and the total, e.g. stepIndex 2 of four items gives page 3 and
        // quantity 4. Before onFirstViewAttach, items is empty and the quantity is 0.
        router.sendEvent(
            mapOf(
                app.getString(R.string.page) to stepIndex + 1,
                app.getString(R.string.all_items_quantity) to items.size
            ),
            eventRes
        )
    }

    override fun onFirstViewAttach() {
        // A broken or missing argument falls back to the fines onboarding
        val type = try {
            // The bundle needs this class loader to resolve ServiceType when it unparcels the
            // value; without it, reading can throw.
            arguments.classLoader = WelcomeActivity.ServiceType::class.java.classLoader
            arguments.getParcelableCompat("extra_type", WelcomeActivity.ServiceType::class.java)
        } catch (e: BadParcelableException) {
            // A corrupt value is treated like a missing one, so the elvis below applies to both.
            null
        } ?: WelcomeActivity.ServiceType.FINES_FIRST
        // List order is page order in the adapter. Each branch builds four pages, with colours
        // resolved once here from app.
        items = when (type) {
            WelcomeActivity.ServiceType.OSAGO -> listOf(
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
            // Every fines service type shows the fines pages.
            WelcomeActivity.ServiceType.FINES_FIRST, WelcomeActivity.ServiceType.FINES_SECOND,
            WelcomeActivity.ServiceType.FINES_LOW_FEE -> listOf(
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

    fun setExtras(extras: Bundle) {
        arguments = extras
    }

    /**
     * Blends the colors of the current and the next page while scrolling; on the last page the
     * color stays. At offset 0.25 between pages 0 and 1 it is a quarter of the way to page 1's.
     */
    fun onPageScrolled(position: Int, positionOffset: Float) {
        val item = items.getOrNull(position) ?: return
        val nextItem = items.getOrNull(position + 1) ?: item
        viewState.updateBackgroundColor(colorEvaluator.evaluate(positionOffset, item.color, nextItem.color) as Int)
    }

    /**
     * The last page has its own button title and no arrow. stepIndex keeps the furthest page
     * reached, so scrolling back never lowers it.
     */
    fun onPageSelected(position: Int) {
        val item = items.getOrNull(position) ?: return
        pageIndex = position
        stepIndex = maxOf(stepIndex, position)
        val isLastPage = isLastPage()
        viewState.updateText(item.title, item.subtitle, if (isLastPage) 2131953853 else 2131953854, !isLastPage)
        showPageCount(2131952553)
    }

    /**
     * Moves to the next page; the last page's button opens the registration.
     */
    fun onNextClick() {
        if (isLastPage()) {
            finishWelcome()
        } else {
            viewState.smoothScrollToPosition(pageIndex + 1)
        }
    }

    fun onSkipClick() {
        finishWelcome()
    }

    private fun isLastPage() = pageIndex + 1 >= items.size

    /**
     * The welcome is shown once: the flag is kept before the registration opens.
     */
    private fun finishWelcome() {
        preferences.putBoolean("pref_was_shown_welcome", true)
        viewState.openRegistration()
    }

}
