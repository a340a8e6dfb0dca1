package unnamed

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Screen arguments travel as one Parcelable under "args_key": in a fragment's arguments, or in
 * an activity's extras, which the hosting activity hands to its fragment as arguments.
 */
object ArgsUtils {

    const val KEY_ARGS = "args_key"

    /** Puts args into bundle (a new one when null) and returns it. */
    @JvmStatic
    fun toBundle(args: Parcelable?, bundle: Bundle?): Bundle =
        (bundle ?: Bundle()).apply { putParcelable(KEY_ARGS, args) }

    /** Adds args to the fragment's arguments, keeping the other entries. */
    @JvmStatic
    fun putArgs(fragment: Fragment, args: Parcelable?) {
        fragment.arguments = toBundle(args, fragment.arguments)
    }

    @JvmStatic
    fun setArgs(fragment: Fragment, args: Parcelable?) = putArgs(fragment, args)
}

fun Intent.putArgs(args: Parcelable?): Intent = putExtra(ArgsUtils.KEY_ARGS, args)
