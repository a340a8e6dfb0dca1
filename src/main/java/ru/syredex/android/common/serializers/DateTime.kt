/*
 * Qualifier for millisecond Long fields that DateTimeAdapter converts to and from date strings.
 */
package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateTime
