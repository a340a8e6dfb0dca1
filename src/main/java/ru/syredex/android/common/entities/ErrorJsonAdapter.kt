/*
 * Converts Error to and from a JSON object with the keys errorCode, errorDesc, errorName and
 * fields, and errorCode is required. fromJson reads the object once. It matches each key against
 * the options table and passes the value to a delegate adapter taken from the Moshi instance. When
 * both errorName and fields were read, it builds Error directly; otherwise it uses a constructor
 * found by reflection that takes a bit mask, and it caches that constructor for later calls.
 * toJson writes the same four keys in the same order.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ErrorJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Error>(){

	/**
	 * The order of these keys sets the indexes that selectName returns, and the when branches in
	 * fromJson depend on those indexes.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
			"errorDesc",
			"errorName",
			"fields")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
			emptySet(), "errorCode")

	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "errorMessage")

	private val validationInfoAdapter: JsonAdapter<ValidationInfo?> =
			moshi.adapter(ValidationInfo::class.java, emptySet(), "info")

	/**
	 * Looked up on the first read that lacks errorName or fields, then reused by later reads;
	 * volatile so other threads can see the cached value.
	 */
	@Volatile
	private var constructorRef: Constructor<Error>? = null

	override fun fromJson(reader: JsonReader): Error {
		var errorCode: Int? = null
		var errorMessage: String? = null
		var errorName: String? = null
		var info: ValidationInfo? = null
		// Starts with all bits set. Bit 2 is cleared when errorName is read and bit 3 when fields
		// is read. Example: if only errorName is present, -1 and 4.inv() gives 0xfffffffb.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// A JSON null errorCode throws here. An absent errorCode is caught only after the
				// loop, through missingProperty.
				0 -> errorCode =
					this.intAdapter.fromJson(reader) ?: throw unexpectedNull("errorCode",
							"errorCode", reader)
				1 -> errorMessage = this.stringAdapter.fromJson(reader)
				2 -> {
					errorName = this.stringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				3 -> {
					info = this.validationInfoAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000008.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffff3 is -1 with bits 2 and 3 cleared, so equality means both errorName and fields
		// were present.
		if (mask0 == 0xfffffff3.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return Error(errorCode ?: throw missingProperty("errorCode", "errorCode", reader),
					errorMessage,
					errorName,
					info)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<Error> = this.constructorRef ?:
					Error::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
							String::class.java,
							String::class.java,
							ValidationInfo::class.java,
							Int::class.javaPrimitiveType,
							DefaultConstructorMarker::class.java).also {
						this.constructorRef = it
					}
			// The mask after info tells the constructor which parameters were not read. The final
			// null fills the DefaultConstructorMarker parameter.
			return localConstructor.newInstance(
					errorCode ?: throw missingProperty("errorCode", "errorCode", reader),
					errorMessage,
					errorName,
					info,
					mask0,
					null)
		}
	}

	override fun toJson(writer: JsonWriter, value: Error?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("errorCode")
		this.intAdapter.toJson(writer, value.errorCode)
		writer.name("errorDesc")
		this.stringAdapter.toJson(writer, value.errorMessage)
		writer.name("errorName")
		this.stringAdapter.toJson(writer, value.errorName)
		writer.name("fields")
		this.validationInfoAdapter.toJson(writer, value.info)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(Error)"
}
