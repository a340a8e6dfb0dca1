/*
 * Exposes the output listeners and capture configs for capture requests, plus a callback that
 * receives the processor.
 */
package unnamed;

import java.util.List;

public interface CaptureRequestSource<TCaptureRequest> {

  List<StreamRequest.CaptureListener> getOutputs();

  List<CaptureConfig> getCaptureConfigs();

  interface Callback {
    void onResult(Camera2CaptureSequenceProcessor processor);
  }
}
