/*
 * Drives a form for adding or editing a PTS record. On first attach it reads an id from
 * `arguments`; a real id loads the record, stores a formatted copy in `pts`, fills the form and
 * loads promo banners. Each edit is compared with that stored copy to toggle the accept button,
 * and validation pushes per-field error flags to the view. On accept, a valid form goes to one of
 * two continuation objects, chosen by whether a record was loaded. `arguments` and
 * `promoBannersProducer` are lateinit and must be assigned before `onFirstViewAttach` runs.
 */
package ru.syredex.android.profile.transport.pts

import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.profile.entities.Pts
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.DateFormatter
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import moxy.presenterScope
import unnamed.ProfilePtsView
import unnamed.PromoItem
import unnamed.PtsFormatter
import unnamed.PtsHelper
import unnamed.PtsLoader
import unnamed.Result2

@InjectViewState
class ProfilePtsPresenter(dispatcherProvider: DispatcherProvider,
                          private val ptsRepository: PtsLoader,
                          internal val helper: PtsHelper,
                          internal val formatter: PtsFormatter,
                          internal val router: Analytics)
    : BaseCoroutinePresenter<ProfilePtsView>(dispatcherProvider),
        DeviceTagStore {

    /**
     * Holds the form's values as entered; the three nullable numbers are optional, so validation
     * skips them and `toMap` omits them when null.
     */
    class PtsData(val ptsNumber: String,
                  val issueDate: String,
                  val engineModel: String,
                  val engineNumber: String,
                  val color: String,
                  val engineVolume: Double?,
                  val grossWeight: Double?,
                  val unladenWeight: Double?) {

        /**
         * Builds an insertion-ordered map in which the five strings are always present. Only
         * `ptsNumber` passes through `AppUtils.removeWhitespace`; the other strings go in
         * unchanged.
         */
        fun toMap(): LinkedHashMap<String, Any?> {
            val map: LinkedHashMap<String, Any?> = linkedMapOf(
                    "ptsNumber" to AppUtils.removeWhitespace(ptsNumber),
                    "issueDate" to issueDate,
                    "engineModel" to engineModel,
                    "engineNumber" to engineNumber,
                    "color" to color)

            // Null numbers are left out rather than stored as null, so the map holds five to eight
            // entries.
            if (engineVolume != null) map["engineVolume"] = engineVolume
            if (grossWeight != null) map["grossWeight"] = grossWeight
            if (unladenWeight != null) map["unladenWeight"] = unladenWeight

            return map
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PtsData) return false

            if (ptsNumber != other.ptsNumber) return false
            if (issueDate != other.issueDate) return false
            if (engineModel != other.engineModel) return false
            if (engineNumber != other.engineNumber) return false
            if (color != other.color) return false
            if (engineVolume != other.engineVolume) return false
            if (grossWeight != other.grossWeight) return false
            if (unladenWeight != other.unladenWeight) return false

            return true
        }

        /**
         * Each field's hash is added and the sum multiplied by 31, in field order, with a null
         * number contributing 0.
         */
        override fun hashCode(): Int {
            var result = ptsNumber.hashCode() * 31
            result = (result + issueDate.hashCode()) * 31
            result = (result + engineModel.hashCode()) * 31
            result = (result + engineNumber.hashCode()) * 31
            result = (result + color.hashCode()) * 31
            result = (result + (engineVolume?.hashCode() ?: 0)) * 31
            result = (result + (grossWeight?.hashCode() ?: 0)) * 31
            return result + (unladenWeight?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "PtsData(number=$ptsNumber, issueDate=$issueDate, engineModel=$engineModel, engineNumber=$engineNumber, color=$color, engineVolume=$engineVolume, grossWeight=$grossWeight, unladenWeight=$unladenWeight)"
        }
    }

    /**
     * Set only after a successful load. It stays null in add mode, so `checkChanged` does nothing
     * and `clickAccept` takes the by-id branch.
     */
    internal var pts: Pts? = null

    lateinit var arguments: Bundle
    lateinit var promoBannersProducer: PromoDataPresenter

    /**
     * Returns true when any field is in error, so callers stop on true. All five flags are sent on
     * every call, which also clears errors that were shown earlier.
     */
    fun validateInput(data: PtsData): Boolean {
        // The length is taken as typed, spaces included, because unlike `toMap` nothing strips
        // whitespace here.
        val ptsNumberError = data.ptsNumber.length < 10
        // An empty date is accepted; only a non-empty, invalid date is flagged.
        val issueDateError = DateFormatter.isInvalidDate(data.issueDate) && data.issueDate.isNotEmpty()

        var engineVolumeError = false
        if (data.engineVolume != null) {
            // The bounds are inclusive: 0.0 and 50000.0 pass, while -1.0 or 50000.5 fail.
            engineVolumeError = data.engineVolume!! !in 0.0..50000.0
        }

        var grossWeightError = false
        if (data.grossWeight != null) {
            // Both weights share the inclusive 0.0..20000.0 range, so 20000.0 passes and 20000.1
            // fails.
            grossWeightError = data.grossWeight!! !in 0.0..20_000.0
        }

        var unladenWeightError = false
        if (data.unladenWeight != null) {
            unladenWeightError = data.unladenWeight!! !in 0.0..20_000.0
        }

        viewState.setErrorStates(ptsNumberError, issueDateError, engineVolumeError, grossWeightError, unladenWeightError)

        return ptsNumberError || issueDateError || engineVolumeError || grossWeightError || unladenWeightError
    }

    /**
     * Compares against the formatted copy, so a field counts as unchanged only if it matches the
     * normalized number and formatted date. Any one differing field makes the button visible.
     */
    fun checkChanged(data: PtsData) {
        pts?.let { vehicle ->
            var changed = false

            if (data.ptsNumber != vehicle.number) changed = true
            if (data.issueDate != vehicle.issueDate) changed = true
            if (data.engineModel != vehicle.engineModel) changed = true
            if (data.engineNumber != vehicle.engineNumber) changed = true
            if (data.color != vehicle.color) changed = true
            if (data.engineVolume != vehicle.engineVolume) changed = true
            if (data.grossWeight != vehicle.grossWeight) changed = true
            if (data.unladenWeight != vehicle.unladenWeight) changed = true

            viewState.setAcceptButtonVisible(changed)
        }
    }

    override fun onFirstViewAttach() {
        // A missing key yields -1, which selects add mode; any other value is treated as an id to
        // load.
        val id = arguments.getLong("argument_id", -1L)
        when (id) {
            -1L -> {
                viewState.setTitle(R.string.fragment_profile_pts_add_title)
                viewState.setAcceptButtonText(R.string.fragment_profile_pts_add_subtitle)
            }

            else -> {
                presenterScope.launch {
                    viewState.showLoading()

                    val result = ptsRepository.loadPts(id)

                    when (result) {
                        is Result2.Success -> {
                            val pts = result.data!!

                            viewState.hideLoading()

                            // Normalizing before storing makes the filled form and the comparison
                            // baseline share one representation.
                            val formatterNumber = AppUtils.normalizeVehicleNumber(pts.number)
                            val formattedIssueDate = DateFormatter.format(pts.issueDate)

                            val formattedPts = pts.copy(number = formatterNumber, issueDate = formattedIssueDate)

                            this@ProfilePtsPresenter.pts = formattedPts

                            viewState.fillForm(formattedPts)
                            // Hidden because the form has just been filled with exactly the
                            // baseline values.
                            viewState.setAcceptButtonVisible(false)
                            viewState.setTitle(R.string.fragment_profile_pts_edit_title)
                            viewState.setAcceptButtonText(R.string.fragment_profile_add_vehicle_subtitle)

                            // Banners are requested only in edit mode, and only after a successful
                            // load.
                            promoBannersProducer.loadBanners()
                        }

                        is Result2.Failure -> onLoadError(result.exception as Exception)
                    }
                }
            }
        }
    }

    /**
     * Hides the loading indicator shown before the load, then hands the view the error converted
     * to a bundle.
     */
    internal fun onLoadError(exception: Exception) {
        exception.printStackTrace()

        viewState.hideLoading()
        viewState.showErrorMessage(AppUtils.errorToBundle(exception))
    }

    /**
     * A valid form is saved to the loaded PTS, or added to the transport of
     * "argument_transport_id" when none was loaded; an invalid one only shows its field errors.
     */
    fun clickAccept(data: PtsData) {
        if (validateInput(data)) return
        // Copies the property into a local, fixing the value at click time and letting the null
        // check smart-cast inside the coroutine.
        val pts = pts
        presenterScope.launch {
            if (pts != null) {
                ClickAcceptContinuation(this@ProfilePtsPresenter, pts, data)()
            } else {
                // `Bundle.getLong` without a default returns 0 when the key is absent.
                ClickAcceptByIdContinuation(this@ProfilePtsPresenter, arguments.getLong("argument_transport_id"), data)()
            }
        }
    }

    /**
     * Called on each edit so the accept button follows the current form state.
     */
    fun onFormDataChanged(data: PtsData) = checkChanged(data)

    /** A field that loses focus shows the errors of the whole form. */
    fun onFocusLost(data: PtsData) {
        validateInput(data)
    }

    fun onFragmentBackPressed() = router.exit()

    // Promo type shown on this screen
    private val promoIds: List<Int> = listOf(10124)

    override fun getIds(): List<Int> = promoIds

    /**
     * Picks the first item whose id is 10124 and shows its items. When no such item exists, an
     * empty list is shown.
     */
    override fun setIds(items: ArrayList<*>) {
        val promo = items.find { promoItem ->
            (promoItem as PromoItem).id == 10124
        } as PromoItem?

        viewState.showPromoBanners(promo?.items ?: emptyList())
    }

    override fun contains(deviceTag: String?): Boolean {
        return false
    }

    override fun isRegistered(deviceTag: String?): Boolean {
        return false
    }

    override fun isEnabled(deviceTag: String?): Boolean {
        return false
    }

    override fun remove(deviceTag: String?): Boolean {
        return false
    }
}
