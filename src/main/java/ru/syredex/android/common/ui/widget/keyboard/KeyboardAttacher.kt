package ru.syredex.android.common.ui.widget.keyboard

import android.app.Activity
import android.inputmethodservice.KeyboardView
import android.view.WindowManager
import unnamed.KeyboardActionListener

/**
 * Makes an in-screen keyboard type into the activity's focused EditText; the system keyboard stays
 * hidden.
 */
object KeyboardAttacher {

    fun attach(keyboard: KeyboardView, activity: Activity?) {
        activity ?: return
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        keyboard.setOnKeyboardActionListener(KeyboardActionListener(activity, keyboard))
    }
}
