package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * Puts a screen's or dialog's result into the bundle its listener reads: the result under
 * "KEY_DATA".
 */
class ResultBundleMapper private constructor() {

    fun toBundle(result: Parcelable): Bundle = bundleOf(ActivityNavigator.KEY_DATA to result)

    companion object {
        private val instance = ResultBundleMapper()

        @JvmStatic
        fun getInstance(): ResultBundleMapper = instance
    }
}
