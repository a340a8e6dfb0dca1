package ru.syredex.android.registration.inner

/**
 * Shapes of Russian plates as the plate inputs read them: "0" stands for a digit, "А" for a
 * letter, and the region follows a space with two or three digits. The first mask is the hint.
 */
object NumberMasks {

    /** Cars: "А123ВС 77"; taxis: "АВ123 77". */
    fun auto(): List<String> = listOf("А000АА 00", "А000АА 000", "АА000 00", "АА000 000")

    /** Motorcycles: "1234АВ 77". */
    fun moto(): List<String> = listOf("0000АА 00", "0000АА 000")

    /** Trailers: "АВ1234 77", and the short "123А 77". */
    fun trailer(): List<String> = listOf("АА0000 00", "АА0000 000", "000А 00", "000А 000")
}

/**
 * Every plate shape, for the input that takes any vehicle.
 */
object GrzNumberMasks {
    val MASKS: List<String> = NumberMasks.auto() + NumberMasks.moto() + NumberMasks.trailer()
}
