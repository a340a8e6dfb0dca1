package unnamed;

import android.net.Uri;

import ru.syredex.android.uin.qr.ScanFromFileCoroutine;

public interface QrUriResolver {

    /**
     * The continuation lets the caller be resumed later, so the result is an untyped Object.
     */
    Object resolve(Uri uri, boolean flag, ScanFromFileCoroutine continuation);
}
