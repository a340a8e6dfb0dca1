/*
 * Chooses the content fragment, the count label and the analytics screen name for an info screen
 * from the InfoType in its arguments. Args are stored in argsHolder and must be set before
 * onFirstViewAttach runs. That method reads them to build the fragment, pass it to the view state,
 * show the count string and send a screen-viewed event. InfoType travels in parcels by constant
 * name, so the parcel format depends on the names and not on their order.
 */
package ru.syredex.android.fines.details.info

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AdditionalAccrualInfoFragment
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.EventTracker
import unnamed.FineClosedInfoFragment
import unnamed.FineInfoFragment
import unnamed.FineNotPaidInfoFragment
import unnamed.FinePaidInfoFragment
import unnamed.FinePartialInfoFragment
import unnamed.InfoFragment
import unnamed.InfoView
import unnamed.OrderInfoPaidArgs
import unnamed.OrderInfoPaidFragment
import unnamed.PlaceholderFragment
import unnamed.StubLayoutFragment
import unnamed.TollRoadClosedInfoFragment
import unnamed.TollRoadInProgressInfoFragment
import unnamed.TollRoadNotPaidInfoFragment
import unnamed.TollRoadPaidInfoFragment
import unnamed.ArgsUtils

class InfoPresenter(
    val notifier: EventTracker,
    val resources: Resources
) : BasePresenter<InfoView>(), ArgsHolder<InfoArgs> {

    val argsHolder = ArgsHolder2<InfoArgs>()

    /**
     * Both get and set go straight to argsHolder, so the presenter and argsHolder always see the
     * same args value.
     */
    override var args: InfoArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    /**
     * Each of the three when blocks ends in else, so a newly added InfoType compiles unchanged and
     * falls back to PlaceholderFragment, count_services and event_screen_fine_info.
     */
    override fun onFirstViewAttach() {
        // Most fragments get the presenter's InfoArgs through their args property.
        // FINE_CLOSED_BY_USER, ROAD_NOT_PAID and ROAD_IN_PROGRESS get none, and NONE,
        // FINE_STATUTE_OF_LIMITATIONS and FINE_OPEN_ORDER fall to PlaceholderFragment.
        val fragment = when (args.infoType) {
            InfoType.ORDER_NOT_PAID -> FineInfoFragment().apply { args = this@InfoPresenter.args }
            // Overdue fines share the not-paid fragment but get their own count and event strings.
            InfoType.FINE_NOT_PAID,
            InfoType.FINE_OVERDUE -> FineNotPaidInfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.FINE_IN_PROGRESS -> InfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.FINE_PAID -> FinePaidInfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.FINE_CLOSED -> FineClosedInfoFragment().apply { args = this@InfoPresenter.args }
            // This fragment receives only the date, wrapped in OrderInfoPaidArgs through
            // ArgsUtils, and a null date becomes an empty string.
            InfoType.ORDER_PAID -> OrderInfoPaidFragment().also { ArgsUtils.putArgs(it, OrderInfoPaidArgs(args.date.orEmpty())) }
            InfoType.FINE_PARTIAL -> FinePartialInfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.FINE_CLOSED_BY_USER -> StubLayoutFragment()
            InfoType.FINE_ADDITIONAL_ACCRUAL,
            InfoType.ORDER_ADDITIONAL_ACCRUAL -> AdditionalAccrualInfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.ROAD_NOT_PAID -> TollRoadNotPaidInfoFragment()
            InfoType.ROAD_IN_PROGRESS -> TollRoadInProgressInfoFragment()
            InfoType.ROAD_PAID -> TollRoadPaidInfoFragment().apply { args = this@InfoPresenter.args }
            InfoType.ROAD_CLOSED -> TollRoadClosedInfoFragment().apply { args = this@InfoPresenter.args }
            else -> PlaceholderFragment()
        }
        viewState.showFragment(fragment)
        // Only NONE, ORDER_NOT_PAID and FINE_OPEN_ORDER reach the else branch here. Example:
        // FINE_STATUTE_OF_LIMITATIONS shows a placeholder fragment yet still gets
        // count_statute_of_limitation.
        viewState.showCount(
            when (args.infoType) {
                InfoType.ROAD_NOT_PAID,
                InfoType.ROAD_IN_PROGRESS,
                InfoType.ROAD_PAID,
                InfoType.ROAD_CLOSED -> R.string.count_toll_road
                InfoType.FINE_NOT_PAID -> R.string.count_fines_not_paid
                InfoType.FINE_IN_PROGRESS -> R.string.count_fines_in_progress
                InfoType.FINE_OVERDUE -> R.string.count_fines_overdue
                // Paid orders and paid fines share one count label.
                InfoType.FINE_PAID,
                InfoType.ORDER_PAID -> R.string.count_fines_paid
                InfoType.FINE_CLOSED -> R.string.count_fines_closed_and_archive
                InfoType.FINE_PARTIAL -> R.string.count_fines_partial
                InfoType.FINE_CLOSED_BY_USER -> R.string.count_closed_by_user
                InfoType.FINE_ADDITIONAL_ACCRUAL,
                InfoType.ORDER_ADDITIONAL_ACCRUAL -> R.string.count_additional_accrual
                InfoType.FINE_STATUTE_OF_LIMITATIONS -> R.string.count_statute_of_limitation
                else -> R.string.count_services
            }
        )
        // The event carries one map entry whose key and value are both resolved strings, while the
        // event name is passed as the raw resource id event_screen_viewed.
        notifier.sendEvent(
            mapOf(
                resources.getString(R.string.event_screen) to resources.getString(
                    when (args.infoType) {
                        // Every constant except NONE and FINE_OPEN_ORDER has its own screen name
                        // here, and those two use event_screen_fine_info.
                        InfoType.ROAD_NOT_PAID -> R.string.event_screen_fine_info_unpaid_toll_road
                        InfoType.ROAD_PAID -> R.string.event_screen_fine_info_paid_road
                        InfoType.ROAD_IN_PROGRESS -> R.string.event_screen_fine_info_fine_in_progress_toll_road
                        InfoType.ROAD_CLOSED -> R.string.event_screen_fine_info_design
                        InfoType.FINE_NOT_PAID -> R.string.event_screen_fine_info_unpaid_fine
                        InfoType.FINE_PAID -> R.string.event_screen_fine_info_paid_fine
                        InfoType.FINE_CLOSED -> R.string.event_screen_fine_info_archive_fine
                        InfoType.FINE_PARTIAL -> R.string.event_screen_fine_info_fine_with_partial_payment
                        InfoType.ORDER_PAID -> R.string.event_screen_fine_info_paid_order
                        InfoType.ORDER_NOT_PAID -> R.string.event_screen_fine_info_unpaid_order
                        InfoType.ORDER_ADDITIONAL_ACCRUAL -> R.string.event_screen_fine_info_order_additional_accrual
                        InfoType.FINE_ADDITIONAL_ACCRUAL -> R.string.event_screen_fine_info_additional_accrual
                        InfoType.FINE_IN_PROGRESS -> R.string.event_screen_fine_info_fine_in_progress
                        InfoType.FINE_OVERDUE -> R.string.event_screen_fine_info_fine_overdue
                        InfoType.FINE_CLOSED_BY_USER -> R.string.event_screen_fine_info_closed_by_user
                        InfoType.FINE_STATUTE_OF_LIMITATIONS -> R.string.event_screen_fine_info_statute_of_limitations
                        else -> R.string.event_screen_fine_info
                    }
                )
            ),
            R.string.event_screen_viewed
        )
    }

    enum class InfoType : Parcelable {

        /**
         * NONE has no dedicated fragment, count or event string, so it takes every else branch.
         */
        NONE,

        ORDER_NOT_PAID,
        ORDER_PAID,
        ORDER_ADDITIONAL_ACCRUAL,

        FINE_STATUTE_OF_LIMITATIONS,
        FINE_NOT_PAID,
        FINE_IN_PROGRESS,
        FINE_OVERDUE,
        FINE_PAID,
        FINE_CLOSED,
        FINE_PARTIAL,
        FINE_CLOSED_BY_USER,
        FINE_ADDITIONAL_ACCRUAL,
        /**
         * FINE_OPEN_ORDER is matched by none of the when blocks above.
         */
        FINE_OPEN_ORDER,

        ROAD_NOT_PAID,
        ROAD_IN_PROGRESS,
        ROAD_PAID,
        ROAD_CLOSED;

        override fun describeContents() = 0

        /**
         * Only the constant name is written, so reordering constants keeps existing parcels
         * readable, while renaming one does not.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = InfoTypeCreator()
        }

        class InfoTypeCreator : Parcelable.Creator<InfoType> {

            /**
             * valueOf throws IllegalArgumentException for a name that matches no constant, and !!
             * throws if the parcel holds a null string there.
             */
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<InfoType>(size)

        }

    }

}
