/*
 * Converts PrepayRevolutionExtraScreenConfig to and from JSON with Moshi, mapping nine snake_case
 * keys onto its properties. Delegate adapters are built once in the constructor from the supplied
 * Moshi instance. fromJson matches each key to an index in fieldOptions and hands its value to the
 * adapter for that type. It skips unknown keys, so a property stays null unless its key appears.
 * toJson writes all nine keys in a fixed order, passing each property, null or not, to its
 * delegate. A single Boolean adapter serves all three Boolean properties.
 */
package ru.syredex.android.prepay.revolution

import ru.syredex.android.common.entities.extraservice.ExtraTextConfigs
import ru.syredex.android.configurablefeatures.PaymentMethodsConfig
import ru.syredex.android.configurablefeatures.PhotoListConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrepayRevolutionContract_PrepayRevolutionExtraScreenConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig>() {

    /**
     * The position of each name here is the index that selectName returns, and the when in
     * fromJson depends on those indices; for example "photo_list" is index 5 and goes to
     * photoListConfigAdapter. Reordering this list means renumbering the branches.
     */
    private val fieldOptions = JsonReader.Options.of(
        "analytics_params", "extra_texts_config", "native_variant",
        "min_amount_to_confirm", "show_extra_services_screen_before_pay",
        "photo_list", "payment_methods", "dialog_for_waiting_sbp", "hide_photos"
    )

    /**
     * A plain class literal would erase the String key and value types, so the map type is built
     * with Types.newParameterizedType. The last argument names the property for Moshi's
     * diagnostics.
     */
    private val analyticsParamsAdapter = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java
        ), emptySet(), "analyticsParams"
    )
    private val extraTextConfigsAdapter = moshi.adapter<ExtraTextConfigs?>(
        ExtraTextConfigs::class.java, emptySet(), "extraTextConfigs"
    )
    private val nativeVariantAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "nativeVariant"
    )
    /**
     * javaObjectType gives the boxed java.lang.Long rather than the primitive long, so the adapter
     * can read and write JSON null as a null Long.
     */
    private val minAmountToConfirmAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(), "minAmountToConfirm"
    )
    /**
     * Shared by the show-extra-services, dialog-for-waiting-sbp and hide-photos properties, even
     * though its label names only the first one.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "isShowExtraServicesScreenBeforePay"
    )
    private val photoListConfigAdapter = moshi.adapter<PhotoListConfig?>(
        PhotoListConfig::class.java, emptySet(), "photoListConfig"
    )
    private val paymentMethodsConfigAdapter = moshi.adapter<PaymentMethodsConfig?>(
        PaymentMethodsConfig::class.java, emptySet(), "paymentMethodsConfig"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig)"

    /**
     * No key is required. A missing key or an explicit JSON null leaves the property null, and if
     * a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig {
        reader.beginObject()
        var analyticsParams: Map<String, String>? = null
        var extraTextConfigs: ExtraTextConfigs? = null
        var nativeVariant: String? = null
        var minAmountToConfirm: Long? = null
        var isShowExtraServicesScreenBeforePay: Boolean? = null
        var photoListConfig: PhotoListConfig? = null
        var paymentMethodsConfig: PaymentMethodsConfig? = null
        var isDialogForWaitingSbp: Boolean? = null
        var isHidePhotos: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the matching index into fieldOptions, or -1 for any name not in
            // the list.
            when (reader.selectName(fieldOptions)) {
                0 -> analyticsParams = analyticsParamsAdapter.fromJson(reader)
                1 -> extraTextConfigs = extraTextConfigsAdapter.fromJson(reader)
                2 -> nativeVariant = nativeVariantAdapter.fromJson(reader)
                3 -> minAmountToConfirm = minAmountToConfirmAdapter.fromJson(reader)
                4 -> isShowExtraServicesScreenBeforePay = booleanAdapter.fromJson(reader)
                5 -> photoListConfig = photoListConfigAdapter.fromJson(reader)
                6 -> paymentMethodsConfig = paymentMethodsConfigAdapter.fromJson(reader)
                7 -> isDialogForWaitingSbp = booleanAdapter.fromJson(reader)
                8 -> isHidePhotos = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value must be consumed; otherwise the next
                    // selectName would land on the value and break the object walk.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object only after hasNext reports that no names remain, which checks that the
        // reader is back at the closing brace.
        reader.endObject()
        return PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig(
            analyticsParams = analyticsParams,
            extraTextConfigs = extraTextConfigs,
            nativeVariant = nativeVariant,
            minAmountToConfirm = minAmountToConfirm,
            isShowExtraServicesScreenBeforePay = isShowExtraServicesScreenBeforePay,
            photoListConfig = photoListConfig,
            paymentMethodsConfig = paymentMethodsConfig,
            isDialogForWaitingSbp = isDialogForWaitingSbp,
            isHidePhotos = isHidePhotos,
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepayRevolutionContract.PrepayRevolutionExtraScreenConfig?) {
        // A null top-level value is rejected; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key string here must match its entry in fieldOptions, or a value written here would
        // be skipped as unknown when read back.
        writer.name("analytics_params")
        analyticsParamsAdapter.toJson(writer, value.analyticsParams)
        writer.name("extra_texts_config")
        extraTextConfigsAdapter.toJson(writer, value.extraTextConfigs)
        writer.name("native_variant")
        nativeVariantAdapter.toJson(writer, value.nativeVariant)
        writer.name("min_amount_to_confirm")
        minAmountToConfirmAdapter.toJson(writer, value.minAmountToConfirm)
        writer.name("show_extra_services_screen_before_pay")
        booleanAdapter.toJson(writer, value.isShowExtraServicesScreenBeforePay)
        writer.name("photo_list")
        photoListConfigAdapter.toJson(writer, value.photoListConfig)
        writer.name("payment_methods")
        paymentMethodsConfigAdapter.toJson(writer, value.paymentMethodsConfig)
        writer.name("dialog_for_waiting_sbp")
        booleanAdapter.toJson(writer, value.isDialogForWaitingSbp)
        writer.name("hide_photos")
        booleanAdapter.toJson(writer, value.isHidePhotos)
        writer.endObject()
    }
}
