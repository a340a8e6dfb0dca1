/*
 * Sends one HTTPS GET request and returns its status code and UTF-8 body text. The caller adds
 * headers with addHeader before calling execute. execute builds the full URL from the base and the
 * query parameters, logs it, opens the connection with the stored headers and reads the whole
 * body. The stream and the connection are released whether the request succeeds or throws.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;
    /**
     * Query parameters with String keys and values; each value is URL-encoded when the URL is
     * built, while keys are appended as given.
     */
    public final HashMap params;
    /**
     * Starts empty and addHeader puts into it, so a second call with the same name replaces the
     * earlier value.
     */
    public final HashMap requestHeaders;

    public HttpGetRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.requestHeaders = new HashMap();
    }

    public final void addHeader(String name, String value) {
        this.requestHeaders.put(name, value);
    }

    public final HttpGetResponse execute() throws IOException {
        ThreadChecks.assertBackgroundThread();
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        try {
            String builtUrl = buildUrl(this.url, this.params);
            String message = "GET Request URL: ".concat(builtUrl);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast needs an https URL; a plain http URL opens a connection of another type and
            // the cast throws ClassCastException.
            httpsURLConnection = (HttpsURLConnection) new URL(builtUrl).openConnection();
            // Both timeouts are 10000 ms, so a stalled connect or read fails with an exception
            // after 10 seconds.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            Iterator it = this.requestHeaders.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // For an error status HttpURLConnection throws from getInputStream, so the exception
            // leaves execute after cleanup and no response is returned.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1, appending only the count
                // actually read each time.
                char[] buffer = new char[8192];
                StringBuilder stringBuilder = new StringBuilder();
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    stringBuilder.append(buffer, 0, read);
                }
                body = stringBuilder.toString();
            }
        } finally {
            // Runs on both success and failure: the body stream is closed first, then the
            // connection is disconnected.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
        return new HttpGetResponse(responseCode, body);
    }

    public static String buildUrl(String baseUrl, HashMap queryParams) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = queryParams.entrySet().iterator();
        Map.Entry entry = (Map.Entry) it.next();
        stringBuilder.append((String) entry.getKey());
        stringBuilder.append("=");
        String value = (String) entry.getValue();
        // A null value becomes an empty value, producing "key=" in the query.
        stringBuilder.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");
        while (it.hasNext()) {
            Map.Entry nextEntry = (Map.Entry) it.next();
            stringBuilder.append("&");
            stringBuilder.append((String) nextEntry.getKey());
            stringBuilder.append("=");
            String nextValue = (String) nextEntry.getValue();
            stringBuilder.append(nextValue != null ? URLEncoder.encode(nextValue, "UTF-8") : "");
        }
        String query = stringBuilder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }
        if (baseUrl.contains("?")) {
            return baseUrl.concat(baseUrl.endsWith("&") ? query : "&".concat(query));
        }
        return PlateFormatter.join(baseUrl, "?", query);
    }
}
