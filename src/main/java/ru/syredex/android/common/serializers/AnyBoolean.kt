package ru.syredex.android.common.serializers

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import com.squareup.moshi.JsonQualifier

/**
 * При парсинге значений boolean из строк в числа/null:
 *  - true == "1" == 1
 *  - false == не "1" == не 1 == null
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AnyBoolean
