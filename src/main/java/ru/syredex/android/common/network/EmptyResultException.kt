/*
 * Declares an exception type with no message, cause or extra fields.
 */
package ru.syredex.android.common.network

class EmptyResultException : Exception()
