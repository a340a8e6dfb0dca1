/*
 * Fills a read-only info screen for one product type. On the first view attach it maps args.type
 * to an icon, a title and a description string. It then sends the view the icon, the title text,
 * an optional specification text and the commission description from args. Last, it records a
 * screen event that carries the description text as a parameter. The arguments are kept in an
 * ArgsHolder2 and read through the args property, so they must be assigned before the first
 * attach.
 */
package ru.syredex.android.profile.about

import android.os.Parcelable

import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter

import unnamed.AnalyticsParams
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.MethodArgs
import unnamed.PolicyOfferView
import unnamed.ProductType
import unnamed.ResourceFormatter

class OnlyReadInfoPresenter(
    private val router: EventTracker,
    dispatcherProvider: DispatcherProvider,
    private val analytics: Analytics,
    private val resources: ResourceFormatter
) : BaseCoroutinePresenter<PolicyOfferView>(dispatcherProvider), ArgsHolder<MethodArgs> {
    /**
     * Backing store for args; the args property at the end of the class only forwards reads and
     * writes to it.
     */
    private val viewModel = ArgsHolder2<MethodArgs>()
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val iconRes: Int
        val titleRes: Int
        // Only eight types have an icon and a title. Any other value of args.type throws
        // NoWhenBranchMatchedException before the view is touched, so the screen stays empty and
        // no event is tracked.
        when (args.type) {
            ProductType.STS -> {
                iconRes = R.drawable.ic_sts_info
                titleRes = R.string.label_car
            }
            ProductType.DL -> {
                iconRes = R.drawable.ic_dl_info
                titleRes = R.string.label_people
            }
            ProductType.GRZ -> {
                iconRes = R.drawable.ic_grz_info
                titleRes = R.string.label_grz
            }
            ProductType.INN -> {
                iconRes = R.drawable.ic_inn_info
                titleRes = R.string.label_inn
            }
            ProductType.OSAGO -> {
                iconRes = R.drawable.ic_osago_info
                titleRes = R.string.label_osago
            }
            ProductType.USER_TRANSFER -> {
                iconRes = R.drawable.ic_user_transfer_info
                titleRes = R.string.label_transfer_to_yoomoney
            }
            ProductType.PREPAY_COMMISSION_DESCRIPTION -> {
                iconRes = R.drawable.ic_prepay_commission_info
                titleRes = R.string.label_prepay_commission_description
            }
            ProductType.SNILS -> {
                iconRes = R.drawable.ic_snils_info
                titleRes = R.string.label_certificate
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val description: Int
        // This switch covers the same eight types as the one above, but is chosen separately. The
        // description is never shown on screen; it only goes out with the analytics event below.
        when (args.type) {
            ProductType.STS -> {
                description = R.string.label_description_about_application_car
            }
            ProductType.DL -> {
                description = R.string.label_description_about_application_driver
            }
            ProductType.GRZ -> {
                description = R.string.label_description_about_application_grz
            }
            ProductType.INN -> {
                description = R.string.label_description_about_application_inn
            }
            ProductType.OSAGO -> {
                description = R.string.label_description_about_application_osago
            }
            ProductType.USER_TRANSFER -> {
                description = R.string.label_description_about_application_transfer
            }
            ProductType.PREPAY_COMMISSION_DESCRIPTION -> {
                description = R.string.screen_description_prepay_commission
            }
            ProductType.SNILS -> {
                description = R.string.label_description_about_application_certificate
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The title is turned into text here, while the icon goes on as a resource id for the view
        // to load.
        viewState.showOfferDetails(
            iconRes,
            resources.getString(titleRes),
            if (args.type == ProductType.STS) {
                resources.getString(R.string.label_car_number_specification)
            } else {
                null
            },
            args.commissionDescription
        )
        // The description resource becomes the text value of a single analytics parameter. That
        // parameter is keyed by the text of analytics_param_description_about_application and sent
        // under the analytics_screen_about_app screen id.
        router.trackScreen(
            AnalyticsParams.of(
                resources.getString(R.string.analytics_param_description_about_application) to resources.getString(description)
            ), R.string.analytics_screen_about_app
        )
    }

    /**
     * Assigned from outside before the view attaches. Reads and writes go straight to viewModel,
     * and nothing is cached in this class.
     */
    override var args: MethodArgs
        get() = viewModel.args
        set(value) {
            viewModel.args = value
        }
}
