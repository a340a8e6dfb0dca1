/*
 * Thin static wrappers that construct a camera2 InputConfiguration and set a link URI on a
 * ContentInfo builder, passing their arguments through unchanged.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.net.Uri;
import android.view.ContentInfo;

import java.util.ArrayList;

public final class ApiCompat {
    public static InputConfiguration newInputConfiguration(ArrayList arrayList, int i) {
        return new InputConfiguration(arrayList, i);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
