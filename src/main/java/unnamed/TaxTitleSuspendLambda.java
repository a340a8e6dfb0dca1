/*
 * Coroutine body that labels each Tax with the title found for its document code and returns the
 * taxes in a new list. create builds a fresh instance over the same captured list and map with a
 * new continuation, and invoke chains create and invokeSuspend, so each call runs on its own
 * instance. invokeSuspend never suspends and does all of its work in a single pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.entities.Tax;

@CoroutineMetadata(c = "ru.syredex.android.taxes.list.TaxesListModel$getAllTaxes$2$1$1", f = "TaxesListModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TaxTitleSuspendLambda extends SuspendTask implements Function2 {
    // The Tax objects in this list are changed in place, so the returned list holds the same
    // objects, now labelled.
    public final ArrayList $withoutPayments;
    public final Map<String, String> $titleByCode;

    public TaxTitleSuspendLambda(ArrayList arrayList, Map map, ResumeHandle continuation) {
        super(2, continuation);
        this.$withoutPayments = arrayList;
        this.$titleByCode = map;
    }

    @Override
    public final ResumeHandle<Unit> create(Object obj, ResumeHandle<?> continuation) {
        return (ResumeHandle<Unit>) (ResumeHandle) new TaxTitleSuspendLambda(this.$withoutPayments, this.$titleByCode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TaxTitleSuspendLambda) (Object) create((ScopeHandle) obj, (ResumeHandle) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Подставляет название налога по коду документа, иначе сам код
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ArrayList list = this.$withoutPayments;
        Map<String, String> map = this.$titleByCode;
        ArrayList arrayList = new ArrayList<>(CollectionUtils2.sizeHint(list, 10));
        for (Object obj2 : list) {
            Tax tax = (Tax) obj2;
            String str = tax.document.code;
            String str2 = map.get(str);
            // With titleByCode {"T1": "Land tax"}, code "T1" gets label "Land tax", while a code
            // that is missing from the map, or is mapped to null, keeps the code itself as its
            // label.
            if (str2 == null) {
                str2 = tax.document.code;
            }
            tax.label = str2;
            arrayList.add(tax);
        }
        return arrayList;
    }
}
