/*
 * Keeps the state of a suspended DeviceCache.getOrInitializeDeviceSetupWrapper call. deviceSetup
 * and cameraId carry values across the suspension, and invokeSuspend resumes the call by passing
 * itself back to the cache.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "androidx.camera.camera2.pipe.compat.Camera2DeviceCache",
    f = "Camera2DeviceCache.kt",
    l = {169},
    m = "getOrInitializeDeviceSetupWrapper-0r8Bogc",
    v = 1)
public final class DeviceSetupWrapperContinuation extends ContinuationImpl {
  public PagedLoader deviceSetup;
  public Object result;
  public String cameraId;

  public int resultMask;
  public final DeviceCache cache;

  public DeviceSetupWrapperContinuation(DeviceCache cache, ContinuationImpl completion) {
    super(completion);
    this.cache = cache;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of resultMask before re-entering makes the call treat this as a
    // resumption, not a first call.
    this.resultMask |= Integer.MIN_VALUE;
    Object value = cache.getOrInitializeDeviceSetupWrapper(null, this);
    return value;
  }
}
