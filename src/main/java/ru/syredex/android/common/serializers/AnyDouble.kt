/*
 * Qualifier marking Double? fields that AnyDoubleAdapter reads leniently.
 */
package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AnyDouble
