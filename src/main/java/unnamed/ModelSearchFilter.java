/*
 * Handles text changes in the car picker's search field by joining three of its five arguments
 * into a query and showing a filtered list. A brand may be selected while kotlin.text.c.l holds
 * for the query and that brand's name. Then the presenter's filtered list is matched as models and
 * shown as CarModelItem rows. Otherwise every brand is matched against the query and shown as
 * CarBrandItem rows, and the selected brand is cleared. The call returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.text.StringsKt;

import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter;
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;
import com.google.android.gms.common.util.CollectionUtils;
import kotlin.reflect.KProperty2;

public final class ModelSearchFilter implements FiveArgFunction {
  public final ChooseModelFragment fragment;

  public ModelSearchFilter(ChooseModelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke2(Object p1, Object p2, Object p3, Object p4, Object p5) {
    // Only the second, fourth and fifth arguments are read; each is cast to String, so any other
    // type throws ClassCastException.
    String str = (String) p2;
    String str2 = (String) p4;
    String str3 = (String) p5;
    KProperty2<Object>[] properties = ChooseModelFragment.PROPERTIES;
    ChooseModelPresenter presenter = fragment.getPresenter();
    // Text typed so far, without the mask's separator
    String query = str + str2 + str3;
    CarBrand selectedBrand = presenter.getSelectedBrand();
    // This one counter serves the second loop of whichever branch runs, and it starts at 0 because
    // only one branch runs per call.
    int i = 0;
    // String.valueOf turns a null brand name into the text "null" before the test.
    if (selectedBrand != null && kotlin.text.c.l(query, String.valueOf(selectedBrand.getName()), false)) {
      // Entries of this list are cast to CarModel below.
      ArrayList models = presenter.getFilteredBrands();
      ArrayList list = new ArrayList<>();
      int size = models.size();
      int i1 = 0;
      while (i1 < size) {
        Object item = models.get(i1);
        i1++;
        String modelName = ((CarModel) item).getName();
        CarBrand brand = presenter.getSelectedBrand();
        String brandName;
        if (brand != null) {
          brandName = brand.getName();
        } else {
          brandName = null;
        }
        // A brand with no name, or none selected, gives an empty name, so the second argument to
        // StringsKt.N is a single space; for a brand named Lada it is "Lada ".
        if (brandName == null) {
          brandName = "";
        }
        if (kotlin.text.c.l(modelName, StringsKt.N(query, brandName.concat(" ")), true)) {
          list.add(item);
        }
      }
      ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
      int size1 = list.size();
      while (i < size1) {
        Object item = list.get(i);
        i++;
        CarModel model = (CarModel) item;
        items.add(new CarModelItem(model));
      }
      ((CarSelectionView) presenter.getViewState()).showBrands(items);
    } else {
      CarSelectionView viewState = presenter.getViewState();
      ArrayList brands = presenter.brands;
      ArrayList list = new ArrayList<>();
      int size = brands.size();
      int i1 = 0;
      while (i1 < size) {
        Object item = brands.get(i1);
        i1++;
        if (kotlin.text.c.l(((CarBrand) item).getName(), query, true)) {
          list.add(item);
        }
      }
      ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
      int size1 = list.size();
      while (i < size1) {
        Object item = list.get(i);
        i++;
        CarBrand brand = (CarBrand) item;
        items.add(new CarBrandItem(brand));
      }
      viewState.showBrands(items);
      // After this is cleared, the next change also takes the brand branch until a brand is
      // selected again.
      presenter.selectedBrand = null;
    }
    return Unit.INSTANCE;
  }
}
