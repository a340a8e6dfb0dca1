/*
 * Wraps an HttpURLConnection to describe failed responses. getErrorMessage checks the status code.
 * For a non-2xx code it builds a message from the URL, the code and the error body read by
 * readErrorStream. close disconnects the connection, so messages must be read before closing.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Reads the error body line by line and appends a newline after each line, so lines "a" and
     * "b" give "a\nb\n" and an empty body gives "". The reader is closed in finally, and failures
     * from close are ignored.
     */
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        InputStream errorStream = httpURLConnection.getErrorStream();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder sb = new StringBuilder();
        try {
            for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                sb.append(readLine);
                sb.append('\n');
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
        }
        return sb.toString();
    }

    public final String getErrorMessage() {
        HttpURLConnection httpURLConnection = this.connection;
        String message = null;
        try {
            // Starts as an error, so a status code that cannot be read is treated as a failure,
            // not a success.
            boolean isError = true;
            try {
                // Integer division groups codes by hundreds: 204 / 100 = 2 counts as success,
                // while 404 / 100 = 4 does not.
                if (httpURLConnection.getResponseCode() / 100 == 2) {
                    isError = false;
                }
            } catch (IOException ignored) {
            }
            if (isError) {
                try {
                    // getResponseCode is called again here. If it throws, or reading the error
                    // stream throws, the IOException is logged and its message is returned
                    // instead.
                    message = "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + '\n' + readErrorStream(httpURLConnection);
                } catch (IOException e) {
                    ErrorLogger.log("get error failed ", e);
                    return e.getMessage();
                }
            }
        } catch (NullPointerException e2) {
            ErrorLogger.log("get error failed ", e2);
            return e2.getMessage();
        }
        // Null for a 2xx response.
        return message;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
