package ru.syredex.android.webview

import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

internal class TokenResultJsonAdapter(moshi: s27) : q36<TokenResult>() {
    private val options: r46.a = r46.a.a_2.a("token")

    private val stringAdapter: q36<String?> = moshi.b(String::class.java, emptySet(),
            "token")

    public override fun a(reader: r46): TokenResult {
        reader.d()
        var token: String? = null
        while (reader.N()) {
            when (reader.H0(options)) {
                // Unlike the other adapters, there is no null check here, so a JSON null becomes a
                // null token.
                0 -> token = stringAdapter.a(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // A missing key leaves token null and does not throw.
        return TokenResult(
                token = token
        )
    }

    public override fun e(writer: x46, value: TokenResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // This call always runs, including when token is null.
        writer.N("token")
        stringAdapter.e(writer, value.token)
        writer.u()
    }

    /**
     * 33 = 21 + 11 + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TokenResult").append(')') }
}
