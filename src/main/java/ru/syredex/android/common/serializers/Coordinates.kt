/*
 * Qualifier that routes marked LatLng values through CoordinatesAdapter's string conversion.
 */
package ru.syredex.android.common.serializers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Coordinates
