/*
 * Turns reader positions and queued edits into a batched list of change operations in
 * writer.helper. Consecutive removals at one index are merged into a single RemoveNode. Pending
 * values and pop counts are held back and later emitted as Downs and Ups. seek emits
 * AdvanceSlotsBy to move the write position forward. Both branches of flushRemove flush pending
 * Ups and Downs before pushing their own operation, so those come first in the list.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamWriter {
    public final SlotComposer cursor;
    public BoundServiceFacade writer;
    /**
     * The slot the writer has advanced to. seek measures targets against it and only ever moves it
     * forward.
     */
    public int position;
    /**
     * Parent groups already started by flushCopy. The top entry stops the same group from being
     * started twice in a row.
     */
    public final IntStack history;
    public boolean enabled;

    public StreamWriter(SlotComposer cursor, BoundServiceFacade writer) {
        this.cursor = cursor;
        this.writer = writer;
        this.history = new IntStack();
        this.enabled = true;
        this.pendingValues = new ArrayList();
        this.pendingRemoveIndex = -1;
        this.pendingCopySource = -1;
        this.pendingCopyTarget = -1;
    }

    /**
     * Set once a start operation has been emitted, so EnsureRootStarted is emitted at most once
     * while it stays set.
     */
    public boolean emittedNotice;

    public final ArrayList<Object> pendingValues;

    /**
     * -1 means no removal is queued. Otherwise this is the index that pendingCount items will be
     * removed from.
     */
    public int pendingRemoveIndex;
    public int pendingCopySource;
    public int pendingCopyTarget;
    public int pendingCount;
    public int pendingNulls;

    public final void removeLast() {
        flushRemove();
        ArrayList<Object> arrayList = this.pendingValues;
        // A pending value that was never emitted is simply dropped, and once none are left each
        // removal is counted instead. Example: two pending values and three removeLast calls leave
        // an empty list and pendingNulls of 1.
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        } else {
            this.pendingNulls++;
        }
        return;
    }

    public final void flushPending() {
        int n = this.pendingNulls;

        if (n > 0) {
            OperationList out = this.writer.helper;
            out.push(ChangeOperation.Ups.INSTANCE);
            // After push, intArgCount minus the pushed operation's int count gives the index of
            // its first int argument. For example, 10 ints after pushing an operation with 1 int
            // puts the count at index 9.
            out.intArgs[out.intArgCount - out.operations[out.operationCount - 1].ints] = n;
            this.pendingNulls = 0;
        }

        ArrayList<Object> pendingValues = this.pendingValues;
        if (!pendingValues.isEmpty()) {
            BoundServiceFacade writer = this.writer;
            int size = pendingValues.size();
            Object[] array = new Object[size];
            for (int i =0; i < size; i++) {
                array[i] = pendingValues.get(i);
            }
            writer.getClass();
            if (size != 0) {
                OperationList out = writer.helper;
                out.push(ChangeOperation.Downs.INSTANCE);
                OperationList.Args.setObject(out, 0, array);
            }
            pendingValues.clear();
        }
        return;
    }

    public final void flushRemove() {
        int count = this.pendingCount;
        if (count > 0) {
            int index = this.pendingRemoveIndex;
            if (index >= 0) {
                flushPending();
                OperationList out = this.writer.helper;
                out.push(ChangeOperation.RemoveNode.INSTANCE);
                int i = out.intArgCount - out.operations[out.operationCount - 1].ints;
                int[] ints = out.intArgs;
                ints[i] = index;
                ints[i + 1] = count;
                this.pendingRemoveIndex = -1;
            } else {
                int to = this.pendingCopyTarget;
                int from = this.pendingCopySource;
                flushPending();
                OperationList out = this.writer.helper;
                out.push(ChangeOperation.MoveNode.INSTANCE);
                int i = out.intArgCount - out.operations[out.operationCount - 1].ints;
                int[] ints = out.intArgs;
                ints[i + 1] = to;
                ints[i] = from;
                ints[i + 2] = count;
                this.pendingCopySource = -1;
                this.pendingCopyTarget = -1;
            }
            this.pendingCount = 0;
        }
    }

    // Advances the write position to the reader's parent or current group.
    public final void seek(boolean end) {
        GroupReader peekScope = this.cursor.reader;
        int target = end ? peekScope.parent : peekScope.currentGroup;
        int delta = target - this.position;
        // A backward seek is only logged: no operation is emitted and position stays as it was.
        if (delta < 0) {
            Logger4.log("Tried to seek backward");
        }
        if (delta > 0) {
            OperationList out = this.writer.helper;
            out.push(ChangeOperation.AdvanceSlotsBy.INSTANCE);
            // Example: position 4 and target 9 emit AdvanceSlotsBy with 5 and set position to 9.
            out.intArgs[out.intArgCount - out.operations[out.operationCount - 1].ints] = delta;
            this.position = target;
        }
        return;
    }

    public final void flushCopy() {
        GroupReader peekScope = this.cursor.reader;
        if (peekScope.size > 0) {
            int next = peekScope.parent;
            IntStack history = this.history;
            // peekOrDefault returns -2 for an empty history, so the first call goes ahead unless
            // the parent is -2.
            if (history.peekOrDefault(-2) != next) {
                if (!this.emittedNotice && this.enabled) {
                    seek(false);
                    OperationList out = this.writer.helper;
                    out.push(ChangeOperation.EnsureRootStarted.INSTANCE);
                    this.emittedNotice = true;
                }
                // Only a positive parent gets an anchor, a history entry and an
                // EnsureGroupStarted.
                if (next > 0) {
                    GroupAnchor segment = peekScope.anchor(next);
                    history.push(next);
                    seek(false);
                    OperationList out = this.writer.helper;
                    out.push(ChangeOperation.EnsureGroupStarted.INSTANCE);
                    OperationList.Args.setObject(out, 0, segment);
                    this.emittedNotice = true;
                }
            }
        }
    }

    public final void queueRemove(int index, int count) {
        if (count > 0) {
            if ((index >= 0 ? true : false) == false) {
                Logger4.log("Invalid remove index " + index);
            }
            // Repeated removals at the same index are merged. For example, queueRemove(3, 2)
            // followed by queueRemove(3, 1) becomes one RemoveNode with index 3 and count 3.
            if (this.pendingRemoveIndex == index) {
                this.pendingCount += count;
            } else {
                // A different index ends the current run, which is emitted before the new run
                // starts.
                flushRemove();
                this.pendingRemoveIndex = index;
                this.pendingCount = count;
            }
        }
        return;
    }
}
