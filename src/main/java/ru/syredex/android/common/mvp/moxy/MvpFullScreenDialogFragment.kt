/*
 * Base for full-screen dialog fragments: creation applies a no-title full-screen theme and enables
 * options menus, and once the view exists the dialog window gets its animation style and status
 * bar colour.
 */
package ru.syredex.android.common.mvp.moxy

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import moxy.MvpAppCompatDialogFragment
import ru.syredex.android.R
import unnamed.getColorCompat

abstract class MvpFullScreenDialogFragment : MvpAppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Dialog
        // The window must draw system bar backgrounds for the status bar colour set on the next
        // line to take effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        context?.let { dialog?.window?.statusBarColor = it.getColorCompat(R.color.colorPrimaryDark) }
    }
}
