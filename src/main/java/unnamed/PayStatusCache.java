/*
 * Converts lists of PayStatus to and from JSON text using the shared Moshi instance and a
 * List<PayStatus> adapter built on each call.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import ru.syredex.android.common.entities.PayStatus;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

public final class PayStatusCache {
    public static String writePayStatuses(List statuses) {
        // getClass acts as a null check, so a null list throws NullPointerException before any
        // serialization.
        statuses.getClass();
        Moshi moshi = EntityJson.INSTANCE.getMoshi();
        ParameterizedType parameterizedTypeImpl = Types.newParameterizedType(List.class, PayStatus.class);
        moshi.getClass();
        return moshi.adapter(parameterizedTypeImpl, Util.NO_ANNOTATIONS).toJson(statuses);
    }

    public static List readPayStatuses(String statuses) {
        statuses.getClass();
        Moshi moshi = EntityJson.INSTANCE.getMoshi();
        ParameterizedType parameterizedTypeImpl = Types.newParameterizedType(List.class, PayStatus.class);
        moshi.getClass();
        List list2;
        try {
            list2 = (List) moshi.adapter(parameterizedTypeImpl, Util.NO_ANNOTATIONS).fromJson(statuses);
        } catch (Throwable thrown) {
            // Malformed JSON propagates unchanged, as the Kotlin original lets it.
            throw sneakyThrow(thrown);
        }
        // A JSON null literal makes the adapter return null, which is turned into an empty list.
        return (list2 == null) ? CollectionsKt.emptyList() : list2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
