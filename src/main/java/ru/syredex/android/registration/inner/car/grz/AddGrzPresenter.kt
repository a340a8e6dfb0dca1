package ru.syredex.android.registration.inner.car.grz

import android.content.res.Resources
import com.appsflyer.internal.y
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import unnamed.AddGrzPromoLoader
import unnamed.AddGrzView
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.CanAddChecker
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.ErrorReporter2
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.LicensePlate
import unnamed.ListFactory2
import unnamed.OperationType
import unnamed.PlateFormatter
import unnamed.PresenterScope
import unnamed.PromoCategories
import unnamed.PromoItem
import unnamed.ResourceFormatter
import unnamed.UserAgentMode

/**
 * Plate entry screen shared by the REGISTRATION and ADD flows. Every DeviceTagStore query answers
 * false.
 */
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
     * Must be assigned before onFirstViewAttach, which calls loadBanners at its end. A lateinit
     * read before assignment throws.
     */
    lateinit var promoBannersProducer: PromoDataPresenter
    /**
     * The plate is prefilled only when both plateNumber and regionCode are set.
     */
    var plateNumber: String? = null
    var regionCode: String? = null
    var isFirstCheck: Boolean = false
    var isSecondCheck: Boolean = false
    var isPrefixValid: Boolean = false
    var isSuffixValid: Boolean = false
    val supportedCodes: List<Int> = ListFactory2.listOf(10508, 10128, 10125)
    var banners: List<Any> = emptyList()
    var flowMode: OperationType = OperationType.ADD
    /**
     * Keeps the plate typed under each vehicle type id, so switching back to a type restores its
     * plate.
     */
    val numbersByType: LinkedHashMap<Int, String> = LinkedHashMap()
    var selectedType: Int = 2131363124

    override fun onFirstViewAttach() {
        PresenterScope.scopeOf(this).launch {
            val flowModeValue: Int

            isFirstCheck = configRepository.isFeatureEnabled(212)
            isSecondCheck = configRepository.isFeatureEnabled(13007)

            // A flow other than REGISTRATION or ADD reports unreachable and ends the launch before
            // any view setup.
            flowModeValue = when (flowMode) {
                OperationType.REGISTRATION -> 2131952388
                OperationType.ADD -> 2131951942
                else -> {
                    ErrorReporter2.reportUnreachable()
                    return@launch
                }
            }
            EventTracker.trackEventById(notifier, flowModeValue)

            val titleText = resourceProvider.getString(2131951657)
            viewState.setTitle(titleText, flowMode == OperationType.ADD)
            viewState.setRegistrationButtonVisible(flowMode == OperationType.REGISTRATION)

            val isHintEnabled = when (flowMode) {
                // The hint shows only in REGISTRATION, and only while feature 212 is off.
                OperationType.REGISTRATION -> !isFirstCheck
                OperationType.ADD -> false
                else -> {
                    ErrorReporter2.reportUnreachable()
                    return@launch
                }
            }
            viewState.setHintEnabled(isHintEnabled)

            // Promo data loads only in ADD, in its own coroutine, so the rest of setup does not
            // wait for it.
            if (flowMode == OperationType.ADD) {
                val promoScope = PresenterScope.scopeOf(this@AddGrzPresenter)
                promoScope.launch {
                    AddGrzPromoLoader(this@AddGrzPresenter)
                }
            }

            val keyboardValue = appConfigRepository.getAppConfig().features?.keyboard
            // First mode whose value matches the configured one, DEFAULT otherwise
            val keyboardMode = UserAgentMode.entries.firstOrNull { it.value == keyboardValue }
                ?: UserAgentMode.DEFAULT
            viewState.showUserAgentMode(keyboardMode)
            viewState.showFormContent()

            // AUTO stays the category unless a prefilled plate resolves to another type.
            var promoCategories = PromoCategories.auto
            viewState.showPromoCategories(promoCategories)
            viewState.resetPromo()

            // Prefill needs both parts, a successful format and a known vehicle type. Otherwise
            // the form keeps the AUTO default. An unknown type returns before loadBanners.
            plateNumber?.let { plate ->
                regionCode?.let { region ->
                    val formattedPlate = PlateFormatter.format(plate, " ", region)
                    formattedPlate?.let { fullPlate ->
                        val vehicleType = LicensePlate(fullPlate).getVehicleType()
                        vehicleType?.let { type ->
                            when (type) {
                                LicensePlate.VehicleType.AUTO -> {
                                    selectedType = 2131363124
                                    promoCategories = PromoCategories.auto
                                }
                                LicensePlate.VehicleType.MOTO -> {
                                    selectedType = 2131363217
                                    promoCategories = PromoCategories.moto
                                }
                                LicensePlate.VehicleType.TRAILER -> {
                                    selectedType = 2131363340
                                    promoCategories = PromoCategories.trailer
                                }
                                else -> {
                                    ErrorReporter2.reportUnreachable()
                                    return@launch
                                }
                            }
                            viewState.showTypeSelection(selectedType, promoCategories)
                            viewState.showPlateNumber(fullPlate)
                            numbersByType[selectedType] = fullPlate
                        }
                    }
                }
            }

            // Runs whether or not a plate was prefilled.
            promoBannersProducer.loadBanners()
        }
    }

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
     * An unknown id calls y.a() and changes nothing.
     */
    fun setVehicleType(type: Int, plate: String) {
        val categories = when (type) {
            2131363124 -> PromoCategories.auto
            2131363217 -> PromoCategories.moto
            2131363340 -> PromoCategories.trailer
            else -> {
                y.a()
                return
            }
        }
        numbersByType[selectedType] = plate
        viewState.showTypeSelection(type, categories)
        viewState.showPlateNumber(numbersByType[type])
        selectedType = type
    }

    /**
     * Promo codes this screen requests.
     */
    override fun getIds(): List<Int> {
        return supportedCodes
    }

    /**
     * REGISTRATION shows the banners of item 10128 and ADD those of 10125. Any other flow reports
     * unreachable and shows nothing.
     */
    override fun setIds(items: ArrayList<PromoItem?>?) {
        when (flowMode) {
            OperationType.REGISTRATION -> showPromoForCode(items, 10128)
            OperationType.ADD -> showPromoForCode(items, 10125)
            else -> ErrorReporter2.reportUnreachable()
        }
    }

    fun showPromoForCode(
        variants: ArrayList<PromoItem?>?,
        targetCode: Int
    ) {
        // A null list or null item throws. With no matching id the banners become empty, and that
        // empty list is still passed to the view.
        banners = variants!!.find { it!!.id == targetCode }?.banners ?: emptyList()
        viewState.showBanners(banners)
    }
}
