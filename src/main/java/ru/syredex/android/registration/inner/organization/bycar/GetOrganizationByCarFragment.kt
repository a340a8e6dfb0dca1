/*
 * Shows a screen with a title, a subtitle, an optional background image and one action button, all
 * driven by a Moxy presenter that the app component creates with this fragment's arguments. The
 * button forwards clicks to the presenter. The presenter then answers through the view callbacks:
 * it toggles the loading overlay, enables the button, or leaves the screen. It can leave by
 * navigating to the AddDl destination, by starting MainActivity on the "tag_fines" target, or by
 * starting an app intent built from a payload bundle. The status bar is set to black in initViews
 * and reset to transparent before either of the first two exits.
 */
package ru.syredex.android.registration.inner.organization.bycar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import unnamed.BaseMvpFragment
import unnamed.getErrorMessage
import databinding.FragmentGetOrganizationByCarBinding
import ru.syredex.android.common.utils.setStatusBarColor
import images.loadImage
import moxy.ktx.moxyPresenter
import organizationbycar.GetOrganizationByCarView
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.main.MainActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.registration.inner.dl.AddDlFragment
import ru.syredex.android.common.utils.startAppIntent

class GetOrganizationByCarFragment : BaseMvpFragment<FragmentGetOrganizationByCarBinding>(), GetOrganizationByCarView {

    private val presenter by moxyPresenter {
        App.appComponent.organizationByCarPresenter().apply {
            // Unlike in the fines screen, arguments is passed unchanged and can be null if no
            // bundle was set.
            setArguments(arguments)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGetOrganizationByCarBinding.inflate(inflater, container, false)

    /**
     * Marks this screen as colouring its own status bar, which initViews and the navigation
     * methods do.
     */
    override fun hasCustomStatusBar() = true

    override fun initViews() {
        binding.btnAction.setOnClickListener { presenter.onActionClick() }
        setStatusBarColor(R.color.base_black)
    }

    override fun hideLoading() = binding.clProgress.setVisibility(View.GONE)

    override fun showLoading() = binding.clProgress.setVisibility(View.VISIBLE)

    /**
     * Only enabling is offered; nothing in this fragment disables the button again.
     */
    override fun enableActionButton() {
        binding.btnAction.isEnabled = true
    }

    override fun showHeader(title: String, subtitle: String, imageUrl: String?) {
        with(binding) {
            tvTitle.text = title
            tvSubtitle.text = subtitle

            // A null imageUrl leaves ivBackground showing whatever it already had.
            if (imageUrl != null) {
                ivBackground.loadImage(App.appComponent.imageLoader(), imageUrl)
            }
        }
    }

    override fun openAddDlScreen(isAddOrganization: Boolean, carId: Long) {
        // The status bar is reset before leaving so the next screen does not keep the black
        // colour.
        setStatusBarColor(android.R.color.transparent)

        findNavController().navigate(
            R.id.finesAddDlFragment,
            AddDlFragment.createArguments(
                type = RegistrationActivity.RegistrationType.REGISTRATION,
                eventNameRes = R.string.event_add_dl_screen_from_registration,
                isAddOrganization = isAddOrganization,
                haveNextButton = true,
                carId = carId
            ),
            navOptions {
                // The whole nav_registration graph, including its start, is popped, so Back from
                // AddDl cannot return to this screen.
                popUpTo(R.id.nav_registration) {
                    inclusive = true
                }
            }
        )
    }

    override fun openMainScreen(carId: Long, isOpenNotificationSettings: Boolean) {
        setStatusBarColor(android.R.color.transparent)

        // The fragment does not finish its own activity after starting MainActivity.
        startActivity(
            MainActivity.createIntent(
                requireContext(),
                "tag_fines",
                bundleOf(
                    "target_item_id" to carId,
                    "is_open_notification_settings" to isOpenNotificationSettings
                )
            )
        )
    }

    override fun openAppIntent(payload: Bundle) {
        // If the fragment is detached and has no context, the call is skipped silently.
        context?.run {
            startAppIntent(
                this,
                payload.getErrorMessage(this)
            )
        }
    }

    companion object GetOrganizationByCarFactory {
        fun newInstance(
            type: RegistrationActivity.RegistrationType,
            isAddOrganization: Boolean,
            carId: Long,
            openNotificationSettings: Boolean
        ) =
            GetOrganizationByCarFragment().apply {
                // openNotificationSettings is always passed explicitly here; the false default in
                // buildArguments applies only to callers that omit it.
                arguments = buildArguments(type, isAddOrganization, carId, openNotificationSettings)
            }

        fun buildArguments(
            type: RegistrationActivity.RegistrationType,
            isAddOrganization: Boolean,
            carId: Long,
            openNotificationSettings: Boolean = false
        ) =
            bundleOf(
                "argument_type" to type.value,
                "argument_is_add_organization" to isAddOrganization,
                "argument_car_id" to carId,
                "argument_open_notification_settings" to openNotificationSettings
            )
    }
}
