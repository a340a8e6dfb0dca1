package ru.syredex.android.common.network

import ru.syredex.android.common.entities.Error

/**
 * A server answer that carries an error. error is never null: an error with code 0 and no message
 * fills in when none is passed.
 */
class InternalServerException(val error: Error = Error(0, null)) : Exception(error.errorMessage)
