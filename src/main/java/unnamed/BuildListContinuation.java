/*
 * Builds a display list for an adapter as a suspend block. It captures a mode, an optional header,
 * the item list and an optional extra item, and invokeSuspend turns them into a ListResult.
 * DEFAULT and SELECTABLE rebuild every item with a new first flag and arrange them by
 * DefaultListOrder. EXPANDED puts the header before the items arranged by ExpandedListOrder, and
 * COLLAPSED keeps only the header and the extra item. invoke goes through create, so each call
 * runs on a fresh instance that holds the same captured values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.revolution.payobjects.PayObjectsPresenter;

@CoroutineDebugInfo(c = "ru.syredex.android.prepay.revolution.payobjects.usecases.BuildListUseCase$getListForAdapter$2", f = "BuildListUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class BuildListContinuation extends SuspendBlock implements Function2 {
    public final PayObjectsPresenter.ItemState $mode;
    public final PaymentHeader $headerItem;
    public final List<PayObjectItem> $items;
    // Optional. When it is null in EXPANDED or COLLAPSED, the header is replaced by a copy built
    // by copyWithDefaults.
    public final GeneralItem $extraItem;

    public BuildListContinuation(PayObjectsPresenter.ItemState itemState, PaymentHeader paymentHeader, List<PayObjectItem> list, GeneralItem generalItem, ContinuationRef<? super BuildListContinuation> continuation) {
        this.$mode = itemState;
        this.$headerItem = paymentHeader;
        this.$items = list;
        this.$extraItem = generalItem;
        // Arity 2 matches invoke(scope, continuation).
        super(2, (ContinuationRef) continuation);
    }

    @Override
    public final ContinuationRef<Unit> create(Object value, ContinuationRef<?> continuation) {
        return (ContinuationRef<Unit>) (ContinuationRef) new BuildListContinuation(this.$mode, this.$headerItem, this.$items, this.$extraItem, (ContinuationRef) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BuildListContinuation) (Object) create((CoroutineScopeRef) scope, (ContinuationRef) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the resumed result is rethrown before any list is built.
        ResultChecks.throwIfFailure(result);
        PayObjectsPresenter.ItemState mode = this.$mode;
        PaymentHeader headerItem = this.$headerItem;
        List items = this.$items;
        List list;
        switch (mode) {
            case DEFAULT: {
                ArrayList mapped = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));
                for (PayObjectItem item : (List<PayObjectItem>) items) {
                    // Each item is rebuilt with first flag false, and its selection is taken from
                    // isSelectedByDefault rather than isChecked.
                    mapped.add(item.copyWith(false, item.isSelectedByDefault(), item.getContent(), item.getMeta()));
                }
                // items is reassigned so that the ListResult carries the rebuilt items, not the
                // captured ones.
                items = new ArrayList(mapped);
                list = ListOps.arrange(DefaultListOrder.INSTANCE, items);
                break;
            }
            case SELECTABLE: {
                ArrayList mapped = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));
                for (PayObjectItem item : (List<PayObjectItem>) items) {
                    // Here the first flag is true and the current isChecked state is kept.
                    mapped.add(item.copyWith(true, item.isChecked(), item.getContent(), item.getMeta()));
                }
                items = new ArrayList(mapped);
                list = ListOps.arrange(DefaultListOrder.INSTANCE, items);
                break;
            }
            case EXPANDED: {
                GeneralItem extraItem = this.$extraItem;
                // With no extra item, an existing header is swapped for a copyWithDefaults copy.
                // The only argument that differs from the COLLAPSED branch is the mode-specific
                // constant.
                if (extraItem == null) {
                    if (headerItem != null) {
                        headerItem = PaymentHeader.copyWithDefaults(headerItem, false, 0, 0L, 0L, 2131230900, false, 383);
                    }
                }
                ArrayList expandedList = new ArrayList();
                if (headerItem != null) {
                    expandedList.add(headerItem);
                }
                // Unlike DEFAULT and SELECTABLE, the items are not rebuilt here, so the result
                // keeps the captured list.
                expandedList.addAll(ListOps.arrange(ExpandedListOrder.INSTANCE, items));
                list = expandedList;
                break;
            }
            case COLLAPSED: {
                GeneralItem extraItem = this.$extraItem;
                if (extraItem == null) {
                    if (headerItem != null) {
                        headerItem = PaymentHeader.copyWithDefaults(headerItem, false, 0, 0L, 0L, 2131230895, false, 383);
                    }
                }
                ArrayList collapsedList = new ArrayList();
                if (headerItem != null) {
                    collapsedList.add(headerItem);
                }
                // No pay objects are listed in COLLAPSED. The list holds at most two entries: the
                // header, then the extra item.
                if (extraItem != null) {
                    collapsedList.add(extraItem);
                }
                list = collapsedList;
                break;
            }
            default:
                // Any other mode is reported through BranchErrors. The null return is reached only
                // if that call returns.
                BranchErrors.unexpected();
                return null;
        }
        // Returns the display list together with the mode, the items (rebuilt in DEFAULT and
        // SELECTABLE) and the possibly replaced header.
        return new BuildListUseCase.ListResult(list, mode, items, headerItem);
    }
}
