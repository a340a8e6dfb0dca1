package ru.syredex.android.taxes.add.combo

import ru.syredex.android.feed.widget.marketscreen.UrlContainer
import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.WidgetItem

/**
 * DO NOT EDIT
 */
@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class AddTaxDocsContract_AddTaxDocsScreenConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddTaxDocsContract.AddTaxDocsScreenConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("analytics_params",
      "native_variant", "widgets", "dialogs", "singleDocLicense")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "analyticsParams")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "nativeVariant")

  private val nullableListOfWidgetItemAdapter: JsonAdapter<List<WidgetItem>?> =
      moshi.adapter<List<WidgetItem>?>(Types.newParameterizedType(List::class.java, WidgetItem::class.java),
      emptySet(), "widgets")

  private val nullableListOfInfoDialogAdapter: JsonAdapter<List<InfoDialog>?> =
      moshi.adapter<List<InfoDialog>?>(Types.newParameterizedType(List::class.java, InfoDialog::class.java),
      emptySet(), "dialogs")

  private val nullableUrlContainerAdapter: JsonAdapter<UrlContainer?> =
      moshi.adapter<UrlContainer?>(UrlContainer::class.java, emptySet(), "addSingleDocLicense")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("AddTaxDocsContract.AddTaxDocsScreenConfig").append(')')
    }

  override fun fromJson(reader: JsonReader): AddTaxDocsContract.AddTaxDocsScreenConfig {
    var analyticsParams: Map<String, String>? = null
    var nativeVariant: String? = null
    var widgets: List<WidgetItem>? = null
    var dialogs: List<InfoDialog>? = null
    var addSingleDocLicense: UrlContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> analyticsParams = mapOfStringStringAdapter.fromJson(reader)
        1 -> nativeVariant = nullableStringAdapter.fromJson(reader)
        2 -> widgets = nullableListOfWidgetItemAdapter.fromJson(reader)
        3 -> dialogs = nullableListOfInfoDialogAdapter.fromJson(reader)
        4 -> addSingleDocLicense = nullableUrlContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddTaxDocsContract.AddTaxDocsScreenConfig(
        analyticsParams = analyticsParams,
        nativeVariant = nativeVariant,
        widgets = widgets,
        dialogs = dialogs,
        addSingleDocLicense = addSingleDocLicense
    )
  }

  override fun toJson(writer: JsonWriter, value: AddTaxDocsContract.AddTaxDocsScreenConfig?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analytics_params")
    mapOfStringStringAdapter.toJson(writer, value.analyticsParams)
    writer.name("native_variant")
    nullableStringAdapter.toJson(writer, value.nativeVariant)
    writer.name("widgets")
    nullableListOfWidgetItemAdapter.toJson(writer, value.widgets)
    writer.name("dialogs")
    nullableListOfInfoDialogAdapter.toJson(writer, value.dialogs)
    writer.name("singleDocLicense")
    nullableUrlContainerAdapter.toJson(writer, value.addSingleDocLicense)
    writer.endObject()
  }
}
