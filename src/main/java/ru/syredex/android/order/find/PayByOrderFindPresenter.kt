/*
 * Picks the texts and the next destination for the screen that shows a found payment number.
 * restoreArguments must run before the view first attaches, because numberData is lateinit. On
 * first attach the presenter sends the toolbar title, the formatted number and the texts to the
 * view, then logs an analytics event. The number type string selects the string resources and the
 * main screen tab tag, and an optional debt type overrides the tag. onContinueClicked opens the
 * main screen, or it opens the transport profile for an STS number without a vehicle plate unless
 * the check is skipped.
 */
package ru.syredex.android.order.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import unnamed.EventTracker as AnalyticsManager
import unnamed.EventTracker.SearchType as NumberTypeEvent
import ru.syredex.android.R
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.AppUtils
import unnamed.formatStsNumber
import ru.syredex.android.main.MainActivity
import ru.syredex.android.order.OrderModel
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.profile.top.ProfileSection
import unnamed.Analytics
import unnamed.ProfileArgs

class PayByOrderFindPresenter(
        private val context: Context,
        private val model: OrderModel,
        private val analyticsManager: AnalyticsManager,
        private val navigator: Analytics,
) : BasePresenter<PayByOrderFindView>(), PayByOrderFindContract {

    /**
     * Set only in restoreArguments. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var numberData: PaymentNumberInfo
    /**
     * Null when the intent carried no debt type. The tag is then derived from the number type.
     */
    private var debtType: DebtType? = null

//================================================================================
// BASE
//================================================================================

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setToolbarTitle(getScreenNameRes())
        viewState.showNumberInfo(getNumberText(), getTitleRes(), getDescriptionRes(), getActionTextRes())

        logFoundEvent(numberData.newNumberType)
    }

    override fun onContinueClicked(skipCheck: Boolean) {
        // Example: with STS_NUMBER, hasVehiclePlate false and skipCheck false, loadProfileAndOpen
        // runs. With skipCheck true (the close icon), buildNextIntent returns the "tag_profile"
        // tab instead.
        val openSts = !numberData.hasVehiclePlate && numberData.newNumberType == "STS_NUMBER"
        if (skipCheck || !openSts) {
            viewState.openIntent(buildNextIntent())
        } else {
            loadProfileAndOpen()
        }
    }

//================================================================================
// PRIVATE
//================================================================================

    @StringRes
    private fun getTitleRes(): Int = when (numberData.newNumberType) {
        "DRIVER_NUMBER" -> R.string.pay_by_order_title_dl
        "STS_NUMBER" -> R.string.pay_by_order_title_sts
        "INN_NUMBER" -> R.string.pay_by_order_title_inn
        else -> R.string.pay_by_order_title_sts
    }

    /**
     * As in getTitleRes, an unknown number type falls back to the STS resource.
     */
    @StringRes
    private fun getScreenNameRes(): Int = when (numberData.newNumberType) {
        "DRIVER_NUMBER" -> R.string.pay_by_order_screen_name_find_dl
        "STS_NUMBER" -> R.string.pay_by_order_screen_name_find_sts
        "INN_NUMBER" -> R.string.pay_by_order_screen_name_find_inn
        else -> R.string.pay_by_order_screen_name_find_sts
    }

    /**
     * This uses the same condition as openSts in onContinueClicked, so the button text matches
     * what pressing it does.
     */
    @StringRes
    private fun getDescriptionRes(): Int = when {
        numberData.newNumberType == "STS_NUMBER" && !numberData.hasVehiclePlate -> R.string.pay_by_order_desc_no_vehicle_plate
        else -> R.string.pay_by_order_desc
    }

    @StringRes
    private fun getActionTextRes(): Int = when {
        numberData.newNumberType == "STS_NUMBER" && !numberData.hasVehiclePlate -> R.string.pay_by_order_action_add_vehicle_plate
        else -> R.string.pay_by_order_action_ok
    }

    private fun buildNextIntent(): Intent {
        // A debt type wins over the number type. For example, FINE with INN_NUMBER gives
        // "tag_fines". With no debt type, an unknown number type gives "tag_taxes".
        val tag = when (debtType) {
            DebtType.FINE -> "tag_fines"
            DebtType.TAX -> "tag_taxes"
            null -> when (numberData.newNumberType) {
                "DRIVER_NUMBER" -> "tag_fines"
                "INN_NUMBER" -> "tag_taxes"
                "STS_NUMBER" -> if (!numberData.hasVehiclePlate) {
                    "tag_profile"
                } else {
                    "tag_fines"
                }
                else -> "tag_taxes"
            }
        }

        return MainActivity.createIntent(context, tag)
    }

//================================================================================
// LOADING
//================================================================================

    private fun loadProfileAndOpen() {
        // The car the STS number was found by is already stored under transportId, so its
        // profile screen opens in the main screen, which replaces this screen through openIntent.
        navigator.profileNavigator().openProfile(ProfileArgs(ProfileSection.TRANSPORT, numberData.transportId))
        viewState.openIntent(MainActivity.createIntent(context))
    }

//================================================================================
// AUX
//================================================================================

    private fun getNumberText(): String = when (numberData.newNumberType) {
        "STS_NUMBER" -> formatStsNumber(numberData.number)
        else -> numberData.number
    }

    /**
     * Only the three known types add a "type" parameter. Any other type reports the event with an
     * empty map. INN numbers also log a second, separate event.
     */
    private fun logFoundEvent(type: String) {
        val numberTypeEvent = when (type) {
            "STS_NUMBER" -> NumberTypeEvent.STS_NUMBER
            "DRIVER_NUMBER" -> NumberTypeEvent.DRIVER_NUMBER
            "INN_NUMBER" -> NumberTypeEvent.INN_NUMBER
            else -> null
        }

        val params = mutableMapOf<String, String>()
        numberTypeEvent?.let { params.put("type", it.value) }

        analyticsManager.reportEvent(R.string.event_pay_by_order_found, params)

        if (numberTypeEvent == NumberTypeEvent.INN_NUMBER) {
            analyticsManager.logEvent(R.string.event_pay_by_order_found_inn)
        }
    }

    fun getContext(): Context = context

    /**
     * Called from the activity's presenter factory before the first attach. Its keys must match
     * those written by PayByOrderFindActivity.createIntent.
     */
    fun restoreArguments(bundle: Bundle) {
        val bundleData = bundle.getParcelable<PaymentNumberInfo>("extra_data")
        numberData = AppUtils.requireValue(bundleData) as PaymentNumberInfo

        // If the extra is absent, this yields null, and buildNextIntent then falls back to the
        // number type.
        debtType = bundle.getParcelable("extra_debt_type")
    }

}
