/*
 * Shows a full-screen help dialog whose title, optional subtitle and body layout are chosen by an
 * AboutType passed in the fragment arguments. newInstance writes the type's integer value and an
 * optional commission text into the arguments bundle. onViewCreated reads them back, fills the
 * toolbar and content container, and wires both close controls to dismiss. It then logs one
 * analytics event naming the help type shown.
 */
package ru.syredex.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.dialog.FullScreenDialog
import unnamed.tint

class AboutDialog : FullScreenDialog() {

    companion object {

        /**
         * The type is stored as its integer value rather than the enum, and fromValue converts it
         * back. A null commission description is still put in the bundle and later reads back as
         * null.
         */
        fun newInstance(type: AboutType, commissionDescription: String? = null): AboutDialog {
            return AboutDialog().apply {
                arguments = bundleOf(
                    ARGUMENT_TYPE to type.value,
                    ARGUMENT_COMMISSION_DESCRIPTION to commissionDescription
                )
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_profile_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so a bundle without a type resolves to STS
        // (value 0). Null arguments pass null, which matches no value and makes fromValue throw.
        val type = AboutType.fromValue(arguments?.getInt(ARGUMENT_TYPE))
        val titleResourceId = when (type) {
            AboutType.DL -> R.string.profile_about_dl_title
            AboutType.STS -> R.string.profile_about_sts_title
            AboutType.GRZ -> R.string.profile_about_grz_title
            AboutType.INN -> R.string.profile_about_inn_title
            AboutType.OSAGO -> R.string.profile_about_osago_title
            AboutType.USER_TRANSFER -> R.string.profile_about_user_transfer_title
            AboutType.PREPAY_COMMISSION_DESCRIPTION -> R.string.prepay_commission_about_title
            AboutType.SNILS -> R.string.add_snils_help_title
        }
        view.findViewById<AppCompatTextView>(R.id.tvTitle).setText(titleResourceId)
        // STS is the only type that sets the subtitle text and makes it visible.
        if (type == AboutType.STS) {
            view.findViewById<AppCompatTextView>(R.id.tvSubTitle).apply {
                setText(R.string.profile_about_sts_subtitle)
                visibility = View.VISIBLE
            }
        }

        view.findViewById<Toolbar>(R.id.appToolbar).apply {
            setNavigationOnClickListener { onNavigationClick(this) }
            setNavigationIcon(R.drawable.ic_app_close)
            // The tint is applied after setNavigationIcon so that it acts on the close icon just
            // installed.
            navigationIcon?.tint(context, R.color.text_toolbar)
        }

        val layoutResourceId = when (type) {
            AboutType.DL -> R.layout.layout_profile_about_dl
            AboutType.STS -> R.layout.layout_profile_about_sts
            AboutType.GRZ -> R.layout.layout_profile_about_grz
            AboutType.INN -> R.layout.layout_profile_about_inn
            AboutType.OSAGO -> R.layout.layout_profile_about_osago
            AboutType.USER_TRANSFER -> R.layout.layout_profile_about_user_transfer
            AboutType.PREPAY_COMMISSION_DESCRIPTION -> R.layout.layout_prepay_about_commission
            AboutType.SNILS -> R.layout.layout_profile_about_snils
        }
        view.findViewById<FrameLayout>(R.id.container).apply {
            // Passing the container as the root attaches the type-specific layout to it. This must
            // happen before the tvText lookup below, because that view lives in the inflated
            // layout.
            View.inflate(this@AboutDialog.context, layoutResourceId, this)
            // The description replaces tvText only when one was supplied and the inflated layout
            // contains tvText. Otherwise the safe calls leave the layout's own text unchanged.
            arguments?.getString(ARGUMENT_COMMISSION_DESCRIPTION)?.let { description ->
                findViewById<AppCompatTextView>(R.id.tvText)?.text = description
            }
        }

        view.findViewById<View>(R.id.bottomBar).setOnClickListener { onBottomBarClick() }

        // This runs on every view creation, so a recreated view logs the event again.
        trackHelpType(type)
    }

    private fun trackHelpType(type: AboutType) {
        val helpType = when (type) {
            AboutType.STS -> getString(R.string.event_about_dialog_help_type_sts)
            AboutType.DL -> getString(R.string.event_about_dialog_help_type_dl)
            AboutType.GRZ -> getString(R.string.event_about_dialog_help_type_grz)
            AboutType.INN -> getString(R.string.event_about_dialog_help_type_inn)
            AboutType.OSAGO -> getString(R.string.event_about_dialog_help_type_osago)
            AboutType.USER_TRANSFER -> getString(R.string.event_about_dialog_help_type_user_transfer)
            AboutType.PREPAY_COMMISSION_DESCRIPTION -> getString(R.string.event_about_dialog_help_type_prepay_commission_description)
            AboutType.SNILS -> getString(R.string.event_about_dialog_help_type_snils)
        }

        // The event carries one parameter: the help-type key mapped to the type-specific string.
        App.appComponent.eventTracker().logEvent(
            R.string.event_about_dialog_screen,
            mapOf(getString(R.string.event_about_dialog_help_type) to helpType)
        )
    }

    /**
     * Both the toolbar close button and the bottom bar simply dismiss the dialog.
     */
    private fun onNavigationClick(toolbar: Toolbar) {
        dismiss()
    }

    private fun onBottomBarClick() {
        dismiss()
    }

    /**
     * Each value must stay unique and stable, because it is the key stored in the arguments and
     * matched by fromValue.
     */
    enum class AboutType(val value: Int) {
        STS(0),
        GRZ(1),
        DL(2),
        INN(3),
        OSAGO(4),
        USER_TRANSFER(5),
        PREPAY_COMMISSION_DESCRIPTION(6),
        SNILS(7);

        companion object {
            fun fromValue(value: Int?): AboutType {
                // first throws NoSuchElementException when no constant has the given value,
                // including when the value is null.
                return values().first { type -> type.value == value }
            }
        }

    }

}

private const val ARGUMENT_TYPE = "argument_type"
private const val ARGUMENT_COMMISSION_DESCRIPTION = "argument_commission_description"
