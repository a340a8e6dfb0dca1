/*
 * Maps a features response to the list of its feature ids, keeping the response's order and any
 * repeated ids.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.entities.Feature;
import ru.syredex.android.common.network.response.FeaturesResponse;

public final class FeatureIdsMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FeaturesResponse featuresResponse = (FeaturesResponse) obj;
        // A null response throws NullPointerException here.
        featuresResponse.getClass();
        Iterable iterable = featuresResponse.getFeatures();
        // The list is presized to the collection's size, or 10 when the iterable has no known
        // size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Feature feature : (Iterable<Feature>) iterable) {
            arrayList.add(Integer.valueOf(feature.getId()));
        }
        return arrayList;
    }
}
