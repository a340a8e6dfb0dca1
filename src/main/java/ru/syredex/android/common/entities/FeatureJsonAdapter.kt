/*
 * Reads and writes Feature as a JSON object with one required integer id and skips any other keys
 * on read.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FeatureJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Feature>(){

	private val options: JsonReader.Options = JsonReader.Options.of("id")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
			emptySet(), "id")

	override fun fromJson(reader: JsonReader): Feature {
		var id: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// A JSON null id throws unexpectedNull. A missing id stays null and throws
				// missingProperty when Feature is built.
				0 -> id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
						reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Feature(id ?: throw missingProperty("id", "id", reader))
	}

	/**
	 * A null Feature throws instead of being written as JSON null; wrap the adapter with nullSafe
	 * to allow nulls.
	 */
	override fun toJson(writer: JsonWriter, value: Feature?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		this.intAdapter.toJson(writer, value.id)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Feature)"
}
