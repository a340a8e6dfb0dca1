package ru.syredex.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged
import ru.syredex.android.registration.inner.NumberMasks
import unnamed.LicensePlate

/**
 * The plate field of the transport screen: a GrzEditText that takes every vehicle type's masks
 * until a type is selected, and tells which types' masks the typed text still fits.
 */
class ProfileGrzEditText(context: Context, attrs: AttributeSet) : GrzEditText(context, attrs) {

    private var typesListener: ((List<LicensePlate.VehicleType>) -> Unit)? = null

    init {
        numberMasks = LicensePlate.VehicleType.entries.flatMap(::masksOf)
        doAfterTextChanged { text -> typesListener?.invoke(fittingTypes(text?.toString().orEmpty())) }
    }

    fun setListener(listener: (List<LicensePlate.VehicleType>) -> Unit) {
        typesListener = listener
    }

    /** Only the masks of type apply from now on; the hint shows its first mask. */
    fun setSelectedType(type: LicensePlate.VehicleType) {
        numberMasks = masksOf(type)
        if (text.isNullOrEmpty()) setHint(numberMasks[0])
    }

    private fun fittingTypes(text: String): List<LicensePlate.VehicleType> {
        val shape = text.replace(" ", "").replace(DIGIT, "0").replace(CYRILLIC, "\u0410")
        return LicensePlate.VehicleType.entries.filter { type -> masksOf(type).any { it.replace(" ", "").startsWith(shape) } }
    }

    private fun masksOf(type: LicensePlate.VehicleType): List<String> = when (type) {
        LicensePlate.VehicleType.AUTO -> NumberMasks.auto()
        LicensePlate.VehicleType.MOTO -> NumberMasks.moto()
        LicensePlate.VehicleType.TRAILER -> NumberMasks.trailer()
    }

    private companion object {
        val DIGIT = Regex("[0-9]")
        val CYRILLIC = Regex("[\u0410-\u044f\u0401\u0451]")
    }
}
