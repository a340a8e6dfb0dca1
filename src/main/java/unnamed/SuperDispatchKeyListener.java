package unnamed;

import android.view.KeyEvent;

/**
 * Key handler that forwards each superDispatchKeyEvent call to the dialog's dispatchKey and
 * returns its result as whether the event was handled.
 */
public final class SuperDispatchKeyListener implements KeyEventDispatch.Handler {
    public final KeyDispatchingDialog dialog;

    public SuperDispatchKeyListener(KeyDispatchingDialog keyDispatchingDialog) {
        this.dialog = keyDispatchingDialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.dispatchKey(keyEvent);
    }
}
