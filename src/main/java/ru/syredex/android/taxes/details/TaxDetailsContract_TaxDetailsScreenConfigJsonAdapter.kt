package ru.syredex.android.taxes.details

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig
import unnamed.q36
import unnamed.r46
import unnamed.s27
import unnamed.x46

/** @see TaxDetailsContract.TaxDetailsScreenConfig */
class TaxDetailsContract_TaxDetailsScreenConfigJsonAdapter(moshi: s27) : q36<TaxDetailsContract.TaxDetailsScreenConfig>() {

    val options: r46.a = r46.a.a("simple_pay_button_config")

    /**
     * The nested object is parsed by the adapter moshi supplies for SimplePayButtonConfig.
     */
    val simplePayButtonConfigAdapter: q36<SimplePayButtonConfig?> = moshi
            .b(SimplePayButtonConfig::class.java, emptySet(), "simplePayButtonConfig")

    override fun a(reader: r46): TaxDetailsContract.TaxDetailsScreenConfig? {
        reader.d()
        var simplePayButtonConfig: SimplePayButtonConfig? = null

        while (reader.N()) {
            // Only "simple_pay_button_config" has index 0. Any other key gets -1 and is skipped,
            // not rejected.
            when (reader.H0(options)) {
                0 -> simplePayButtonConfig = simplePayButtonConfigAdapter.a(reader)
                -1 -> {
                    reader.S0()
                    reader.U0()
                }
            }
        }
        reader.u()
        // If the key is absent, this returns a config with null simplePayButtonConfig rather than
        // failing.
        return TaxDetailsContract.TaxDetailsScreenConfig(simplePayButtonConfig = simplePayButtonConfig)
    }

    override fun e(writer: x46, value: TaxDetailsContract.TaxDetailsScreenConfig?) {
        // A null config throws here. It is never serialized as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        // The written key must match the name in options so that output can be read back.
        writer.N("simple_pay_button_config")
        simplePayButtonConfigAdapter.e(writer, value.simplePayButtonConfig)
        writer.u()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxDetailsContract.TaxDetailsScreenConfig)"
}
