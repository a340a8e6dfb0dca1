package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

/**
 * Парсинг числа, пришедшего в виде строки
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class StringToLong
