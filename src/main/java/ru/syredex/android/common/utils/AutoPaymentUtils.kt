package ru.syredex.android.common.utils

import unnamed.CardBrands

/** The icon of a card's payment system, by its number (or masked number). */
object CardIcons {
    fun iconFor(cardNumber: String): Int = CardBrands.getCardTypeIcon(cardNumber)
}
