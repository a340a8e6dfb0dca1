package unnamed;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface QrUriResolver {

    /**
     * Decodes the code in the picked file or image (a suspending call: Kotlin sees
     * suspend fun resolve(uri, fromFile): ScanData).
     */
    Object resolve(Uri uri, boolean fromFile, Continuation<? super ScanData> continuation);
}
