package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import java.util.ArrayList;

public final class CameraQuirks {

  /**
   * Returns {@code true} if the still-capture flash quirk applies and the requests contain both a
   * still capture and an auto or always flash AE mode.
   */
  public static final boolean requiresFlashRepeatingStop(ArrayList<StreamRequest> captureConfigs) {
    // Without this quirk on the device, the result is always false.
    if (CameraDeviceQuirks.all().find(StillCaptureFlashStopRepeatingQuirk.class) == null) {
      return false;
    }

    boolean isStillCapture = false;
    boolean isAETriggered = false;
    // The two conditions may be met by different requests in the list. Each only needs to hold
    // once.
    for (StreamRequest captureConfig : captureConfigs) {
      RequestTemplate template = captureConfig.template;
      // A null template is skipped. Only type 2 sets isStillCapture.
      if (template != null && template.type == 2) {
        isStillCapture = true;
      }
      CaptureRequest.Key<Integer> aeModeKey = CaptureRequest.CONTROL_AE_MODE;
      aeModeKey.getClass();
      Integer mode = (Integer) captureConfig.settings.get(aeModeKey);
      if (mode != null
          && (mode.intValue() == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
              || mode.intValue() == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH)) {
        isAETriggered = true;
      }
    }

    if (isStillCapture && isAETriggered) {
      return true;
    }

    return false;
  }
}
