/*
 * Sends one integrity token request to a bound remote service: execute builds a request bundle
 * from the payload and extra value, then hands it to the service with a callback that reports to
 * callback. A failed remote call is logged and reported as error code -100. ScreenException
 * failures passed to setException are rewrapped with code -9.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.play.core.integrity.IntegrityTokenRequest;

public final class IntegrityTokenTask
    extends RemoteTask {
  public final IntegrityServiceClient client;
  public final byte[] payload;
  public final Long extraValue;
  public final Callback7 callback;
  public final IntegrityTokenRequest request;

  public IntegrityTokenTask(IntegrityServiceClient client, Callback7 parentCallback, byte[] payload, Long extraValue, Callback7 callback, IntegrityTokenRequest request) {
    super(parentCallback);
    this.client = client;
    this.payload = payload;
    this.extraValue = extraValue;
    this.callback = callback;
    this.request = request;
  }

  @Override
  public final void setException(Exception exc) {
    if (!(exc instanceof ScreenException)) {
      super.setException(exc);
      return;
    }
    super.setException(new ErrorCodeException(-9, exc));
  }

  @Override
  public final void execute() {
    IntegrityServiceClient client = this.client;
    Callback7 callback = this.callback;
    try {
      var requestBundle = IntegrityServiceClient.buildRequestBundle(client, this.payload, this.extraValue);
      // The token arrives later through IntegrityTokenCallback; execute returns without waiting.
      client.connection.service.requestToken(requestBundle, new IntegrityTokenCallback(client, callback));
    } catch (RemoteException e) {
      PlayCoreLogger logger = client.logger;
      Object[] args = {this.request};
      logger.getClass();
      // Level 6 is Log.ERROR, so the failure is logged only when the PlayCore tag allows errors.
      if (Log.isLoggable("PlayCore", 6)) {
        Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "requestIntegrityToken(%s)", args), e);
      }
      callback.setError(new ErrorCodeException(-100, e));
    }
  }
}
