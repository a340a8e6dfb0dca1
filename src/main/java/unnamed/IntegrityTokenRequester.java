package unnamed;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

/**
 * Starts a Play Integrity token request on the client's service connector and returns a Task for
 * the response. Input is checked synchronously first: a missing connector fails with code -2, and
 * a nonce that is not valid Base64 fails with code -13. Otherwise a token-request runnable is
 * posted to the connector's handler, and the returned task completes through the shared Callback7.
 */
public final class IntegrityTokenRequester implements IntegrityManager {

    public final IntegrityClient client;

    public IntegrityTokenRequester(IntegrityClient integrityClient) {
        this.client = integrityClient;
    }

    @Override
    // com.google.android.play.core.integrity.IntegrityManager
    public final Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest integrityTokenRequest) {
        final IntegrityClient client = this.client;
        final ServiceConnector connector = client.connector;
        if (connector == null) {
            return NotificationStatusReporter.forException(new IntegrityRequestException(-2, null));
        }
        final byte[] decode;
        try {
            // Flags 10 combine Base64.URL_SAFE and Base64.NO_WRAP, so the nonce must be URL-safe
            // Base64.
            decode = Base64.decode(integrityTokenRequest.nonce(), 10);
        } catch (IllegalArgumentException e) {
            return NotificationStatusReporter.forException(new IntegrityRequestException(-13, e));
        }
        final Long cloudProjectNumber = integrityTokenRequest.cloudProjectNumber();
        client.logger.info("requestIntegrityToken(%s)", integrityTokenRequest);
        final Callback7 callback7 = new Callback7<>();
        // The same callback7 fills two constructor slots here and two more below, so every path
        // completes the one task returned.
        final TokenRequestRunnable tokenRequest = new TokenRequestRunnable(client, callback7, decode, cloudProjectNumber, callback7, integrityTokenRequest);
        ConnectedRunnable connectedRunnable = new ConnectedRunnable(connector, callback7, callback7, tokenRequest);
        connector.getHandler().post(connectedRunnable);
        return callback7.task;
    }
}
