/*
 * Handles the outcome of one sGTM upload for a single row. It maps the HTTP status and exception
 * to a SUCCESS, BACKOFF or FAILURE status, records that status against the row through the
 * controller's store, and publishes it in the shared AtomicReference, waking any thread waiting on
 * it.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class SgtmUploadCallback implements h1f {
    public final y0f controller;
    public final AtomicReference statusHolder;
    public final ocf uploadRow;

    public SgtmUploadCallback(y0f controller, AtomicReference atomicReference, ocf uploadRow) {
        this.controller = controller;
        this.statusHolder = atomicReference;
        this.uploadRow = uploadRow;
    }

    @Override
    public final void a(int i, Throwable th, byte[] bArr) {
        y0f controller = this.controller;
        controller.g();
        ocf uploadRow = this.uploadRow;
        c2f status;
        // 200, 204 and 304 without an exception count as success
        if ((i == 200 || i == 204 || i == 304) && th == null) {
            uge logger = controller.a.f;
            ane.l(logger);
            logger.n.b(uploadRow.a, "[sgtm] Upload succeeded for row_id");
            status = c2f.SUCCESS;
        } else {
            uge logger = controller.a.f;
            ane.l(logger);
            logger.i.d("[sgtm] Upload failed for row_id. response, exception", uploadRow.a, i, th);
            // response codes listed in the flag are retried later
            if (Arrays.asList(((String) yce.u.a(null)).split(",")).contains(String.valueOf(i))) {
                // Example: if yce.u yields "429,503", a 503 response is BACKOFF and a 500 is
                // FAILURE, matched on exact decimal text.
                status = c2f.BACKOFF;
            } else {
                status = c2f.FAILURE;
            }
        }
        AtomicReference atomicReference = this.statusHolder;
        c9f store = controller.a.o();
        long rowId = uploadRow.a;
        int statusCode = status.zza();
        jmd record = new jmd(rowId, uploadRow.f, statusCode);
        store.g();
        store.h();
        sjf target = store.w(true);
        store.u(new w8f(store, target, record));
        uge logger = controller.a.f;
        ane.l(logger);
        logger.n.c(rowId, status, "[sgtm] Updated status for row_id");
        // The status is set and waiters are notified under the reference's monitor, after the
        // store calls, so a woken thread sees the final status.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }
}
