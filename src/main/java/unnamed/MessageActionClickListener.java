/*
 * Click listener that packs its message into a Bundle under the key message_extra and passes the
 * item and that bundle to the error action handler.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Pair;

public final class MessageActionClickListener implements View.OnClickListener {
    public final ErrorActionHandler action;
    public final ErrorScreen.Item item;
    public final String message;

    public MessageActionClickListener(ErrorActionHandler errorActionHandler, ErrorScreen.Item item, String message) {
        this.action = errorActionHandler;
        this.item = item;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // The message is fixed at construction, so every click sends the same text.
        Bundle bundle = BundleFactory.of(new Pair("message_extra", this.message));
        this.action.invoke(this.item, bundle);
    }
}
