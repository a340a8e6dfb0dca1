package ru.syredex.android.osago.settings.entity

import x9.h_2
import x9.m
import x9.q_2
import x9.t_2

import z9.b_2

/**
 * Reads and writes an object with the single key vehiclePlate and no default value.
 */
class DeleteCarRequestJsonAdapter(moshi: t_2) : h_2<DeleteCarRequest>() {

    private val options = m.a_2.a("vehiclePlate")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "vehiclePlate")

    override fun c(reader: m): DeleteCarRequest {
        var vehiclePlate: String? = null
        reader.b()
        while (reader.g()) {
            // Branch 0 stands for the one name given to options; other keys are skipped.
            when (reader.K(options)) {
                -1 -> { reader.c0(); reader.d0() }
                // An explicit null is rejected here, apart from a missing key.
                0 -> vehiclePlate = stringAdapter.c(reader)
                    ?: throw b_2.w(
                    "vehiclePlate",
                    "vehiclePlate",
                    reader
                )
            }
        }
        reader.d()
        // A missing key throws here, after the whole object is read.
        return DeleteCarRequest(vehiclePlate ?: throw b_2.o(
            "vehiclePlate",
            "vehiclePlate",
            reader
        ))
    }

    /**
     * Null requests are rejected rather than written as JSON null.
     */
    override fun j(writer: q_2, request: DeleteCarRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.c()
        writer.m("vehiclePlate")
        stringAdapter.j(writer, request.vehiclePlate)

        writer.h()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DeleteCarRequest"})"
}
