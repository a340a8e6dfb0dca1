package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

/**
 * Когда приходит строковое значение null
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class NullToLong
