/*
 * Moshi adapter that converts FinesListScreenConfig to and from a JSON object. fromJson accepts
 * keys in any order and matches each one against options by index. It hands each value to the
 * adapter for that property's type, then builds the config from whatever it found. toJson writes
 * the six keys in one fixed order. The per-type adapters are fetched from the Moshi instance once,
 * at construction, and both directions share them.
 */
package ru.syredex.android.fines.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.syredex.android.common.dynamicwidget.DynamicWidget
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.configurablefeatures.PaidAnotherConfig
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.Logger3
import unnamed.StringUtils3

class FinesListScreenConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinesListScreenConfig>() {
    /**
     * The index order here is what the when in fromJson relies on: 0 is simple_pay_button_config
     * and 5 is pay_all_mode. Reordering these names without renumbering the branches would send
     * values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "simple_pay_button_config",
            "paid_another",
            "context_offer",
            "dynamic_widget",
            "is_show_unsubscribe_badge",
            "pay_all_mode"
        )
    /**
     * Each lookup passes no qualifier annotations and names the Kotlin property it serves.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "payAllMode"
        )
    private val simplePayButtonConfigAdapter: JsonAdapter<SimplePayButtonConfig?> =
        moshi.adapter(
            SimplePayButtonConfig::class.java,
            emptySet(), "simplePayButtonConfig"
        )
    private val paidAnotherConfigAdapter: JsonAdapter<PaidAnotherConfig?> =
        moshi.adapter(
            PaidAnotherConfig::class.java,
            emptySet(), "paidAnotherConfig"
        )
    private val contextOfferAdapter: JsonAdapter<ContextOffer?> =
        moshi.adapter(
            ContextOffer::class.java,
            emptySet(), "contextOffer"
        )
    private val nullableDynamicWidgetAdapter: JsonAdapter<DynamicWidget?> =
        moshi.adapter(
            DynamicWidget::class.java,
            emptySet(), "dynamicWidget"
        )
    /**
     * The boxed Boolean type makes Moshi return a null-tolerant adapter, so a JSON null becomes
     * null here instead of failing as it would for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isShowUnsubscribeBadge"
        )

    override fun toString(): String {
        return StringUtils3.createBuilder(43, "GeneratedJsonAdapter(FinesListScreenConfig)")
    }

    override fun fromJson(reader: JsonReader): FinesListScreenConfig? {
        reader.beginObject()
        // All locals start as null, so a missing key yields null in the result; a key that appears
        // twice keeps its last value.
        var simplePayButtonConfig: SimplePayButtonConfig? = null
        var paidAnotherConfig: PaidAnotherConfig? = null
        var contextOffer: ContextOffer? = null
        var dynamicWidget: DynamicWidget? = null
        var isShowUnsubscribeBadge: Boolean? = null
        var payAllMode: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any other key. For
            // example, {"pay_all_mode":"x","foo":1} yields 5 and then -1.
            when (reader.selectName(options)) {
                0 ->
                    simplePayButtonConfig =
                        simplePayButtonConfigAdapter.fromJson(reader)

                1 ->
                    paidAnotherConfig =
                        paidAnotherConfigAdapter.fromJson(reader)

                2 ->
                    contextOffer =
                        contextOfferAdapter.fromJson(reader)

                3 ->
                    dynamicWidget =
                        nullableDynamicWidgetAdapter.fromJson(reader)

                4 ->
                    isShowUnsubscribeBadge =
                        nullableBooleanAdapter.fromJson(reader)

                5 ->
                    payAllMode =
                        stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 the name has not been consumed yet, so it is skipped before its value,
                    // and unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace that matches beginObject, leaving the reader after this
        // object.
        reader.endObject()
        // Named arguments let the order here differ from the constructor's parameter order.
        return FinesListScreenConfig(
            simplePayButtonConfig = simplePayButtonConfig,
            paidAnotherConfig = paidAnotherConfig,
            contextOffer = contextOffer,
            isShowUnsubscribeBadge = isShowUnsubscribeBadge,
            payAllMode = payAllMode,
            dynamicWidget = dynamicWidget
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FinesListScreenConfig?
    ) {
        // For a null value this only logs an error and returns, leaving the writer untouched.
        if (value == null) {
            Logger3.error(
                message = "value was null! Wrap in .nullSafe() to write nullable values."
            )
            return
        }
        writer.beginObject()
        // Keys are written in the same order as options, one per property. Whether a null property
        // keeps its key in the output depends on the writer's serializeNulls setting.
        writer.name("simple_pay_button_config")
        simplePayButtonConfigAdapter.toJson(
            writer, value.simplePayButtonConfig
        )
        writer.name("paid_another")
        paidAnotherConfigAdapter.toJson(
            writer, value.paidAnotherConfig
        )
        writer.name("context_offer")
        contextOfferAdapter.toJson(writer, value.contextOffer)
        writer.name("dynamic_widget")
        nullableDynamicWidgetAdapter.toJson(writer, value.dynamicWidget)
        writer.name("is_show_unsubscribe_badge")
        nullableBooleanAdapter.toJson(
            writer,
            value.isShowUnsubscribeBadge
        )
        writer.name("pay_all_mode")
        stringAdapter.toJson(writer, value.payAllMode)
        writer.endObject()
    }
}
