/*
 * Carries everything the market screen needs to open, as one Parcelable value that fits in a
 * Bundle. Besides the service id and charge type, it can carry optional details of an already
 * chosen option, a request key and analytics parameters, and it exposes its optional Bundle
 * through AddTaxDocsHolder.
 */
package ru.syredex.android.prepay.revolution.extraservices.marketscreen

import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs
import ru.syredex.android.payment.usecase.ServiceInfo

import unnamed.AddTaxDocsHolder

@Parcelize
data class MarketScreenArgs(
    val serviceId: String,
    val type: ServiceChargeType,
    val additionalInfo: AdditionalInfo? = null,
    val requestKey: String? = null,
    val extraAnalyticsParams: Map<String, String> = mapOf(),
    override val additionalData: Bundle? = null
) : Parcelable, AddTaxDocsHolder {

    /**
     * Overrides the data-class default so the text begins with "Args" instead of the class name,
     * with the same fields in the same order.
     */
    override fun toString(): String =
        "Args(serviceId=$serviceId, type=$type, additionalInfo=$additionalInfo, requestKey=$requestKey, " +
            "extraAnalyticsParams=$extraAnalyticsParams, additionalData=$additionalData)"

    /**
     * Each constant carries a lowercase string id beside its name.
     */
    enum class ServiceChargeType(val id: String) {
        FINE("fine"),
        TAX("tax"),
        DIRECT("direct")
    }

    /**
     * Also Parcelable, so it can travel inside the outer parcel; its option info and text configs
     * may each be null.
     */
    @Parcelize
    data class AdditionalInfo(
        val selectedOptionInfo: ServiceInfo?,
        val isAdded: Boolean,
        val extraTextConfigs: ExtraTextConfigs?
    ) : Parcelable
}
