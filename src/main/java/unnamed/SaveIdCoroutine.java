/*
 * Appends one id to the JSON list of longs kept under the "custom_popup_ids" preference. The
 * stored string is read, with null treated as empty. An empty string starts a new one-element
 * list; any other text is parsed with Moshi into a list, and the id is passed to
 * FineMapper.addValue with that list. The list is then serialized and written back through the
 * preference store. The body never suspends and returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;
import com.google.android.gms.common.util.CollectionUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.EmptyList;

@DebugMetadata(c = "ru.syredex.android.main.usecases.GetCustomPopupUseCase$saveId$2", f = "GetCustomPopupUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SaveIdCoroutine extends SuspendLambda implements Function2 {
    public final CustomPopupUseCase useCase;
    public final long id;

    public SaveIdCoroutine(CustomPopupUseCase useCase, long id, Continuation<? super SaveIdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.useCase = useCase;
        this.id = id;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same use case and id, bound to the given continuation.
        return (Continuation<Unit>) (Continuation) new SaveIdCoroutine(this.useCase, this.id, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh instance for each call and runs its body at once, with Unit as the
        // resume value.
        return ((SaveIdCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        CustomPopupUseCase useCase = this.useCase;
        Moshi moshi = useCase.moshi;
        PreferenceStore preferenceStore = useCase.preferences;
        SharedPreferences prefs = preferenceStore.prefs;
        String stored = "";
        String string = prefs.getString("custom_popup_ids", "");
        if (string != null) {
            stored = string;
        }
        int length = stored.length();
        long id = this.id;
        List list;
        if (length == 0) {
            // Example: with no stored ids and an id of 42, the list is [42], written back as
            // "[42]".
            list = CollectionUtils.listOf(new Long(id));
        } else {
            ParameterizedType listType = Types.newParameterizedType(List.class, Long.class);
            moshi.getClass();
            // A stored JSON null parses to null and is treated as an empty list. Text that Moshi
            // cannot parse makes fromJson throw, so nothing is written.
            List savedIds = (List) moshi.adapter(listType, Util.NO_ANNOTATIONS).fromJson(stored);
            ArrayList mutableIds = CollectionsKt.b0(savedIds == null ? EmptyList.INSTANCE : savedIds);
            list = mutableIds;
            // The id goes to FineMapper.addValue together with the mutable list, and that same
            // list is the one serialized below.
            FineMapper.addValue(id, mutableIds);
        }
        ParameterizedType listType = Types.newParameterizedType(List.class, Long.class);
        moshi.getClass();
        preferenceStore.writeString("custom_popup_ids", moshi.adapter(listType, Util.NO_ANNOTATIONS).toJson(list));
        return Unit.INSTANCE;
    }
}
