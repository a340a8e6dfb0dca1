/*
 * Builds the car-choice dialog presenter for a fragment and fills its view with a list: one item
 * per vehicle plate from the fragment arguments, followed by one action item to create a new
 * vehicle. The presenter takes the event tracker and the profile navigator from the app component,
 * and the fragment's resources.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.osago.ChooseCarDialogPresenter;

public final class ChooseCarPresenterFactory implements Function0<ChooseCarDialogPresenter> {

    public final ChooseCarDialogFragment fragment;

    public ChooseCarPresenterFactory(ChooseCarDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ChooseCarDialogPresenter invoke() {
        AppComponent2 component = App.appComponent;
        ChooseCarDialogPresenter presenter = new ChooseCarDialogPresenter(component.eventTracker(), this.fragment.getResources(), component.navigator().profileNavigator());
        Bundle arguments = this.fragment.getArguments();
        // Null arguments fall back to an empty bundle and a missing plate list to an empty list,
        // so the view then shows only the action item.
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        PoliciesView viewState = presenter.getViewState();
        ArrayList list = new ArrayList<>();
        Iterable plates = arguments.getStringArrayList("argument_vehicle_plates");
        if (plates == null) {
            plates = java.util.Collections.emptyList();
        }

        ArrayList vehiclePlates = new ArrayList<>();
        for (String plate : (Iterable<String>) plates) {
            // A null entry in the plate list throws NullPointerException.
            vehiclePlates.add(new VehiclePlate(Objects.requireNonNull(plate)));
        }

        list.addAll(vehiclePlates);
        list.add(new ActionVO(Objects.requireNonNull(presenter.getResources().getString(ru.syredex.android.R.string.choose_car_dialog_create_new_vehicle))));
        viewState.showList(list);
        return presenter;
    }
}
