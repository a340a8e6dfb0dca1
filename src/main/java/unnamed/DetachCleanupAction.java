/*
 * Zero-argument cleanup that undoes an attach registration on a view: invoke removes the
 * attach-state listener from the view, then removes the key from the listeners of the view's tag
 * object, which getOrCreateTag creates if it is absent, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetachCleanupAction extends Lambda implements Function0 {
    public final AttachableView view;
    public final AttachStateListener attachListener;
    public final RunnableDelegate key;

    public DetachCleanupAction(AttachableView view, AttachStateListener attachListener, RunnableDelegate key) {
        super(0);
        this.view = view;
        this.attachListener = attachListener;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.view.removeOnAttachStateChangeListener(this.attachListener);
        ViewTagDisposer.getOrCreateTag(this.view).listeners.remove(this.key);
        return Unit.INSTANCE;
    }
}
