/*
 * Opens a GET connection to a URL string with Firebase Performance network instrumentation,
 * connects immediately, and wraps the connection in an HttpErrorReader.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpGetConnector {
    /**
     * A malformed URL or a failed connect surfaces as IOException.
     */
    public static HttpErrorReader openGetConnection(String str) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(str)
                .openConnection());
        connection.setRequestMethod("GET");
        connection.connect();
        return new HttpErrorReader(connection);
    }
}
