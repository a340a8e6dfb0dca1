/*
 * Declares the extra-screen config inside PrepayRevolutionContract as a data class whose
 * properties are all nullable. Each property is bound to a snake_case JSON key through @Json.
 */
package ru.syredex.android.prepay.revolution

import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs
import ru.syredex.android.configurablefeatures.PaymentMethodsConfig
import ru.syredex.android.configurablefeatures.PhotoListConfig
import unnamed.DynamicWidgetProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface PrepayRevolutionContract {

    @JsonClass(generateAdapter = true)
    data class PrepayRevolutionExtraScreenConfig(
        @Json(name = "analytics_params") val analyticsParams: Map<String, String>?,
        @Json(name = "extra_texts_config") val extraTextConfigs: ExtraTextConfigs?,
        @Json(name = "native_variant") val nativeVariant: String?,
        @Json(name = "min_amount_to_confirm") val minAmountToConfirm: Long?,
        @Json(name = "show_extra_services_screen_before_pay") val isShowExtraServicesScreenBeforePay: Boolean?,
        @Json(name = "photo_list") val photoListConfig: PhotoListConfig?,
        @Json(name = "payment_methods") val paymentMethodsConfig: PaymentMethodsConfig?,
        @Json(name = "dialog_for_waiting_sbp") val isDialogForWaitingSbp: Boolean?,
        @Json(name = "hide_photos") val isHidePhotos: Boolean?,
    ) : DynamicWidgetProvider
}
