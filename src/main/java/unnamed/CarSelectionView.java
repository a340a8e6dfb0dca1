/*
 * Moxy view contract for choosing a car; under AddToEndStrategy each command is appended to the
 * view-state queue and replayed in order to views that attach later.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;

@StateStrategyType(AddToEndStrategy.class)
public interface CarSelectionView extends MvpBaseView {

    void showProgress();

    void showBrands(List<? extends Object> items);

    void showSelectedCar(CarBrand brand, CarModel model);

    void showPlateNumber(String string);
}
