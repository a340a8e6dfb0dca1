/*
 * Job node that disposes the wrapped handle when the job is cancelled; isFinished is always false,
 * so the node never reports itself finished.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class DisposeOnCancel extends JobDisposableNode {
    public final DisposableHandle disposable;

    public DisposeOnCancel(DisposableHandle disposableHandle) {
        this.disposable = disposableHandle;
    }

    @Override 
    public boolean isFinished() {
        return false;
    }

   
    @Override 
    public void onCancel(Throwable th) {
        this.disposable.dispose();
    }
}
