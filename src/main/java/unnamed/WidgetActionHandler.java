/*
 * Function reference bound to a FeedPresenter that handles a widget action from a feed item. It
 * reads the action, event and retry strings from the Bundle, with missing strings read as empty,
 * and finds the item's last index in the presenter's feed list. Story items also launch a
 * coroutine with the widget id; other items may track an event and trigger a retry. Both paths
 * pass the action and index to processWidgetAction.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import ru.syredex.android.feed.FeedPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WidgetActionHandler extends FunctionReferenceImpl implements Function2 {
    public WidgetActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object p0 = obj;
        Bundle p1 = (Bundle) obj2;
        p0.getClass();
        p1.getClass();
        FeedPresenter feedPresenter = (FeedPresenter) this.receiver;
        feedPresenter.getClass();
        String string = p1.getString("widget_action", "");
        String string2 = p1.getString("widget_event", "");
        ArrayList arrayList = feedPresenter.feedItems;
        // lastIndexOf gives -1 when the item is not in the list, and that -1 is still passed on.
        int lastIndexOf = arrayList.lastIndexOf(p0);
        if (p0 instanceof StoriesFeedItem) {
            // getLong returns 0 when widget_id is absent.
            long j = p1.getLong("widget_id");
            CoroutineBuilders.launch(CoroutineScopes.presenterScope(feedPresenter), null, null, new MakeStoriesOpenedCoroutine(feedPresenter, j, null), 3);
            string.getClass();
            FeedPresenter.processWidgetAction(feedPresenter, string, lastIndexOf);
        } else {
            string2.getClass();
            // Tracking depends on both the event string and the element at the item's index, which
            // must be an OsagoPolicyItemVO.
            if (!StringsKt.H(string2) && (CollectionsKt.I(lastIndexOf, arrayList) instanceof OsagoPolicyItemVO)) {
                EventTracker.trackEventByName(feedPresenter.analyticsManager, string2);
            }
            string.getClass();
            FeedPresenter.processWidgetAction(feedPresenter, string, lastIndexOf);
            // The retry string is read only for non-story items, after the action has been
            // processed.
            String string3 = p1.getString("widget_error_retry_url", "");
            string3.getClass();
            if (!StringsKt.H(string3)) {
                // The literal finesInfoItem reloads the fines delegate with false; any other
                // non-empty value goes to retryByUrl.
                if (string3.equals("finesInfoItem")) {
                    feedPresenter.finesInfoDelegate.reload(false);
                } else {
                    feedPresenter.retryByUrl(string3);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
