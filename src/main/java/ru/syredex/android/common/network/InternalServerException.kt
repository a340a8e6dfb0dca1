package ru.syredex.android.common.network

import ru.syredex.android.common.entities.Error

/**
 * error is never null: Error.default() fills in when no error is passed.
 */
class InternalServerException(val error: Error = Error.default()) : Exception()
