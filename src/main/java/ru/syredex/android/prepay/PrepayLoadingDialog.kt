/*
 * Shows a full-screen, non-cancelable loading dialog for the prepay flow and removes it again. The
 * companion's show2 adds at most one instance under the tag PrepayLoadingDialog, and hide looks up
 * that same tag, so both must use the same string for hide to find what show2 added.
 */
package ru.syredex.android.prepay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog

class PrepayLoadingDialog : FullScreenDialog() {

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val inflate =
            layoutInflater.inflate(R.layout.dialog_loading_prepay, viewGroup, true)
        // Back presses and outside touches do not close it, so it stays until something dismisses
        // it, such as hide.
        setCancelable(false)
        return inflate
    }

    companion object {
        fun hide(fragmentManager: FragmentManager) {
            // dismissAllowingStateLoss lets hide run even after the host state is saved, where
            // plain dismiss would throw; with no dialog found, nothing happens.
            val prepayLoadingDialog =
                fragmentManager.findFragmentByTag("PrepayLoadingDialog") as PrepayLoadingDialog?
            prepayLoadingDialog?.dismissAllowingStateLoss()
        }

        fun show2(fragmentManager: FragmentManager) {
            // Checking the tag first keeps repeated calls from stacking a second dialog.
            if (fragmentManager.findFragmentByTag("PrepayLoadingDialog") as PrepayLoadingDialog? == null) {
                PrepayLoadingDialog().show(fragmentManager, "PrepayLoadingDialog")
            }
        }
    }
}
