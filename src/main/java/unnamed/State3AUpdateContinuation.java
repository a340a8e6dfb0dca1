/*
 * Coroutine body that applies a requested 3A update to the camera. With no active request control
 * it fails the pending updates; otherwise it proceeds only if this update's ID is still the
 * controller's latest. It then snapshots the flash, template and AE settings under the controller
 * lock and picks AE, AF and AWB modes that the camera metadata supports. All three modes are sent
 * through setParameters, and the pending updates are attached to the completion.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import android.hardware.camera2.CameraMetadata;

@CoroutineDebugInfo(c = "androidx.camera.camera2.impl.State3AControl$update$$inlined$confineLaunch$1", f = "State3AControl.kt", l = {}, m = "invokeSuspend", v = 1)
public final class State3AUpdateContinuation extends SuspendLambdaBase implements Function2 {
    public final State3AController controller;
    public final LongHolder request;

    public State3AUpdateContinuation(ContinuationHandle continuation, State3AController controller, LongHolder request) {
        super(2, continuation);
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object obj, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new State3AUpdateContinuation(continuation, controller, request);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((State3AUpdateContinuation) (Object) create((CoroutineScopeRef) scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineStateFlag coroutineSingletons = CoroutineStateFlag.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        State3AController state3AControl = this.controller;
        long requestId = request.value;
        Integer autoMode = 1;
        RequestControl requestControl = state3AControl.requestControl;
        // Without a request control nothing can be sent, so the pending updates fail with
        // CanceledException.
        if (requestControl == null) {
            state3AControl.failPending(new ControlErrors.CanceledException("Camera is not active."));
        } else {
            int awbMode;
            int isLatest;
            // updateId is read under the controller lock; if another update has replaced this
            // one's ID, nothing is sent.
            synchronized (state3AControl.lock) {
                long latestId = state3AControl.updateId;
                awbMode = 0;
                isLatest = requestId == latestId ? 1 : 0;
            }
            // Only the most recently requested update is applied.
            if (isLatest != 0) {
                int flashMode;
                int template;
                boolean externalFlashAe;
                Integer preferredAeMode;
                // The four settings are read in one locked block, so they form a consistent
                // snapshot.
                synchronized (state3AControl.lock) {
                    flashMode = state3AControl.flashMode;
                    template = state3AControl.template;
                    externalFlashAe = state3AControl.externalFlashAe;
                    preferredAeMode = state3AControl.preferredAeMode;
                }
                int aeMode = state3AControl.resolveAeMode(flashMode, externalFlashAe, preferredAeMode);
                int afMode = 4;
                int preferredAfMode;
                // Template 3 prefers AF mode 3; every other template, including 1, prefers 4.
                if (template != 1) {
                    preferredAfMode = 3;
                    if (template != 3) {
                        preferredAfMode = 4;
                    }
                } else {
                    preferredAfMode = 4;
                }
                CaptureRequest.Key aeKey = CaptureRequest.CONTROL_AE_MODE;
                // The resolved AE mode and the camera metadata go through
                // CameraModes.supportedAeMode, and its result is the value sent.
                Integer supportedAeMode = CameraModes.supportedAeMode(state3AControl.cameraProperties.getMetadata(), aeMode);
                Pair aePair = new Pair<>(aeKey, supportedAeMode);
                CaptureRequest.Key afKey = CaptureRequest.CONTROL_AF_MODE;
                CameraMetadata metadata = state3AControl.cameraProperties.getMetadata();
                // The AF fallback order is the preferred mode, else 4, else 1, else 0. Example:
                // template 3 on a camera offering modes 1 and 4 gives 4, and a camera offering
                // only 0 gives 0.
                if (CameraModes.availableAfModes(metadata).contains(preferredAfMode)) {
                    afMode = preferredAfMode;
                } else if (!CameraModes.availableAfModes(metadata).contains(4)) {
                    afMode = CameraModes.availableAfModes(metadata).contains(autoMode) ? 1 : 0;
                }
                Integer afModeValue = afMode;
                Pair afPair = new Pair<>(afKey, afModeValue);
                CaptureRequest.Key awbKey = CaptureRequest.CONTROL_AWB_MODE;
                CameraMetadata awbMetadata = state3AControl.cameraProperties.getMetadata();
                CameraCharacteristics.Key awbModesKey = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
                // A camera that reports no AWB mode list is treated as offering only mode 0, so
                // AWB then stays 0.
                Object availableAwb = awbMetadata.getOrDefault(awbModesKey, new int[]{0});
                int[] awbModes = (int[]) availableAwb;
                // AWB becomes 1 when the available list contains 1 and stays 0 otherwise.
                if (!new IntArrayView(awbModes).contains(autoMode)) {
                    Object fallbackAwb = awbMetadata.getOrDefault(awbModesKey, new int[]{0});
                    int[] fallbackAwbModes = (int[]) fallbackAwb;
                    if (new IntArrayView(fallbackAwbModes).contains(autoMode)) {
                        awbMode = 1;
                    }
                } else {
                    awbMode = 1;
                }
                Pair[] pairs = new Pair[3];
                pairs[0] = aePair;
                pairs[1] = afPair;
                Integer awbModeValue = awbMode;
                pairs[2] = new Pair<>(awbKey, awbModeValue);
                Map mapOf = MapHelpers.mapOf(pairs);
                try {
                    AsyncResult result = requestControl.setParameters(mapOf, RequestControl.Type.DEFAULT, ConfigPriority.DEFAULT);
                    List pending;
                    synchronized (state3AControl.lock) {
                        // The pending list is read under the lock; that list and the controller go
                        // to the CompletionForwarder attached to the result.
                        pending = CollectionsKt.a0(state3AControl.pendingUpdates);
                    }
                    result.onComplete(new CompletionForwarder(1, pending, state3AControl));
                } catch (Exception e) {
                    state3AControl.failPending(e);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
