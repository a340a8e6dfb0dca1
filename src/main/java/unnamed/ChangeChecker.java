/*
 * Reconciles content-capture state after a change, only while the session is enabled. After a
 * layout pass it queues a VIEW_DISAPPEAR event and a signal for each id in previousIds that is
 * missing from currentNodes. It then sends appear events from the semantics root, refreshes
 * buffers and snapshot, and clears checkingForChanges.
 */
package unnamed;

import android.os.Trace;

import kotlin.Unit;

public final class ChangeChecker implements Runnable {
    public final ContentCaptureSession2 session;

    public ChangeChecker(ContentCaptureSession2 session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ContentCaptureSession2 session = this.session;
        if (session.isEnabled()) {
            Trace.beginSection("ContentCapture:changeChecker");
            try {
                CustomTextView view = session.view;
                view.measureAndLayout(true);
                ChangeSet previousIds = session.previousIds;
                int[] elements = previousIds.elements;
                long[] metadata = previousIds.metadata;
                // previousIds is an open-addressed set: metadata packs one control byte per slot,
                // eight per long, and elements holds the ids, so group g covers elements g*8 to
                // g*8+7.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Groups whose eight slots are all empty or deleted are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // For group < lastGroup, ~(group - lastGroup) is non-negative, so >>>
                            // 31 gives 0 and 8 slots are read; at group == lastGroup it is ~0 =
                            // -1, giving 1 and 7 slots.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A slot byte below 0x80 marks a stored id
                                if ((0xffL & word) < 128L) {
                                    int id = elements[(group << 3) + slot];
                                    if (!session.currentNodes().contains(id)) {
                                        session.pendingEvents.add(new ContentCaptureEvent(id, session.timestamp, ViewEvent.VIEW_DISAPPEAR, null));
                                        session.eventSignal.trySend(Unit.INSTANCE);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group yields fewer than 8 slots, so this ends the scan
                            // right after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                Trace.beginSection("ContentCapture:sendAppearEvents");
                try {
                    session.sendAppearEvents(view.getSemanticsOwner().getRootNode(), session.rootSnapshot);
                } finally {
                    Trace.endSection();
                }
                // Runs after sendAppearEvents, which is handed rootSnapshot before updateSnapshot
                // is called.
                session.updateBuffers(session.currentNodes());
                session.updateSnapshot();
                session.checkingForChanges = false;
            } finally {
                Trace.endSection();
            }
        }
    }
}
