/*
 * Declares the contract for picking a list layout from a measured height, an item count and size
 * limits, along with the value types that contract takes and returns.
 */
package ru.syredex.android.prepay.revolution.extraservices

internal interface ExtraServicesLayout {

	fun resolveDisplayParams(
		minHeight: Int,
		itemCount: Int,
		sizeLimits: SizeLimits,
	): DisplayParams

	enum class DisplayVariant {
		SHORT,
		MEDIUM,
		FULL
	}

	data class SizeLimits(
		val minHeightForShort: Int,
		val minHeightForMedium: Int,
		val minHeightForFull: Int,
		val screenWidth: Int,
	)

	data class DisplayParams(
		val displayVariant: DisplayVariant,
		val minHeight: Int,
		val isForHorizontalList: Boolean,
		val width: Int?,
		val additionalMargin: Int?,
	)
}
