/*
 * Deferred action that opens a tax debt screen through the notification handler's router when
 * invoked. It passes the held documents, document, flag and extras along with two resource
 * strings.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.entities.Tax;

public final class NotifyTaxAction implements Function0 {
    public final ru.syredex.android.common.notification.NotificationHandler notifications;
    public final List docs;
    public final Tax.Document document;
    public final boolean flag;
    public final Bundle extras;

    public NotifyTaxAction(ru.syredex.android.common.notification.NotificationHandler notifications, List docs, Tax.Document document, boolean flag, Bundle extras) {
        this.notifications = notifications;
        this.docs = docs;
        this.document = document;
        this.flag = flag;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        ru.syredex.android.common.notification.NotificationHandler handler = notifications;
        Analytics.RouterTransaction router = handler.router;
        PaymentType paymentType = PaymentType.TAX;
        ResourceFormatter resources = handler.resources;
        // Both texts are resolved at invocation time, so they follow the resources that are
        // current then.
        String firstText = resources.getString(2131952165);
        String secondText = resources.getString(2131951907);
        // Unused DebtArgs slots are null or false, the trailing integer constant is passed
        // unchanged, and router.open receives false as its second argument.
        router.open(new DebtArgs(paymentType, null, null, null, docs, null, firstText, secondText, null, false, null, document, this.flag, null, null, null, extras, 59182), false);
        return Unit.INSTANCE;
    }
}
