package ru.syredex.android.common.network.logging

import java.lang.reflect.Constructor
import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class NetworkLogItemJsonAdapter(
    moshi: s27
) : q36<NetworkLogItem>() {
    /**
     * Each name's position here is the index the when branches in a() match on, so reordering this
     * list breaks the mapping.
     */
    private val options: r46.a = r46.a.a_2.a("request", "headers", "parameters",
        "response")

    private val stringAdapter: q36<String> = moshi.b(String::class.java, emptySet<Annotation>(),
        "request")

    /**
     * Caches the defaults constructor after its first lookup; concurrent first calls may each look
     * it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkLogItem>? = null

    /**
     * A property present with a null value throws; an absent property keeps its declared default.
     */
    override fun a(reader: r46): NetworkLogItem {
        var request: String? = null
        var headers: String? = null
        var parameters: String? = null
        var response: String? = null
        // Each bit still set marks a property that was absent and takes its default.
        var mask0 = -1
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> {
                    request = stringAdapter.a(reader) ?: throw pjc.o("request",
                        "request", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    headers = stringAdapter.a(reader) ?: throw pjc.o("headers", "headers",
                        reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    parameters = stringAdapter.a(reader) ?: throw pjc.o("parameters",
                        "parameters", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    response = stringAdapter.a(reader) ?: throw pjc.o("response",
                        "response", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // All four bits cleared: -1 and not 15 is -16. So every property was read non-null, and
        // the casts below cannot fail.
        if (mask0 == -16) {
            return NetworkLogItem(
                request = request as String,
                headers = headers as String,
                parameters = parameters as String,
                response = response as String
            )
        }
        // Some properties are missing: use the synthetic constructor that fills in the defaults.
        val localConstructor: Constructor<NetworkLogItem> = this.constructorRef
            ?: NetworkLogItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, pjc.d)
                .also { this.constructorRef = it }
        // Example: reading only request and response leaves mask0 = -10, with bits 2 and 4 still
        // set, so headers and parameters take their defaults. The nulls passed for them are not
        // used.
        return localConstructor.newInstance(request, headers, parameters, response, mask0, null)
    }

    override fun e(writer: x46, value: NetworkLogItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.N("request")
        stringAdapter.e(writer, value.request)
        writer.N("headers")
        stringAdapter.e(writer, value.headers)
        writer.N("parameters")
        stringAdapter.e(writer, value.parameters)
        writer.N("response")
        stringAdapter.e(writer, value.response)
        writer.u()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkLogItem").append(')')
    }
}
