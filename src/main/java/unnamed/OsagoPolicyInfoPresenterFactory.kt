/*
 * Creates the policy info fragment with the vehicle plate in its arguments, then builds that
 * fragment's presenter from the app component's providers. The arguments must already be set, as
 * newFragment does, before create runs, because create reads them with requireArguments, which
 * throws when there are none.
 */
package unnamed

import androidx.core.os.bundleOf
import ru.syredex.android.common.app.App
import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter

/** Builds the policy info screen's presenter for the plate the screen is opened with. */
object OsagoPolicyInfoPresenterFactory {
    const val ARG_VEHICLE_PLATE = "argument_vehicle_plate"

    fun newFragment(vehiclePlate: String) = OsagoPolicyInfoFragment().apply { arguments = bundleOf(ARG_VEHICLE_PLATE to vehiclePlate) }

    fun create(fragment: OsagoPolicyInfoFragment): OsagoPolicyInfoPresenter {
        val component = App.appComponent
        val api = component.apiProvider.get()
        val files = TransportPaths(component.app)
        // The presenter and the delete use case share the same api and TransportPaths instances. A
        // missing plate becomes an empty string before AppUtils.removeWhitespace is applied to it.
        return OsagoPolicyInfoPresenter(
            component.dispatcherProvider(), component.app, component.eventTracker(), api,
            DeletePolicyUseCase2(component.dispatcherProvider(), files, api),
            EditOsagoPolicyInteractor(component.dispatcherProvider(), component.databaseProvider.get(), api), files
        ).apply { vehiclePlate = AppUtils.removeWhitespace(fragment.requireArguments().getString(ARG_VEHICLE_PLATE).orEmpty()) }
    }
}
