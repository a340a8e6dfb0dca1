package unnamed;

import java.util.List;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.PayStatus;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

public final class PayStatusCache {
    /**
     * Serializes through Moshi's List<PayStatus> adapter. A null list throws at getClass.
     */
    public static String writePayStatuses(List statuses) {
        statuses.getClass();
        AppComponent component = App.appComponent;
        Moshi moshi = ((AppComponent) App.Companion.getAppComponent()).getRouter();
        ParameterizedType parameterizedTypeImpl = Types.newParameterizedType(List.class, PayStatus.class);
        moshi.getClass();
        return moshi.adapter(parameterizedTypeImpl, Util.NO_ANNOTATIONS).toJson(statuses);
    }

    public static List readPayStatuses(String statuses) {
        statuses.getClass();
        AppComponent component = App.appComponent;
        Moshi moshi = ((AppComponent) App.Companion.getAppComponent()).getRouter();
        ParameterizedType parameterizedTypeImpl = Types.newParameterizedType(List.class, PayStatus.class);
        moshi.getClass();
        List list2 = (List) moshi.adapter(parameterizedTypeImpl, Util.NO_ANNOTATIONS).fromJson(statuses);
        // JSON null, or input that parses to null, yields the shared empty list, never null.
        return (list2 == null) ? EmptyListHolder.INSTANCE : list2;
    }
}
