/*
 * Base for full-screen dialog fragments built on AppCompatDialogFragment. Creation applies a
 * no-title style with Base_AppTheme and enables options menus. After the view is created, the
 * window gets its animation style and primary-dark status bar colour.
 */
package ru.syredex.android.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import ru.syredex.android.R
import unnamed.getColorCompat

abstract class FullScreenDialog : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Base_AppTheme)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Dialog
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The colour is set only while a context is attached.
        context?.let { dialog?.window?.statusBarColor = it.getColorCompat(R.color.colorPrimaryDark) }
    }
}
