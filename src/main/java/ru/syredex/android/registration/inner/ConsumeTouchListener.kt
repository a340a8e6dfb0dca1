package ru.syredex.android.registration.inner

import android.view.MotionEvent
import android.view.View

// Consumes every touch event on the view.
internal object ConsumeTouchListener : View.OnTouchListener {

    /**
     * Returning true marks the event handled, so the view's onTouchEvent never runs.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

}
