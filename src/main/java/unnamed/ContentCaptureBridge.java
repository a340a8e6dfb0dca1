/*
 * Adapts a content capture session and its host view to the ContentCaptureBridge2 interface. Every
 * method checks for API 29 or higher before it touches the session. Below that level the factory
 * methods return null and the notify methods do nothing. Calls go through the nested SessionCompat
 * holder, so direct uses of ContentCaptureSession stay inside the guarded paths.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureBridge implements ContentCaptureBridge2 {
    /**
     * Stored as Object and cast back to ContentCaptureSession only inside the API 29 checks.
     */
    public final Object session;
    public final View view;

    public ContentCaptureBridge(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    @Override
    public final VirtualViewStructure createVirtualStructure(AutofillId autofillId, long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            ViewStructure newVirtualViewStructure = SessionCompat.newVirtualViewStructure((ContentCaptureSession) this.session, autofillId, j);
            return new VirtualViewStructure(newVirtualViewStructure);
        }
        return null;
    }

    @Override
    public final void notifyViewAppeared(ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            SessionCompat.notifyViewAppeared((ContentCaptureSession) this.session, viewStructure);
        }
    }

    @Override
    public final AutofillId newAutofillId(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The new ID names virtual child j under the host view's own autofill ID, so the view
            // must already have one.
            return SessionCompat.newAutofillId((ContentCaptureSession) this.session, this.view.getAutofillId(), j);
        }
        return null;
    }

    @Override
    public final void notifyViewDisappeared(AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            SessionCompat.notifyViewDisappeared((ContentCaptureSession) this.session, autofillId);
        }
    }

    @Override
    public final void notifyTextChanged(AutofillId autofillId, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            SessionCompat.notifyViewTextChanged((ContentCaptureSession) this.session, autofillId, str);
        }
    }

    @Override
    public final void flush() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        // Reports the view's virtual children as gone under the view's autofill ID, passing a
        // one-element array that holds Long.MIN_VALUE as the virtual id.
        SessionCompat.notifyViewsDisappeared((ContentCaptureSession) this.session, this.view.getAutofillId(), new long[]{Long.MIN_VALUE});
    }

    /**
     * Static forwarders, each calling the matching ContentCaptureSession method with its arguments
     * unchanged.
     */
    public static final class SessionCompat {
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            return session.newAutofillId(parentId, virtualId);
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            return session.newVirtualViewStructure(parentId, virtualId);
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id) {
            session.notifyViewDisappeared(id);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, String text) {
            session.notifyViewTextChanged(id, text);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
            session.notifyViewsDisappeared(parentId, virtualIds);
        }
    }
}
