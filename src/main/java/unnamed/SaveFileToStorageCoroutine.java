/*
 * Suspend lambda that downloads fileUrl into the offline cache file unless that file already
 * exists. It returns TRUE when the file is present or saved, and FALSE when the download fails. On
 * success it invokes onComplete. On failure it deletes the partial file and reports the error to
 * the cache's store. There are no suspension points, so the body runs straight through in one
 * invokeSuspend call.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@CoroutineDebugInfo(c = "ru.syredex.android.common.files.offline.AppStorageForOfflineAccess$saveFileToStorage$2", f = "StorageForOfflineAccess.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SaveFileToStorageCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;
    public final OfflineFileCache this$0;
    public final String $fileUrl;
    public final Function0<Unit> $onComplete;

    public SaveFileToStorageCoroutine(OfflineFileCache offlineFileCache, String str, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.this$0 = offlineFileCache;
        this.$fileUrl = str;
        this.$onComplete = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create builds a fresh instance for each launch with the same captured values, and stores
        // the coroutine scope in L$0.
        SaveFileToStorageCoroutine saveFileToStorageCoroutine = new SaveFileToStorageCoroutine(this.this$0, this.$fileUrl, this.$onComplete, continuation);
        saveFileToStorageCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) saveFileToStorageCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFileToStorageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(obj);
        OfflineFileCache offlineFileCache = this.this$0;
        String str = this.$fileUrl;
        File fileFor = OfflineFileCache.fileFor(offlineFileCache, str);
        // An existing file short-circuits with TRUE, without downloading and without invoking
        // onComplete.
        if (fileFor.exists()) {
            return Boolean.TRUE;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The stream is opened through the Firebase Performance wrapper, which records the
            // request.
            InputStream openStream = FirebasePerfUrlConnection.openStream(new URL(str));
            long copied;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(fileFor);
                try {
                    copied = StreamUtils.copy(openStream, fileOutputStream);
                } catch (Throwable th) {
                    // If copying fails, the output stream is closed with its close error attached
                    // to the failure, which is then rethrown. The outer catch closes the input
                    // stream the same way, and the outermost catch turns the failure into a
                    // Failure result.
                    CloseableUtil.closeSuppressed(fileOutputStream, th);
                    throw th;
                }
                // Streams close in reverse order of opening, output before input.
                fileOutputStream.close();
            } catch (Throwable th) {
                CloseableUtil.closeSuppressed(openStream, th);
                throw th;
            }
            openStream.close();
            // The result is the number of bytes copied; for example, a 1 MiB download gives
            // 1048576.
            result = new Long(copied);
        } catch (Throwable th2) {
            Result.Companion companion = Result.Companion;
            result = new Result.Failure(th2);
        }
        boolean failed = result instanceof Result.Failure;
        boolean saved = !failed;
        if (!failed) {
            ((Number) result).longValue();
            // onComplete runs only after a successful copy. An exception it throws escapes the
            // method.
            this.$onComplete.invoke();
        }
        Throwable failureOrNull = Result.exceptionOrNull(result);
        if (failureOrNull != null) {
            // The partial file is deleted so that a later call does not see exists() and skip the
            // download.
            fileFor.delete();
            offlineFileCache.store.handleError(failureOrNull, true);
        }
        return Boolean.valueOf(saved);
    }
}
