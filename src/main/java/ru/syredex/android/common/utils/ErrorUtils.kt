package ru.syredex.android.common.utils

import android.content.Context
import unnamed.ErrorMessages
import unnamed.ResourceStringProvider

/**
 * The icon and the message a screen shows for an error, read with a Context's resources (the
 * grouping is ErrorMessages').
 */
object ErrorUtils {

    @JvmStatic
    fun getErrorParamsByType(context: Context, throwable: Throwable): Pair<Int, String> =
        ErrorMessages.getErrorIconAndMessage(ResourceStringProvider(context), throwable)
}
