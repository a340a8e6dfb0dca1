/*
 * Builds a task for one message intent and attaches the latch to it. With a message id present, it
 * sends a bundle holding the id, an optional product id and a supports_message_handled flag
 * through the context's psf under a fresh request id. Otherwise the task comes from agb.e(null).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

public final class MessageDeliveryTask implements Runnable {
    public final Context context;
    public final jt1 message;
    public final CountDownLatch latch;

    public MessageDeliveryTask(Context context, jt1 message, CountDownLatch latch) {
        this.context = context;
        this.message = message;
        this.latch = latch;
    }

    @Override // java.lang.Runnable
    public final void run() {
        quf task;
        jt1 message = this.message;
        Intent intent = message.a;
        String stringExtra = intent.getStringExtra("google.message_id");
        // The google.message_id extra is preferred, with message_id as the fallback; a null or
        // empty result means nothing is sent.
        if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
            task = agb.e(null);
        } else {
            Bundle bundle = new Bundle();
            String stringExtra2 = this.message.a.getStringExtra("google.message_id");
            if (stringExtra2 == null) {
                stringExtra2 = this.message.a.getStringExtra("message_id");
            }
            bundle.putString("google.message_id", stringExtra2);
            jt1 current = this.message;
            Integer num = null;
            // Checked first so that an absent product id is left out of the bundle rather than
            // written as getIntExtra's default of 0.
            if (current.a.hasExtra("google.product_id")) {
                num = Integer.valueOf(current.a.getIntExtra("google.product_id", 0));
            }
            if (num != null) {
                bundle.putInt("google.product_id", num.intValue());
            }
            Context context2 = this.context;
            bundle.putBoolean("supports_message_handled", true);
            psf messenger = psf.a(context2);
            int requestId;
            synchronized (messenger) {
                // Post-increment under the messenger's lock: with d at 5 this call gets 5 and
                // leaves 6, so concurrent runs on the same messenger get distinct ids.
                requestId = messenger.d++;
            }
            task = messenger.b(new tjf(requestId, 2, bundle));
        }
        // Both branches end here, so the latch is handed to a listener on the task whether or not
        // a message id was found.
        task.b(die.a, new cae(this.latch));
    }
}
