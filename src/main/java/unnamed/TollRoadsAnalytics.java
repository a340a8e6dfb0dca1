/*
 * Turns toll-road callbacks into analytics events sent through EventTracker.sendEvent, each with a
 * parameter map and an event id. Every map starts with a "category" entry holding the TOLL_ROADS
 * category value. The other keys are strings looked up in ResourceFormatter by id, so the key text
 * depends on those resources. Callbacks that carry only an entity id share buildTollParams and
 * differ only in the event id they send.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TollRoadsAnalytics implements SessionCallbacks {

    public final EventTracker analytics;
    public final ResourceFormatter resources;

    /**
     * Both arguments are null-checked before any field is set, so a null one throws at
     * construction.
     */
    public TollRoadsAnalytics(EventTracker analytics, ResourceFormatter resources) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.analytics = analytics;
        this.resources = resources;
    }

    @Override
    public final void onStart(long entityId) {
        // onStart, onRemove, onRetry, onCancel and onSkip all send this same parameter shape, with
        // a fresh map for each call.
        Map params = this.buildTollParams(entityId);
        this.analytics.sendEvent(params, 2131952517);
    }

    @Override
    public final void onBatch(TollRoadTabItem tabItem, ArrayList issueIds) {
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
        Intrinsics.checkNotNullParameter(issueIds, "issueIds");

        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());
        Pair issuesPair = new Pair((Object) this.resources.getString(2131952164), (Object) issueIds);
        LinkedHashMap params = kotlin.collections.MapsKt.linkedMapOf(categoryPair, issuesPair);

        TollRoadTabItem.TollRoadTabType tabType = tabItem.getType();

        // Only ALL and CAR tabs produce an event; any other tab type returns before sendEvent, so
        // nothing is sent for it.
        switch (tabType) {
            case ALL:
                String namesKey = this.resources.getString(2131951958);
                // The keys of the names map are copied into a new list, so later changes to the
                // map do not reach the event.
                params.put(namesKey, CollectionsKt.toList((Iterable) tabItem.getNames().keySet()));

                String editionTypeKey = this.resources.getString(2131952533);
                String editionTypeValue = this.resources.getString(2131952534);
                params.put(editionTypeKey, editionTypeValue);
                break;

            case CAR:
                String licenseKey = this.resources.getString(2131951957);
                // The CAR branch sends the tab's id, then stores a different value under the same
                // key resource that the ALL branch uses, so that key tells the two tab kinds
                // apart.
                params.put(licenseKey, tabItem.getId());

                String typeKey = this.resources.getString(2131952533);
                String typeValue = this.resources.getString(2131952535);
                params.put(typeKey, typeValue);
                break;

            default:
                return;
        }

        this.analytics.sendEvent(params, 2131952522);
    }

    @Override
    public final void onRange(long startTime, List periods) {
        Intrinsics.checkNotNullParameter(periods, "periods");

        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());

        String namesKey = this.resources.getString(2131952095);
        String startedKey = this.resources.getString(2131952521);
        // Both halves of this pair are resource strings, giving a fixed key and value entry.
        Pair namesPair = new Pair(namesKey, startedKey);

        Pair periodsPair = new Pair((Object) this.resources.getString(2131952164), (Object) periods);

        String timeKey = this.resources.getString(2131951894);
        // startTime is sent as decimal text, so 1500 becomes "1500".
        String timeValue = String.valueOf(startTime);
        Pair timePair = new Pair(timeKey, timeValue);

        // linkedMapOf keeps these four entries in the order given.
        LinkedHashMap params = kotlin.collections.MapsKt.linkedMapOf(categoryPair, namesPair, periodsPair, timePair);
        this.analytics.sendEvent(params, 2131952233);
    }

    @Override
    public final void onIds(List<Long> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());
        // The ids go under the same key resource that onBatch and onRange use for their lists.
        Pair idsPair = new Pair((Object) this.resources.getString(2131952164), (Object) ids);
        LinkedHashMap params = kotlin.collections.MapsKt.linkedMapOf(categoryPair, idsPair);

        this.analytics.sendEvent(params, 2131952200);
    }

    @Override
    public final void onRemove(long entityId) {
        Map params = this.buildTollParams(entityId);
        this.analytics.sendEvent(params, 2131952516);
    }

    @Override
    public final void onRetry(long entityId) {
        Map params = this.buildTollParams(entityId);
        this.analytics.sendEvent(params, 2131952519);
    }

    @Override
    public final void onItems(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "items");

        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());
        Pair itemsPair = new Pair((Object) this.resources.getString(2131952164), (Object) items);
        Map params = kotlin.collections.MapsKt.mapOf(categoryPair, itemsPair);

        this.analytics.sendEvent(params, 2131952524);
    }

    @Override
    public final void onReset() {
        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());
        // onReset and onStop send only the category entry and differ only in their event id.
        Map params = kotlin.collections.MapsKt.mapOf(categoryPair);
        this.analytics.sendEvent(params, 2131952523);
    }

    @Override
    public final void onStop() {
        Pair categoryPair = new Pair((Object) "category", (Object) EventTracker.EventCategory.TOLL_ROADS.getValue());
        Map params = kotlin.collections.MapsKt.mapOf(categoryPair);
        this.analytics.sendEvent(params, 2131952525);
    }

    @Override
    public final void onCancel(long entityId) {
        Map params = this.buildTollParams(entityId);
        this.analytics.sendEvent(params, 2131952520);
    }

    @Override
    public final void onSkip(long entityId) {
        Map params = this.buildTollParams(entityId);
        this.analytics.sendEvent(params, 2131952518);
    }

    /**
     * Builds the two-entry map shared by the id-only callbacks: category, then entityId boxed as a
     * Long under a key taken from resources.
     */
    public final Map<String, Object> buildTollParams(long entityId) {
        Pair categoryPair = new Pair(
                (Object) "category",
                (Object) EventTracker.EventCategory.TOLL_ROADS.getValue()
        );
        Pair idPair = new Pair(
                (Object) this.resources.getString(2131952129),
                (Object) entityId
        );
        return kotlin.collections.MapsKt.mapOf(categoryPair, idPair);
    }
}
