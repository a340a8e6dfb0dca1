/*
 * Loads the rfstamp native library on first use and exposes one static function that turns four
 * request byte arrays into a string.
 */
package ru.syredex.android.common.network.signing

object NativeStamp {
    init {
        System.loadLibrary("rfstamp")
    }

    // Implemented in the native rfstamp library
    @JvmStatic
    external fun compute(
        path: ByteArray,
        query: ByteArray,
        body: ByteArray,
        requestId: ByteArray,
    ): String
}
