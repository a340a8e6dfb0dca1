/*
 * Suspend block that looks up the cached file for a URL in an offline cache and yields it only if
 * it exists on disk. invoke builds a fresh instance bound to the given continuation and runs it at
 * once. The block finishes without suspending and returns the File itself, or null when there is
 * none.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@CoroutineDebugInfo(c = "ru.syredex.android.common.files.offline.AppStorageForOfflineAccess$getFileUriFromStorageByUrl$2", f = "StorageForOfflineAccess.kt", l = {}, m = "invokeSuspend", v = 2)
public final class FileUriLookupCoroutine extends SuspendLambda implements Function2 {
    public final OfflineFileCache storage;
    public final String url;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileUriLookupCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        File fileFor;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any lookup.
        ResultKt.throwOnFailure(obj);
        OfflineFileCache offlineFileCache = this.storage;
        fileFor = OfflineFileCache.fileFor(offlineFileCache, this.url);
        // A missing file gives null, not an exception.
        if (fileFor.exists()) {
            return fileFor;
        }
        return null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy carries the same cache and URL but has its own continuation.
        return (Continuation<Unit>) (Continuation) new FileUriLookupCoroutine(this.storage, this.url, continuation);
    }

    public FileUriLookupCoroutine(OfflineFileCache offlineFileCache, String str, Continuation continuation) {
        super(2, continuation);
        this.storage = offlineFileCache;
        this.url = str;
    }
}
