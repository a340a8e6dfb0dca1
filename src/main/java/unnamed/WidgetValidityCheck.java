/*
 * A suspend lambda that reports whether every Validatable2 element in a list of grid widget items
 * is valid. Elements that are not Validatable2 are ignored, so a list with none of them counts as
 * valid. The check runs straight through inside invokeSuspend and never suspends; invoke creates a
 * fresh copy bound to the same list and runs it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.syredex.android.feed.network.WidgetSyncModel$isValid$2", f = "WidgetSyncModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class WidgetValidityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<GridWidgetItem> items;

    public WidgetValidityCheck(List<? extends GridWidgetItem> items, Continuation<? super WidgetValidityCheck> completion) {
        super(2, (Continuation) completion);
        this.items = (List<GridWidgetItem>) items;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        // The scope argument is not used; only items carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new WidgetValidityCheck(items, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WidgetValidityCheck) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Filtering first means that only Validatable2 elements reach the cast in the loop below.
        ArrayList list = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Validatable2) {
                list.add(item);
            }
        }
        boolean empty = list.isEmpty();
        boolean valid = true;
        if (!empty) {
            int size = list.size();
            int index = 0;
            Object element;
            // The loop returns true once index passes the last element, or leaves with false at
            // the first invalid one. Example: validities [true, false, true] stop at index 1 and
            // return false, and isValid is never called on the third.
            do {
                if (index >= size) {
                    return valid;
                }
                element = list.get(index);
                index++;
            } while (((Validatable2) element).isValid());
            valid = false;
        }
        return valid;
    }
}
