package ru.syredex.android.taxes.ndflka.landing

/**
 * The given percent of this amount, rounded down: 300_000_000.percentOf(13) is 39_000_000.
 */
fun Long.percentOf(percent: Int): Long = this * percent / 100
