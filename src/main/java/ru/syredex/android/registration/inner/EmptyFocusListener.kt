/*
 * Focus-change listener whose callback does nothing, ignoring every focus change.
 */
package ru.syredex.android.registration.inner

import android.view.View

internal object EmptyFocusListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }

}
