/*
 * Handles a fragment result carrying a vehicle plate chosen for an incorrect policy. It finds the
 * first OSAGO policy item among the presenter's items, then the plate whose number text followed
 * by region text equals the returned string. It then launches an InvalidatePolicyCoroutine for
 * that plate's policy number in the presenter's scope. A missing result key, a null string, null
 * plates, no matching plate or a missing policy number each end the call with no further effect,
 * and the method returns Unit.INSTANCE.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.feed.FeedPresenter;
import ru.syredex.android.feed.widget.base.WidgetText;
import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget;

public final class ChoosePlateResultHandler implements Function2 {
    public final FeedFragment fragment;

    public ChoosePlateResultHandler(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final Object invoke(Object prop1, Object prop2) {
        String first = (String) prop1;
        BaseBundle bundle = (Bundle) prop2;
        DelegatedProperty<Object>[] properties = FeedFragment.PROPERTIES;
        first.getClass();
        bundle.getClass();
        FeedPresenter presenter = this.fragment.getPresenter();
        presenter.getClass();
        if (bundle.containsKey("choose_vehicle_plate_incorrect_policy_info_result")) {
            String second = bundle.getString("choose_vehicle_plate_incorrect_policy_info_result");
            if (second != null) {
                ArrayList items = presenter.items;
                int size = items.size();
                int index = 0;
                Object result;
                // Linear scan that stops at the first OsagoPolicyItemVO; if there is none, result
                // stays null and the getClass() call below throws NullPointerException.
                do {
                    if (index >= size) {
                        result = null;
                        break;
                    }
                    result = items.get(index);
                    index++;
                } while (!(result instanceof OsagoPolicyItemVO));
                result.getClass();

                String policyNumber;
                Iterable plates = ((OsagoPolicyItemVO) result).plates;
                if (plates != null) {
                    Iterator iterator = plates.iterator();
                    Object match;
                    String numberText;
                    WidgetText region;
                    // Each plate is tested by concatenating its number text and region text, so
                    // number "A123BC" with region "77" matches "A123BC77", while a null part is
                    // appended as the text "null".
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                        OsagoPolicyItemWidget.Plate plate = (OsagoPolicyItemWidget.Plate) match;
                        WidgetText number = plate.number;
                        numberText = number != null ? number.getText() : null;
                        region = plate.region;
                    } while (!(numberText + (region != null ? region.getText() : null)).equals(second));

                    OsagoPolicyItemWidget.Plate plate = (OsagoPolicyItemWidget.Plate) match;

                    if (plate != null) {
                        OsagoPolicyItemWidget.PlateContent plateContent = plate.content;
                        if (plateContent != null) {
                            WidgetText widgetText = plateContent.policyNumber;
                            policyNumber = widgetText != null ? widgetText.getText() : null;
                        } else {
                            policyNumber = null;
                        }
                    } else {
                        policyNumber = null;
                    }
                } else {
                    policyNumber = null;
                }

                // The invalidation starts only when a policy number was found, and it is launched
                // in the presenter's own scope.
                if (policyNumber != null) {
                    InvalidatePolicyCoroutine invalidatePolicyCoroutine = new InvalidatePolicyCoroutine(presenter, policyNumber, null);
                    CoroutineBuilders.launch(PresenterScopes.scopeOf(presenter), null, null, invalidatePolicyCoroutine, 3);
                }
            }
        }

        return Unit.INSTANCE;
    }

}
