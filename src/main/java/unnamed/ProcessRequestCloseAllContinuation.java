/*
 * Holds the suspension state of PruningCamera2DeviceManager's processRequestCloseAll. The iterator
 * and mutex fields keep that function's locals across a suspension, and invokeSuspend stores the
 * resumed value and calls back into the function with this object.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager", f = "Camera2DeviceManager.kt", l = {493, 498}, m = "processRequestCloseAll", v = 1)
public final class ProcessRequestCloseAllContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public CloseAllRequest mutex;
    public final PruningCamera2DeviceManager manager;

    public ProcessRequestCloseAllContinuation(PruningCamera2DeviceManager pruningCamera2DeviceManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = pruningCamera2DeviceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks the
        // call as a resumption of this continuation rather than a fresh call.
        this.label |= 0x80000000;
        return this.manager.processRequestCloseAll(null, this);
    }
}
