/*
 * Pairs a fine id with a nullable list of photo strings.
 */
package ru.syredex.android.common.database.fine

data class FinePhotosUpdate(
	val id: Long,
	val photos: List<String>?
)
