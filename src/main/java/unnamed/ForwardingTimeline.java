/*
 * Wraps another timeline, or the global one from TimelineRegistry when the wrapped one is null,
 * and forwards reads such as id, invalid set, write count, tracked states and read-only status to
 * it. It adds its own enter and exit callbacks and merges them with the caller's when nested or
 * read-only timelines are opened. The setters for id, invalid set and tracked states, and the
 * nested opened and closed hooks, call Failures.unsupported() and throw. Disposing marks it
 * disposed and, when forwardCancel is set, disposes the wrapped timeline too.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.StateSet;

public final class ForwardingTimeline extends Timeline {
    public final boolean forwardCancel;
    public Function1<Object, Unit> enterAction;
    public final Timeline delegate;
    public Function1<Object, Unit> exitAction;
    public final boolean immediate;
    public final long startTime = ThreadIdProvider.currentId();

    public ForwardingTimeline(Timeline timeline, Function1<Object, Unit> enterAction,
                              Function1<Object, Unit> exitAction, boolean immediate, boolean forwardCancel) {
        // The super call gets id 0, an empty invalid set and the merged callbacks; the helpers are
        // static because they run before any field is assigned.
        super(0L, IdSet.EMPTY, wrapEnter(timeline, enterAction, immediate), wrapExit(timeline, exitAction));

        this.delegate = timeline;
        this.immediate = immediate;
        this.enterAction = enter;
        this.exitAction = exit;
        this.forwardCancel = forwardCancel;
    }

    private static Function1<Object, Unit> wrapEnter(
            Timeline parent,
            Function1<Object, Unit> customEnter,
            boolean immediate
    ) {
        Function1<Object, Unit> parentEnter;
        // With no parent, or a parent without an enter action, the global timeline's enter
        // callback is used as the parent side of the merge.
        if (parent == null || (parentEnter = parent.getEnterAction()) == null) {
            parentEnter = TimelineRegistry.global.enter;
        }
        return TimelineRegistry.mergeEnter(
                customEnter,
                parentEnter,
                immediate
        );
    }

    private static Function1<Object, Unit> wrapExit(
            Timeline parent,
            Function1<Object, Unit> customExit
    ) {
        Function1<Object, Unit> parentExit;
        // Same fallback as wrapEnter, applied to the exit callback.
        if (parent == null || (parentExit = parent.getExitAction()) == null) {
            parentExit = TimelineRegistry.global.exit;
        }
        return TimelineRegistry.mergeExit(
                customExit,
                parentExit
        );
    }

    @Override
    public final void setTrackedStates(StateSet<TrackedState> states) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final Timeline openNested(Function1<Object, Unit> custom1, Function1<Object, Unit> custom2) {
        // The caller's callbacks are merged with this timeline's own before any nested timeline is
        // opened.
        Function1<Object, Unit> newEnterAction = TimelineRegistry.mergeEnter(custom1, enterAction, true);

        Function1<Object, Unit> newExitAction = TimelineRegistry.mergeExit(custom2, exitAction);

        // When not immediate, the delegate opens its nested timeline with no enter callback, and
        // the result is wrapped in a new non-immediate ForwardingTimeline that holds the merged
        // enter action; forwardCancel true makes disposing that wrapper dispose the nested
        // timeline.
        if (!immediate) {
            return new ForwardingTimeline(
                    getDelegate().openNested(null, newExitAction),
                    newEnterAction, newExitAction, false, true);
        }

        // In immediate mode the delegate receives both merged callbacks, and its timeline is
        // returned unwrapped.
        Timeline newTimeline = getDelegate().openNested(
                newEnterAction,
                newExitAction
        );

        return newTimeline;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Only wrappers built with forwardCancel dispose their delegate; a null delegate is
        // skipped, so the global fallback is not disposed here.
        if (forwardCancel) {
            Timeline parent = this.delegate;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return getDelegate().getInvalid();
    }

    public final Timeline getDelegate() {
        // With a null delegate the forwarding methods all act on the global timeline.
        return delegate != null ? delegate : TimelineRegistry.global;
    }

    @Override
    public final Function1 enterCallback() {
        return enterAction;
    }

    @Override
    public final boolean isReadOnly() {
        return getDelegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return getDelegate().getId();
    }

    @Override
    public final int getWriteCount() {
        return getDelegate().getWriteCount();
    }

    @Override
    public final Function1<Object, Unit> getExitAction() {
        return exitAction;
    }

    @Override
    public final void nestedOpened() {

        Failures.unsupported();
        throw null;
    }

    @Override
    public final void nestedClosed() {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void release() {
        getDelegate().release();
    }

    @Override
    public final void recordModified(TrackedState state) {
        getDelegate().recordModified(state);
    }

    @Override
    public final void setInvalid(IdSet idSet) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setId(long l) {
        Failures.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int i) {
        // Unlike setId and setInvalid, the write count can be set, and it is written to the
        // delegate.
        getDelegate().setWriteCount(i);
    }

    @Override
    public final ReadOnlyTimeline openReadOnly(Function1<Object, Unit> callback) {
        Function1<Object, Unit> customEnter = TimelineRegistry.mergeEnter(callback, enterAction, true);

        ReadOnlyTimeline newTimeline = null;
        // Mirrors openNested: when not immediate, the delegate's read-only timeline is opened
        // without a callback and wrapped with the merged enter action through
        // TimelineRegistry.wrapReadOnly.
        if (!immediate) {
            newTimeline = TimelineRegistry.wrapReadOnly(getDelegate().openReadOnly(null), customEnter, true);
        } else {
            newTimeline = getDelegate().openReadOnly(customEnter);
        }
        return newTimeline;
    }

    @Override
    public final PendingRecord getPendingRecord() {
        return getDelegate().getPendingRecord();
    }

    @Override
    public final StateSet<TrackedState> getTrackedStates() {
        return getDelegate().getTrackedStates();
    }

    @Override
    public final Function1<Object, Unit> getEnterAction() {
        return enterAction;
    }
}
