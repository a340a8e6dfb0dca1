/*
 * Coroutine body that reports whether a popup id is among the ids stored under the
 * "custom_popup_ids" preference as a JSON array of longs. It reads the string from the use case's
 * settings, decodes it with the use case's Moshi instance and checks whether the id is in the
 * list. create builds a fresh instance for each run, and invoke runs it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

@vm2(c = "ru.syredex.android.main.usecases.GetCustomPopupUseCase$containsId$2", f = "GetCustomPopupUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ContainsPopupIdContinuation extends nbb implements Function2 {
    public final CustomPopupUseCase this$0;
    public final long $popupId;

    public ContainsPopupIdContinuation(CustomPopupUseCase customPopupUseCase, long j, qa2<? super ContainsPopupIdContinuation> continuation) {
        super(2, (qa2) continuation);
        this.this$0 = customPopupUseCase;
        this.$popupId = j;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        return (qa2<Unit>) (qa2) new ContainsPopupIdContinuation(this.this$0, this.$popupId, (qa2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ContainsPopupIdContinuation) (Object) create((zc2) obj, (qa2) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mp9.b(obj);
        boolean z = false;
        String string = this.this$0.getSettings().preferences.getString("custom_popup_ids", "");
        // A missing or empty preference means no ids are stored, and the result is false without
        // any parsing.
        if (string == null) {
            string = "";
        }
        if (string.length() != 0) {
            Moshi moshi = this.this$0.moshi;
            ParameterizedType type = Types.newParameterizedType(List.class, Long.class);
            List list;
            try {
                // An IOException while reading the JSON is rethrown unchecked instead of being
                // treated as "not found".
                list = (List) moshi.adapter(type, Util.NO_ANNOTATIONS).fromJson(string);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            // A JSON null falls back to nb3.a. The id is boxed into a Long, so the list's contains
            // matches it by value.
            z = (list == null ? nb3.a : list).contains(new Long(this.$popupId));
        }
        return z;
    }
}
