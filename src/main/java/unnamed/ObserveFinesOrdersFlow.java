/*
 * Suspend lambda that turns two flags and the current fines and orders into a count and a total
 * payable amount. invoke copies its five arguments into a fresh instance and runs invokeSuspend at
 * once. invokeSuspend filters the lists, sums the amounts and returns a FinesInfo without
 * suspending.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import ru.syredex.android.common.entities.Fine;
import ru.syredex.android.common.entities.Order;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.feed.usecase.SubscribeToFinesAndOrdersUseCase$observe$3", f = "SubscribeToFinesAndOrdersUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ObserveFinesOrdersFlow extends SuspendLambda implements FiveArgFunction {
	// Set by invoke. When true, both lists go to FilteredLists unchanged.
	public boolean filterUnpaid;
	// When true, additional accrual fines and unpaid orders are added to the counted lists.
	public boolean includeDetails;
	public List fines;
	public List orders;

	public ObserveFinesOrdersFlow(int i, Continuation continuation) {
		super(i, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
		boolean booleanValue = ((Boolean) obj).booleanValue();
		boolean booleanValue2 = ((Boolean) obj2).booleanValue();
		List list = (List) obj3;
		List list2 = (List) obj4;
		Continuation continuation = (Continuation) obj5;
		ObserveFinesOrdersFlow observeFinesOrdersFlow = new ObserveFinesOrdersFlow(5, continuation);
		observeFinesOrdersFlow.filterUnpaid = booleanValue;
		observeFinesOrdersFlow.includeDetails = booleanValue2;
		observeFinesOrdersFlow.fines = list;
		observeFinesOrdersFlow.orders = list2;
		return observeFinesOrdersFlow.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		boolean z = this.filterUnpaid;
		boolean z2 = this.includeDetails;
		List fines = this.fines;
		List orders = this.orders;
		CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
		// If the resume value carries a failure, it is rethrown before any work.
		ResultChecks.throwOnFailure(obj);
		FilteredLists filteredLists;
		if (z) {
			filteredLists = new FilteredLists(fines, orders);
		} else {
			// Without the flag only entries that have no INN are kept.
			ArrayList finesWithoutInn = new ArrayList<>();
			Iterator iterator = fines.iterator();
			while (iterator.hasNext()) {
				Object next = iterator.next();
				if (((Fine) next).getInnId() == null) {
					finesWithoutInn.add(next);
				}
			}
			ArrayList ordersWithoutInn = new ArrayList<>();
			Iterator iterator2 = orders.iterator();
			while (iterator2.hasNext()) {
				Object next = iterator2.next();
				if (((Order) next).getInnId() == null) {
					ordersWithoutInn.add(next);
				}
			}
			filteredLists = new FilteredLists(finesWithoutInn, ordersWithoutInn);
		}
		// The counted fines are notPaidFines plus additionalAccrualFines only when includeDetails
		// is set. The counted orders likewise are activeOrders plus unpaidOrders.
		List additionalAccrualFines = z2 ? filteredLists.additionalAccrualFines : EmptyCollections.LIST;
		ArrayList allFines = CollectionsKt.Q(filteredLists.notPaidFines, additionalAccrualFines);
		Iterable unpaidOrders = z2 ? filteredLists.unpaidOrders : EmptyCollections.LIST;
		ArrayList allOrders = CollectionsKt.Q(filteredLists.activeOrders, unpaidOrders);
		// Fines and orders are counted together, so 2 fines and 3 orders give 5.
		int size = allOrders.size() + allFines.size();
		int finesCount = allFines.size();
		long j = 0;
		for (int index = 0; index < finesCount; index++) {
			j += ((Fine) allFines.get(index)).getPayableAmount();
		}
		int ordersCount = allOrders.size();
		long j2 = 0;
		for (int index = 0; index < ordersCount; index++) {
			j2 += ((Order) allOrders.get(index)).payableAmount();
		}
		// The two sums are added, so fines of 1500 and 500 plus an order of 300 give 2300. A total
		// of exactly 0 becomes null, so FinesInfo then carries no amount.
		Long l = new Long(j + j2);
		if (l.longValue() == 0) {
			l = null;
		}
		return new FinesRepository.FinesInfo(size, l);
	}
}
