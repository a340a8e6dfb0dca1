/*
 * Wraps one delegate object, and each method casts it to the type that method needs.
 * createFragment treats it as settings arguments and builds a settings user-transfer fragment.
 * send treats it as the transport backend and makes one gzip-compressed JSON POST. It then maps
 * the HTTP outcome to a Response: a redirect carries the Location URL, a 200 carries the server's
 * requested wait time, and a connection or encoding failure becomes a synthetic 500 or 400. An
 * instance therefore works only through the method that matches what was passed to the
 * constructor.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CctBackendDelegate implements Cancelable {
    public final Object delegate;

    public CctBackendDelegate(Object obj) {
        this.delegate = obj;
    }

    @Override
    public Object createFragment(Object obj) {
        SettingsArgs2 settingsArgs2 = (SettingsArgs2) this.delegate;
        androidx.fragment.app.i host = (androidx.fragment.app.i) obj;
        host.getClass();
        SettingsUserTransferFragment.Companion.getClass();
        SettingsUserTransferFragment settingsUserTransferFragment = new SettingsUserTransferFragment();
        // The arguments are attached before the fragment is returned, so the caller gets an
        // instance that is already configured.
        settingsUserTransferFragment.setArgs(settingsArgs2);
        return settingsUserTransferFragment;
    }

    public CctBackend.Response send(CctBackend.Request request) throws IOException {
        CctBackend backend = (CctBackend) this.delegate;
        URL url = request.url;
        String tag = "TRuntime.".concat("CctTransportBackend");
        // Level 4 is Log.INFO, so the message is formatted only when info logging is enabled for
        // this tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend's configuration.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the status check
        // below and its Location header goes back to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        // The body is compressed by the GZIPOutputStream opened below, so this header must stay in
        // step with that stream.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The key header is sent only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Getting the output stream opens the connection, which is why connection failures are
        // caught around this block. Closing the gzip stream at the end of the block writes its
        // trailer before the response is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            JsonDataEncoder dataEncoder = backend.dataEncoder;
            LogBatch logBatch = request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            EncoderConfig config = dataEncoder.config;
            JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            encoderContext.add(logBatch);
            // Closing and flushing the encoder pushes the buffered JSON into the gzip stream
            // before try-with-resources closes that stream.
            encoderContext.close();
            encoderContext.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctBackend.Response(500, null, 0L);
        } catch (DataEncodingException | IOException e2) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new CctBackend.Response(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer numValueOf = responseCode;
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", numValueOf));
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // For example, a 302 with a Location header skips this block and returns that URL, while a
        // 503 returns 503 without reading any body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctBackend.Response(responseCode, null, 0L);
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // Only the next-request wait time is taken from the JSON body.
                long waitMillis = ServerResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
                return new CctBackend.Response(responseCode, null, waitMillis);
            }
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        return new CctBackend.Response(responseCode, new URL(headerField), 0L);
    }
}
