/*
 * Stores files for offline use in an offline_storage folder under the app's cache directory,
 * naming each file from a hash of its URL path. fileFor digests the path twice with one shared,
 * lazily created MessageDigest and builds the name with xd0.w and a ByteToHexFunction. The two
 * launch methods run FileUriLookupCoroutine or SaveFileToStorageCoroutine through
 * CoroutineBuilders.withContext, on a pc2 created lazily from the given DispatcherSource on first
 * use, passing the caller's suspend lambda along.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.security.MessageDigest;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class OfflineFileCache implements SuspendRunner {
    public static final LazyValue DIGEST_LAZY = LazyFactory2.synchronizedLazy(new DigestFactory());

    public final File cacheDir;
    public final LazyValue scopeLazy;
    public final ErrorReporter store;

    public OfflineFileCache(DispatcherSource item, Context context, ErrorReporter store) {
        item.getClass();
        context.getClass();
        // Each null argument throws NullPointerException before any field is set.
        store.getClass();

        Context context_v = context;
        this.store = store;
        this.scopeLazy = LazyFactory2.synchronizedLazy(new DispatcherFactory(item));

        File file = new File(context_v.getCacheDir(), "offline_storage");
        // The folder and any missing parents are created during construction, so fileFor can name
        // files in it straight away.
        if (!file.exists()) {
            file.mkdirs();
        }
        this.cacheDir = file;
    }

    public static final File fileFor(OfflineFileCache callbackCacher, String str) {
        File callbackCacher_v = callbackCacher.cacheDir;
        LazyValue lazy = DIGEST_LAZY;
        MessageDigest messageDigest = (MessageDigest) lazy.getValue();
        String path = Uri.parse(str).getPath();
        if (path == null) {
            path = str;
        }
        byte[] digest = messageDigest.digest(path.getBytes(Charsets.UTF_8));
        digest.getClass();
        // The second digest runs over the first digest's bytes, not over the path text.
        byte[] digest2 = ((MessageDigest) lazy.getValue()).digest(digest);
        digest2.getClass();
        String path2 = xd0.w(digest2, "", new ByteToHexFunction(), 30);
        return new File(callbackCacher_v, path2);
    }

    @Override
    public Object launch(String str, nbb suspendLambda) {
        pc2 itemScope = (pc2) scopeLazy.getValue();
        FileUriLookupCoroutine anonCoroutine = new FileUriLookupCoroutine(this, str, null);
        return CoroutineBuilders.withContext(itemScope, anonCoroutine, suspendLambda);
    }

    @Override
    public Object launchWithCallback(String url, Function0 file, SuspendCallback suspendLambda) {
        return CoroutineBuilders.withContext(
                (pc2) this.scopeLazy.getValue(),
                new SaveFileToStorageCoroutine(this, url, file, null),
                suspendLambda
        );
    }
}
