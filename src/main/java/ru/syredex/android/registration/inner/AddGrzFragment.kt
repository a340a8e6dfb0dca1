/*
 * Runs the screen where a vehicle plate number is typed on a custom on-screen keyboard and then
 * passed on to an STS step. onViewCreated reads the arguments and picks one of two plate input
 * widgets. It then wires the offer link, the organization switch and the three vehicle-type tabs,
 * and clicks the first tab so the masks and hint are set before any input. The tab listener and
 * applyGrz share selectedTabId and numberByTab, so each tab keeps its own typed number across
 * switches. Accept replaces the container with an STS fragment chosen by feature flags and gives
 * it the full number.
 */
package ru.syredex.android.registration.inner

import android.graphics.Color
import android.inputmethodservice.Keyboard
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.widget.GrzEditText
import ru.syredex.android.common.ui.widget.NewGrzEditText
import ru.syredex.android.common.ui.widget.AnimatedTextHost
import ru.syredex.android.common.ui.widget.keyboard.CustomKeyboardView
import ru.syredex.android.common.ui.widget.keyboard.KeyboardAttacher
import unnamed.AppUtils
import unnamed.LicensePlate
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.registration.inner.sts.AddStsFragmentDefault
import ru.syredex.android.registration.inner.sts.AddStsFragmentFirst
import ru.syredex.android.registration.inner.sts.AddStsFragmentSecond

class AddGrzFragment : Fragment(R.layout.fragment_add_grz) {

    /**
     * Feature flags are checked by numeric id and decide the plate widget, the switch visibility
     * and the STS screen.
     */
    private val features = App.appComponent.featureManager()

    private lateinit var organizationSwitch: SwitchCompat
    /**
     * Holds whichever of the two plate widgets is shown. It is assigned in onViewCreated before
     * any listener or onResume reads it.
     */
    private lateinit var grzInput: AnimatedTextHost

    private lateinit var autoTab: TextView
    private lateinit var motoTab: TextView
    private lateinit var trailerTab: TextView

    // Number typed on each vehicle tab, keyed by the tab's view id
    private val numberByTab = mutableMapOf<Int, String>()

    /**
     * This is the tab whose number is currently in the input. It starts at the auto tab, so the
     * first programmatic click saves under that same id.
     */
    private var selectedTabId = R.id.tvAuto

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments count as registration mode.
        val isRegistration = arguments?.getBoolean("argument_is_registration") ?: true
        val number = arguments?.getString("argument_vehicle_number")
        val region = arguments?.getString("argument_vehicle_region")
        val isNewGrzEnabled = features.isEnabled(260)

        val toolbar = view.findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.title = getString(R.string.add_grz_title)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.visibility = if (isRegistration) View.GONE else View.VISIBLE

        val keyboardView: CustomKeyboardView = view.findViewById(R.id.keyboard)
        KeyboardAttacher.attach(keyboardView, activity)
        // Keys come from the keyboard_grz layout, and CharListener later enables or disables its
        // letter and digit keys.
        keyboardView.keyboard = Keyboard(context, R.xml.keyboard_grz)

        val grzText = view.findViewById<GrzEditText>(R.id.etGrz)
        val newGrzText = view.findViewById<NewGrzEditText>(R.id.etNewGrz)

        // The newer widget is used only when registration mode and feature 260 both hold. The
        // hidden widget gets none of the listeners set below.
        if (isRegistration && isNewGrzEnabled) {
            grzText.visibility = View.GONE
            newGrzText.visibility = View.VISIBLE
            grzInput = newGrzText
        } else {
            grzText.visibility = View.VISIBLE
            newGrzText.visibility = View.GONE
            grzInput = grzText
        }

