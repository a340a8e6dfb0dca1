/*
 * Drives the plate entry step of adding a car, both inside registration and when adding another
 * car. setArguments supplies the flow and an optional plate to prefill. onFirstViewAttach then
 * runs one coroutine that reads feature checks, sets up the toolbar, hint, keyboard and masks,
 * prefills the plate and loads banners, while in ADD a second coroutine checks whether a car may
 * be added. Each vehicle-type button keeps its own typed plate in numbersByType. A plate of known
 * shape leaves through onButtonClick to the STS step, and banners come back through setIds.
 */
package ru.syredex.android.registration.inner.car.grz

import android.content.res.Resources
import android.os.Bundle
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.registration.inner.NumberMasks
import unnamed.AddGrzView
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.CanAddChecker
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import ru.syredex.android.R
import unnamed.AddStsArgs
import unnamed.ErrorMessages
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.LicensePlate
import unnamed.OperationType
import unnamed.PromoItem
import unnamed.ResourceFormatter
import unnamed.UserAgentMode

class AddGrzPresenter(
    dispatcherProvider: DispatcherProvider,
    val resources: Resources,
    val configRepository: FeatureToggles,
    val notifier: EventTracker,
    val resourceProvider: ResourceFormatter,
    val errorHandler: Analytics,
    val appConfigRepository: AppConfigRepository,
    val promoLoader: CanAddChecker?
) : BaseCoroutinePresenter<AddGrzView>(dispatcherProvider), DeviceTagStore {
    /**
     * Must be assigned before the attach coroutine reaches its last step, which calls loadBanners;
     * reading an unassigned lateinit property throws.
     */
    lateinit var promoBannersProducer: PromoDataPresenter
    /**
     * Plate number and region to prefill, both from setArguments; the prefill runs only when both
     * are non-null.
     */
    var plateNumber: String? = null
    var regionCode: String? = null
    /**
     * Feature check results read at attach; a true isFirstCheck hides the hint in REGISTRATION.
     */
    var isFirstCheck: Boolean = false
    var isSecondCheck: Boolean = false
    var isPrefixValid: Boolean = false
    var isSuffixValid: Boolean = false
    /**
     * Codes returned by getIds; setIds looks only for 10128 in REGISTRATION and 10125 in ADD.
     */
    val supportedCodes: List<Int> = listOf(10508, 10128, 10125)
    var banners: List<Any> = emptyList()
    /**
     * Stays ADD until setArguments replaces it.
     */
    var flowMode: OperationType = OperationType.ADD
    /**
     * Last plate typed under each vehicle-type button id, so switching to another type and back
     * restores it.
     */
    val numbersByType: LinkedHashMap<Int, String> = LinkedHashMap()
    /**
     * Button id of the type being edited; it starts as the same id the AUTO branch and the auto
     * masks use.
     */
    var selectedType: Int = 2131363124

    /**
     * The fragment's arguments: the flow ("argument_type") and a plate to prefill (number and
     * region, both or none).
     */
    fun setArguments(arguments: Bundle) {
        // Read by the attach coroutine, so these must be set before the view first attaches to
        // affect setup.
        flowMode = OperationType.fromValue(arguments.getString("argument_type"))
        plateNumber = arguments.getString("argument_vehicle_number")
        regionCode = arguments.getString("argument_vehicle_region")
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            val flowModeValue: Int

            // Both checks finish before any view setup below starts.
            isFirstCheck = configRepository.isEnabled(212)
            isSecondCheck = configRepository.isEnabled(13007)

            flowModeValue = when (flowMode) {
                OperationType.REGISTRATION -> 2131952388
                OperationType.ADD -> 2131951942
                else -> {
                    throw NoWhenBranchMatchedException()
                    return@launch
                }
            }
            notifier.trackEventById(flowModeValue)

            val titleText = resourceProvider.getString(2131951657)
            viewState.setToolbarTitle(titleText, flowMode == OperationType.ADD)
            viewState.setProgressVisible(flowMode == OperationType.REGISTRATION)

            // The hint shows only in REGISTRATION with feature 212 off.
            val isHintEnabled = when (flowMode) {
                OperationType.REGISTRATION -> !isFirstCheck
                OperationType.ADD -> false
                else -> {
                    throw NoWhenBranchMatchedException()
                    return@launch
                }
            }
            viewState.setHintVisible(isHintEnabled)

            // Whether a car may be added is checked only in ADD, in its own coroutine, so the rest
            // of setup does not wait for it.
            if (flowMode == OperationType.ADD) {
                // A child launch, so the rest of setup and banner loading do not wait for
                // checkCanAdd.
                presenterScope.launch {
                    // A null promoLoader or any result other than Success leaves canAdd null and
                    // shows nothing; a null message or url becomes an empty string.
                    val canAdd = (promoLoader?.checkCanAdd() as? unnamed.Result.Success)?.value
                    if (canAdd != null && !canAdd.isAvailable) {
                        viewState.showInfo(ErrorMessages.ErrorInfo(R.drawable.ic_grz_info, canAdd.message.orEmpty(), canAdd.url.orEmpty()))
                    }
                }
            }

            // A null features block gives a null value, which is matched against the entries like
            // any other value.
            val keyboardValue = appConfigRepository.getAppConfig().features?.keyboard
            // First mode whose value matches the configured one, DEFAULT otherwise
            val keyboardMode = UserAgentMode.entries.firstOrNull { it.value == keyboardValue }
                ?: UserAgentMode.DEFAULT
            viewState.setKeyboardType(keyboardMode)
            viewState.refreshInput()

            // Auto masks are shown by default; the prefill below may replace them.
            var promoCategories = NumberMasks.auto()
            viewState.showNumberMasks(promoCategories)
            viewState.showRegionSection()

            // Example: number "А123ВС" with region "77" gives "А123ВС 77"; if LicensePlate finds
            // no vehicle type for it, nothing is prefilled.
            plateNumber?.let { plate ->
                regionCode?.let { region ->
                    val formattedPlate: String? = "$plate $region"
                    formattedPlate?.let { fullPlate ->
                        val vehicleType = LicensePlate(fullPlate).getVehicleType()
                        vehicleType?.let { type ->
                            when (type) {
                                LicensePlate.VehicleType.AUTO -> {
                                    selectedType = 2131363124
                                    promoCategories = NumberMasks.auto()
                                }
                                LicensePlate.VehicleType.MOTO -> {
                                    selectedType = 2131363217
                                    promoCategories = NumberMasks.moto()
                                }
                                LicensePlate.VehicleType.TRAILER -> {
                                    selectedType = 2131363340
                                    promoCategories = NumberMasks.trailer()
                                }
                                else -> {
                                    throw NoWhenBranchMatchedException()
                                    return@launch
                                }
                            }
                            viewState.showMasksForButton(selectedType, promoCategories)
                            viewState.setGrz(fullPlate)
                            // Storing the prefill under its type lets setVehicleType show it again
                            // after switching away and back.
                            numbersByType[selectedType] = fullPlate
                        }
                    }
                }
            }

            // Runs after the prefill, in the same coroutine.
            promoBannersProducer.loadBanners()
        }
    }

    /**
     * The switch under the form (shown only in REGISTRATION while feature 212 is off): its state
     * goes with the plate to the STS step.
     */
    var isSwitchChecked: Boolean = false

    fun onSwitchStateChange(isChecked: Boolean) {
        isSwitchChecked = isChecked
    }

    /**
     * A plate of a known shape goes on to the STS step; any other makes the field flash.
     */
    fun onButtonClick(grz: String) {
        // The typed text is normalised by formatPlate first; a null vehicle type marks a plate of
        // unknown shape.
        val plate = LicensePlate(formatPlate(grz))
        if (plate.getVehicleType() == null) {
            viewState.clearNumber()
            return
        }
        viewState.hideKeyboard()
        // The STS step gets the plate rebuilt from its parsed series and region, plus the switch
        // state.
        errorHandler.router.navigateTo(
            AddStsArgs(
                type = flowMode,
                grz = "${plate.series} ${plate.region}",
                isNeedToOpenOrganizationScreen = isSwitchChecked,
            )
        )
    }

    /**
     * The promo card is closed (it is hidden with the region section shown).
     */
    fun onPromoClicked() {
        viewState.showRegionSection()
    }

    /**
     * Once the region is typed in full the keyboard goes away.
     */
    fun onCharAdded(chars: Set<Char>, isRegionViewVisible: Boolean, plate: String) {
        // Hides the keyboard only when the region view is visible and the normalised plate parses
        // to a known type.
        if (isRegionViewVisible && LicensePlate(formatPlate(plate)).getVehicleType() != null) {
            viewState.hideKeyboard()
        }
    }

    fun onBackPress() {
        // REGISTRATION exits the flow; ADD and any other mode go back one screen.
        if (flowMode == OperationType.REGISTRATION) errorHandler.exit() else errorHandler.back()
    }

    // The field gives the plate without the space: "А123ВС77" becomes "А123ВС 77".
    private fun formatPlate(grz: String): String {
        val plate = grz.replace(" ", "")
        // Last non-digit index plus one: all digits give 0 and a trailing letter gives the full
        // length, and in both cases the plate comes back without spaces but otherwise unchanged.
        val numberLength = plate.indexOfLast { !it.isDigit() } + 1
        return if (numberLength in 1 until plate.length) "${plate.take(numberLength)} ${plate.drop(numberLength)}" else plate
    }

    /**
     * Each DeviceTagStore check here answers false for any item, null included.
     */
    override fun contains(item: String?): Boolean {
        return false
    }

    override fun isEnabled(item: String?): Boolean {
        return false
    }

    override fun remove(item: String?): Boolean {
        return false
    }

    override fun isRegistered(item: String?): Boolean {
        return false
    }

    /**
     * Stores the plate under the type being left before selectedType changes; storing it later
     * would file it under the new type. The new type's stored plate is shown, or null if none yet.
     * An unknown id is reported and changes nothing.
     */
    fun setVehicleType(type: Int, plate: String) {
        // The masks are picked first, so an unknown type throws before numbersByType or
        // selectedType changes.
        val categories = when (type) {
            2131363124 -> NumberMasks.auto()
            2131363217 -> NumberMasks.moto()
            2131363340 -> NumberMasks.trailer()
            else -> {
                throw NoWhenBranchMatchedException()
                return
            }
        }
        // Example: while editing auto with "А123ВС 77", a switch to moto stores that plate under
        // the auto id and shows moto's stored plate, which is null if none is stored; switching
        // back shows "А123ВС 77" again.
        numbersByType[selectedType] = plate
        viewState.showMasksForButton(type, categories)
        viewState.setGrz(numbersByType[type])
        selectedType = type
    }

    override fun getIds(): List<Int> {
        return supportedCodes
    }

    override fun setIds(items: ArrayList<*>?) {
        // The code 10508 from getIds is not matched in either flow.
        when (flowMode) {
            OperationType.REGISTRATION -> showPromoForCode(items, 10128)
            OperationType.ADD -> showPromoForCode(items, 10125)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun showPromoForCode(
        variants: ArrayList<*>?,
        targetCode: Int
    ) {
        // The first PromoItem whose id equals targetCode supplies its items, and no match gives an
        // empty list; every element inspected is cast to PromoItem.
        banners = variants!!.find { (it as PromoItem).id == targetCode }?.let { (it as PromoItem).items } ?: emptyList()
        viewState.showItems(banners)
    }
}
