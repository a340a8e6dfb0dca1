/*
 * Maps bank names and card numbers to drawable resources, falling back to ic_card for unknown
 * input. getCardTypeIcon tests the number against BIN_PATTERNS in list order and takes the brand
 * of the first match. getBankIcon compares the string with the BankName values.
 */
package unnamed

object CardBrands {
    // Шаблоны префиксов BIN (первых цифр номера карты) платежных систем
    val BIN_PATTERNS =
        listOf(
            CardType.VISA to "^4.*".toRegex(),
            CardType.MASTER_CARD to "^(222[1-9]|22[3-9]|2[3-6]|271|270|2720|5[1-5]).*".toRegex(),
            CardType.MAESTRO to "^(50|56|57|58|639|67).*".toRegex(),
            CardType.MIR to "^(220[0-4]).*".toRegex(),
        )

    /**
     * The match is exact and case-sensitive, so "sberbank" gets ic_card_sber, while "Sber" or ""
     * gets ic_card.
     */
    fun getBankIcon(cardBank: String): Int =
        when (cardBank) {
            BankName.ALFA.value -> R.drawable.ic_card_alfa
            BankName.GAZPROM.value -> R.drawable.ic_card_gazprom
            BankName.OTKRITIE.value -> R.drawable.ic_card_otkritie
            BankName.RAIFFEISEN.value -> R.drawable.ic_card_raiffeisen
            BankName.ROSBANK.value -> R.drawable.ic_card_rosbank
            BankName.RSHB.value -> R.drawable.ic_card_rshb
            BankName.SBER.value -> R.drawable.ic_card_sber
            BankName.SOVCOMBANK.value -> R.drawable.ic_card_sovcombank
            BankName.TINKOFF.value -> R.drawable.ic_card_tinkoff
            BankName.TOCHKA.value -> R.drawable.ic_card_tochka
            BankName.VTB.value -> R.drawable.ic_card_vtb
            else -> R.drawable.ic_card
        }

    fun getCardTypeIcon(cardNumber: String): Int {
        // The first match wins, and each pattern is anchored with ^. "4111" gives VISA. "2201"
        // fails every MASTER_CARD alternative and matches MIR. "5611" skips MASTER_CARD's 5[1-5]
        // and matches MAESTRO. An empty string gives UNDEFINED.
        val type = BIN_PATTERNS.firstOrNull { (_, regex) -> regex.containsMatchIn(cardNumber) }?.first ?: CardType.UNDEFINED
        return when (type) {
            CardType.VISA -> R.drawable.ic_card_visa
            CardType.MASTER_CARD -> R.drawable.ic_card_mastercard
            CardType.MAESTRO -> R.drawable.ic_card_maestro
            CardType.MIR -> R.drawable.ic_card_mir
            CardType.UNDEFINED -> R.drawable.ic_card
        }
    }

    /**
     * UNDEFINED has no pattern and is only the fallback when nothing matches.
     */
    enum class CardType {
        UNDEFINED,
        VISA,
        MASTER_CARD,
        MIR,
        MAESTRO,
    }

    /**
     * value is the string getBankIcon compares against.
     */
    enum class BankName(val value: String) {
        TINKOFF("tinkoff"),
        SBER("sberbank"),
        VTB("vtb"),
        ALFA("alfabank"),
        GAZPROM("gazprombank"),
        RSHB("rshb"),
        OTKRITIE("openbank"),
        SOVCOMBANK("sovcombank"),
        TOCHKA("tochka"),
        RAIFFEISEN("raiffeisen"),
        ROSBANK("rosbank")
    }
}
