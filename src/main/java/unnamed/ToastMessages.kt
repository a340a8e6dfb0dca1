package unnamed

import android.content.Context

/** A short message on screen (a toast). */
fun showMessage(context: Context, message: CharSequence?) = AppUtils.showMessage(context, message)
