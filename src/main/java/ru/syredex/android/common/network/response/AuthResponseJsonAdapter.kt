package ru.syredex.android.common.network.response

import unnamed.pjc
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

class AuthResponseJsonAdapter(
    moshi: s27
) : q36<AuthResponse>() {
    /**
     * Index order matches the when branches in a(): 0 is userId, 1 is salt.
     */
    private val options: r46.a = r46.a.a_2.a("userId", "salt")

    private val intAdapter: q36<Int> = moshi.b(Int::class.javaPrimitiveType, emptySet<Annotation>(),
        "id")

    private val stringAdapter: q36<String?> = moshi.b(String::class.java, emptySet<Annotation>(),
        "salt")

    /**
     * An explicit null throws from pjc.o inside the loop. A key still missing after the loop
     * throws from pjc.h. Both name the property and its JSON key.
     */
    override fun a(reader: r46): AuthResponse {
        var id: Int? = null
        var salt: String? = null
        reader.d()
        while (reader.N()) {
            when (reader.H0(options)) {
                0 -> id = intAdapter.a(reader) ?: throw pjc.o("id", "userId", reader)
                1 -> salt = stringAdapter.a(reader) ?: throw pjc.o("salt", "salt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        return AuthResponse(
            id = id ?: throw pjc.h("id", "userId", reader),
            salt = salt ?: throw pjc.h("salt", "salt", reader)
        )
    }

    override fun e(writer: x46, value: AuthResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // Written under userId, the same key a() reads, so the output reads back in.
        writer.N("userId")
        intAdapter.e(writer, value.id)
        writer.N("salt")
        stringAdapter.e(writer, value.salt)
        writer.u()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }
}
