/*
 * Reads and writes FineDetailsScreenConfig as a JSON object whose snake_case keys map to the
 * config's properties. fromJson walks the object once and routes each recognised key, by its index
 * in the options table, to a per-type adapter from Moshi. It skips any other key. toJson writes
 * all four keys in the same order, and one Boolean adapter serves both flag fields.
 */
package ru.syredex.android.fines.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.syredex.android.configurablefeatures.PhotoListConfig
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig

class FineDetailsScreenConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FineDetailsScreenConfig>() {
  /**
   * selectName returns a key's position here, which fromJson matches with branches 0 to 3. toJson
   * writes the keys in this same sequence.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("simple_pay_button_config",
      "photo_list", "is_show_payment_button_when_loading", "hide_photos")

  private val simplePayButtonConfigAdapter: JsonAdapter<SimplePayButtonConfig?> =
      moshi.adapter(SimplePayButtonConfig::class.java, emptySet(), "simplePayButtonConfig")

  private val photoListConfigAdapter: JsonAdapter<PhotoListConfig?> =
      moshi.adapter(PhotoListConfig::class.java, emptySet(), "photoListConfig")

  /**
   * The boxed Boolean class gives this adapter the value type Boolean?, so both nullable flags can
   * share it.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isShowPaymentButtonWhenLoading")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FineDetailsScreenConfig").append(')') }

  override fun fromJson(reader: JsonReader): FineDetailsScreenConfig {
    var simplePayButtonConfig: SimplePayButtonConfig? = null
    var photoListConfig: PhotoListConfig? = null
    var isShowPaymentButtonWhenLoading: Boolean? = null
    var hidePhotos: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> simplePayButtonConfig = simplePayButtonConfigAdapter.fromJson(reader)
        1 -> photoListConfig = photoListConfigAdapter.fromJson(reader)
        2 -> isShowPaymentButtonWhenLoading = booleanAdapter.fromJson(reader)
        3 -> hidePhotos = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is nullable, so an empty object {} yields a config with all four values null
    // rather than an error.
    return FineDetailsScreenConfig(
      simplePayButtonConfig = simplePayButtonConfig,
      photoListConfig = photoListConfig,
      isShowPaymentButtonWhenLoading = isShowPaymentButtonWhenLoading,
      isHidePhotos = hidePhotos
    )
  }

  /**
   * Only a null config itself is rejected here. Null fields inside the config are passed on to the
   * delegate adapters.
   */
  override fun toJson(writer: JsonWriter, value: FineDetailsScreenConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("simple_pay_button_config")
    simplePayButtonConfigAdapter.toJson(writer, value.simplePayButtonConfig)
    writer.name("photo_list")
    photoListConfigAdapter.toJson(writer, value.photoListConfig)
    writer.name("is_show_payment_button_when_loading")
    booleanAdapter.toJson(writer, value.isShowPaymentButtonWhenLoading)
    writer.name("hide_photos")
    booleanAdapter.toJson(writer, value.isHidePhotos)
    writer.endObject()
  }
}