        organizationSwitch = view.findViewById(R.id.swOrganizationCar)
        val offerText = SpannableString(getString(R.string.registration_offer_grz)).apply {
            val spanText = getString(R.string.registration_offer_span)
            // The clickable range starts where the span string first occurs, so that string must
            // be a substring of the offer text for the range to be valid.
            val spanStart = indexOf(spanText)

            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.let {
                        startActivity(DocumentActivity.createIntent(it, getString(R.string.registration_offer_title), DocumentActivity.DocumentType.OFFER))
                    }
                }
            }, spanStart, spanStart + spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view.findViewById<TextView>(R.id.tvOffer).apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = offerText
            visibility = if (isRegistration) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        autoTab = view.findViewById(R.id.tvAuto)
        motoTab = view.findViewById(R.id.tvMoto)
        trailerTab = view.findViewById(R.id.tvTrailer)

        // Each click clears all tab backgrounds and highlights the clicked tab. It then loads that
        // tab's masks, with the first mask as hint. Next it saves the current text under the old
        // selectedTabId, and only then loads the new tab's saved text. For example, typing on auto
        // and tapping moto files the auto text under tvAuto and passes moto's saved text, or null
        // if none was saved. Updating selectedTabId earlier would file the text under the wrong
        // tab.
        val onTabClickListener: (View) -> Unit = { tab ->
            autoTab.setBackgroundColor(0)
            motoTab.setBackgroundColor(0)
            trailerTab.setBackgroundColor(0)
            tab.setBackgroundResource(R.drawable.bg_oval_button)

            AppUtils.setTextColorRes(tab as TextView, R.color.base_white_gray)

            val mask = when (tab.id) {
                // Any other view id throws, so this listener must only be attached to these three
                // tabs.
                R.id.tvAuto -> NumberMasks.auto()
                R.id.tvMoto -> NumberMasks.moto()
                R.id.tvTrailer -> NumberMasks.trailer()
                else -> throw UnsupportedOperationException()
            }

            grzInput.setNumberMasks(mask)
            grzInput.setHint(grzInput.numberMasks[0])

            numberByTab[selectedTabId] = grzInput.fullNumber
            grzInput.setGrz(numberByTab[tab.id])

            selectedTabId = tab.id
        }

        organizationSwitch.setOnCheckedChangeListener(::onOrganizationCarChanged)
        // The switch appears only in registration mode while feature 212 is off.
        organizationSwitch.visibility = if (isRegistration && !features.isEnabled(212)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Each character set the input reports is turned into key enablement on the keyboard.
        grzInput.setCharListener(CharListener(keyboardView))

        autoTab.setOnClickListener(onTabClickListener)
        motoTab.setOnClickListener(onTabClickListener)
        trailerTab.setOnClickListener(onTabClickListener)
        // Runs the listener once so the auto masks and hint are in place before typing or
        // applyGrz.
        autoTab.performClick()

        view.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            val isOrganizationVehicle = organizationSwitch.isChecked
            // The screen advances only while the input reports isHintAnimated. Otherwise
            // updateHintColor is called and the screen stays.
            if (grzInput.isHintAnimated) {
                val stsFragment = grzInput.fullNumber.let {
                    if (isRegistration) {
                        when {
                            // Feature 263 is checked before 264, so the first variant wins when
                            // both are on. Outside registration the default fragment is always
                            // used.
                            features.isEnabled(263) -> {
                                AddStsFragmentFirst.newInstance(it, isRegistration, isOrganizationVehicle)
                            }
                            features.isEnabled(264) -> {
                                AddStsFragmentSecond.newInstance(it, isRegistration, isOrganizationVehicle)
                            }
                            else -> {
                                AddStsFragmentDefault.newInstance(it, isRegistration, isOrganizationVehicle)
                            }
                        }
                    } else {
                        AddStsFragmentDefault.newInstance(it, isRegistration, isOrganizationVehicle)
                    }
                }

                // The second animation pair plays when popping. The back stack entry lets back
                // return to this screen.
                activity?.supportFragmentManager?.run {
                    beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right, R.anim.slide_out_left,
                            R.anim.slide_in_left, R.anim.slide_out_right
                        )
                        .replace(R.id.flContainer, stsFragment)
                        .addToBackStack(null)
                        .commit()
                }
            } else {
                grzInput.updateHintColor()
            }
        }

        // Prefills only when both number and region are given. The tabs are wired by now, so
        // applyGrz can switch tabs by clicking.
        joinNumberRegion(number, region)?.let(this::applyGrz)
    }

    private fun applyGrz(grz: String) {
        // Picks the tab matching the plate's vehicle type, and a null type keeps the current tab.
        // selectedTabId is set before the click, so the listener saves and reloads the current
        // text under the target tab. The last two statements then overwrite both the field and
        // that entry with grz.
        LicensePlate(grz).getVehicleType()?.let {
            when (it) {
                LicensePlate.VehicleType.AUTO -> {
                    selectedTabId = R.id.tvAuto
                    autoTab.performClick()
                }
                LicensePlate.VehicleType.MOTO -> {
                    selectedTabId = R.id.tvMoto
                    motoTab.performClick()
                }
                LicensePlate.VehicleType.TRAILER -> {
                    selectedTabId = R.id.tvTrailer
                    trailerTab.performClick()
                }
            }
        }

        grzInput.setGrz(grz)
        numberByTab[selectedTabId] = grz
    }

    /**
     * Joins the two parts with one space, so "A123BC" and "77" give "A123BC 77". The result is
     * null when either part is missing.
     */
    private fun joinNumberRegion(number: String?, region: String?): String? = if (number != null && region != null) {
        "$number $region"
    } else {
        null
    }

    private fun onOrganizationCarChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked gives black label text and unchecked gives gray. Nothing happens when the
        // fragment has no context.
        context?.let { organizationSwitch.setTextColor(AppUtils.colorOf(it, if (isChecked) R.color.base_black else R.color.base_gray)) }
    }

    /**
     * Focus is requested each time the screen resumes (not when the registration's pager only builds it beside the
     * shown tab), so input goes to the visible field.
     */
    override fun onResume() {
        super.onResume()
        grzInput.requestFocusDeferred()
    }

    companion object {

        fun create(isRegistration: Boolean, carId: Long? = null, number: String? = null,
                   region: String? = null) = AddGrzFragment().apply {

            // Absent number or region values are stored as null and read back as null in
            // onViewCreated.
            arguments = bundleOf(
                "argument_is_registration" to isRegistration,
                "argument_car_id" to carId,
                "argument_vehicle_number" to number,
                "argument_vehicle_region" to region)
        }
    }

    /**
     * Implements the function type the plate input takes as its char callback.
     */
    private class CharListener(private val keyboard: CustomKeyboardView) : ((Set<Char>) -> Unit) {

        override fun invoke(chars: Set<Char>) = updateDisableState(chars)

        private fun updateDisableState(chars: Set<Char>) {
            // Letters are disabled when the set has no letter, and digits when it has no digit. So
            // {'1','2'} disables only letters, and an empty set disables both.
            keyboard.lettersDisable = chars.none(Char::isLetter)
            keyboard.numbersDisable = chars.none(Char::isDigit)
        }
    }
}
