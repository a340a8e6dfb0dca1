package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.osago.ChooseCarDialogPresenter;

/**
 * Builds the choose-car presenter and fills its list at creation time: one entry per plate from
 * the arguments, then the create-new-vehicle action last.
 */
public final class ChooseCarPresenterFactory implements Function0 {

    public final ChooseCarDialogFragment fragment;

    public ChooseCarPresenterFactory(ChooseCarDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppComponent component = (AppComponent) App.component.get();
        ChooseCarDialogPresenter presenter = new ChooseCarDialogPresenter(component.resourcesProvider.get(), component.rangeStringProvider.get(), component.routerProvider.get());
        Bundle arguments = this.fragment.getArguments();
        // Missing arguments or a missing plate list give no plates, so the list then holds only
        // the action entry.
        if (arguments == null) {
            arguments = Bundle.EMPTY;
        }
        ChooseCarView viewState = presenter.getViewState();
        ArrayList list = new ArrayList<>();
        Iterable plates = arguments.getStringArrayList("argument_vehicle_plates");
        if (plates == null) {
            plates = EmptyCollections.LIST;
        }

        ArrayList vehiclePlates = new ArrayList<>(CollectionUtils.sizeOrDefault(plates, 10));
        for (String plate : (Iterable<String>) plates) {
            // A null plate in the argument list throws here.
            vehiclePlates.add(new VehiclePlate(Objects.requireNonNull(plate)));
        }

        list.addAll(vehiclePlates);
        list.add(new ActionVo(Objects.requireNonNull(presenter.resources.getString(R.string.choose_car_dialog_create_new_vehicle))));
        viewState.showList(list);
        return presenter;
    }
}
