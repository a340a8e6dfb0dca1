/*
 * Receives a status code, a throwable and a byte array in one call.
 */
package unnamed;

public interface UploadCallback {
    public void onResult(final int statusCode, final Throwable error, final byte[] data);
}
