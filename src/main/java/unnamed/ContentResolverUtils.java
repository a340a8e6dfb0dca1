/*
 * Opens the content at uri as an asset file descriptor of any image MIME type, passing opts and no
 * cancellation signal; throws FileNotFoundException when the provider cannot supply it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ContentResolverUtils {
  public static AssetFileDescriptor openTypedImage(ContentResolver resolver, Uri uri, Bundle opts)
      throws FileNotFoundException {
    return resolver.openTypedAssetFile(uri, "image/*", opts, null);
  }
}
