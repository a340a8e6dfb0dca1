/*
 * Shows and hides one non-cancelable full-screen loading dialog, found again by the fragment tag
 * "LoadingDialog". show() does nothing when a fragment with that tag is already registered.
 * Otherwise it puts the optional title and subtitle into the arguments. onViewCreated reads them
 * back and replaces the layout's texts only for non-null values. dismiss() finds the dialog by the
 * same tag.
 */
package ru.syredex.android.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import ru.syredex.android.R
import ru.syredex.android.common.ui.dialog.FullScreenDialog

class LoadingDialog : FullScreenDialog() {

    companion object {
        fun show(manager: FragmentManager, title: String? = null, subtitle: String? = null) {
            // Calling show() again while a dialog with this tag is registered does not stack a
            // second dialog.
            if ((manager.findFragmentByTag("LoadingDialog") as LoadingDialog?) != null) return

            LoadingDialog().apply {
                // A null title or subtitle is stored as a null entry, so that text view keeps its
                // layout text.
                arguments = bundleOf(
                    "title" to title,
                    "subtitle" to subtitle
                )
            }.show(manager, "LoadingDialog")
        }

        /**
         * Allowing state loss lets this run after the host has saved its state; it does nothing
         * when no dialog with the tag is found.
         */
        fun dismiss(manager: FragmentManager) {
            (manager.findFragmentByTag("LoadingDialog") as LoadingDialog?)
                ?.dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_loading, container, false)
        // Back presses and outside taps cannot close the dialog, so it stays until dismiss()
        // removes it.
        isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
            val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)!!
            args.getString("title")?.let { tvTitle.text = it }
            args.getString("subtitle")?.let { tvSubtitle.text = it }
        }
    }
}
