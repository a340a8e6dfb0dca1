package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

/**
 * При парсинге значений, ожидающих строку:
 *
 * 1. Если пришло число, то обрабатываем как строку
 *
 * 2. Если пришел объект, то игнорируем его
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AnyString
