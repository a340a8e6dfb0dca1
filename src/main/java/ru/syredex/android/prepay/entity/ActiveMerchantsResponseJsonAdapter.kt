/*
 * Reads and writes ActiveMerchantsResponse JSON. fromJson records which keys it read in a bit
 * mask. When both keys are present it calls the plain constructor. Otherwise it reflectively calls
 * the constructor that fills Kotlin defaults, and caches that constructor in a volatile field.
 * toJson always writes both keys.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ActiveMerchantsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveMerchantsResponse>() {
    /**
     * Two threads may both look up the constructor at the same time, but they find the same one,
     * so the race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<ActiveMerchantsResponse>? = null

    /**
     * selectName returns 0 for "activeMerchants", 1 for "cardAuthMethods" and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activeMerchants", "cardAuthMethods")

    /**
     * Parsing of each element is handed to the List<Merchant> adapter that Moshi supplies.
     */
    private val activeMerchantsAdapter: JsonAdapter<List<ActiveMerchantsResponse.Merchant>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ActiveMerchantsResponse.Merchant::class.java), emptySet(), "activeMerchants")

    private val cardAuthMethodsAdapter: JsonAdapter<List<ActiveMerchantsResponse.CardAuthMethod>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ActiveMerchantsResponse.CardAuthMethod::class.java), emptySet(), "cardAuthMethods")

    override fun toString(): String = "GeneratedJsonAdapter(${"ActiveMerchantsResponse"})"

    override fun fromJson(reader: JsonReader): ActiveMerchantsResponse {
        var activeMerchants: List<ActiveMerchantsResponse.Merchant>? = null
        var cardAuthMethods: List<ActiveMerchantsResponse.CardAuthMethod>? = null
        // Each cleared bit marks a property that was read; set bits make the constructor use its default
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails through unexpectedNull and is not replaced by
                    // the default.
                    activeMerchants = activeMerchantsAdapter.fromJson(reader) ?: throw unexpectedNull("activeMerchants",
                        "activeMerchants", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    cardAuthMethods = cardAuthMethodsAdapter.fromJson(reader) ?: throw unexpectedNull("cardAuthMethods",
                        "cardAuthMethods", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is binary ...11100, meaning bits 0 and 1 are both cleared. If only "activeMerchants"
        // was read, mask is -2, bit 1 is still set, and cardAuthMethods gets its emptyList
        // default.
        if (mask == -4) {
            // Both properties were read, so no defaults are needed
            return ActiveMerchantsResponse(activeMerchants!!, cardAuthMethods!!)
        }
        // Missing properties are filled by the synthetic constructor that applies the defaults
        val constructor = constructorRef
            ?: ActiveMerchantsResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Each unread property is passed as null but replaced by its default because its mask bit
        // is set; the trailing null fills the marker parameter.
        return constructor.newInstance(activeMerchants, cardAuthMethods, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ActiveMerchantsResponse?) {
        if (value == null) {
            // Null values are rejected here, not written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activeMerchants")
        activeMerchantsAdapter.toJson(writer, value.activeMerchants)
        writer.name("cardAuthMethods")
        cardAuthMethodsAdapter.toJson(writer, value.cardAuthMethods)
        writer.endObject()
    }
}
