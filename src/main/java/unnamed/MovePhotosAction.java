/*
 * Coroutine body that moves the files under the cache directory into the files directory once. It
 * checks a preference flag, copies the whole tree, deletes the source and then sets the flag. Any
 * Exception is handed to the bundle's databaseProvider as an ErrorReporter instead of propagating,
 * and the flag stays unset so a later run tries again. The result is always Unit.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.main.usecases.MoveOsagoPhotoFilesUseCase$movePhotos$2", f = "MoveOsagoPhotoFilesUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MovePhotosAction extends SuspendLambda implements Function2 {
    public final ProviderBundle state;

    public MovePhotosAction(ProviderBundle supplier, Continuation<? super MovePhotosAction> continuation) {
        super(2, (Continuation) continuation);
        this.state = supplier;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that shares the same bundle, as the coroutine machinery needs
        // for each launch.
        return (Continuation<Unit>) (Continuation) new MovePhotosAction(state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((MovePhotosAction) (Object) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ProviderBundle supplier = this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any file work starts.
        ResultKt.throwOnFailure(object);
        try {
            PreferenceStore2 preferenceStore = (PreferenceStore2) supplier.converterProvider;
            FileLocator context = (FileLocator) supplier.contextProvider;
            preferenceStore.getClass();
            // If the flag is already true, nothing is copied or deleted again.
            if (preferenceStore.prefs.getBoolean("pref_policy_photos_moved", false)) {
                return Unit.INSTANCE;
            }
            File photosDir = context.getCacheDir();
            File filesDir = context.getFilesDir();
            // When the cache directory does not exist, nothing is copied, but the flag is still
            // set below.
            if (photosDir.exists()) {
                // Copying comes before deleting, so a failed copy leaves the originals in place.
                FileTreeUtils.copyRecursively(photosDir, filesDir);
                FileTreeUtils.deleteRecursively(photosDir);
            }
            ((PreferenceStore2) this.state.converterProvider).writeBoolean("pref_policy_photos_moved", true);
        } catch (Exception exception) {
            ((ErrorReporter) this.state.databaseProvider).reportError(exception, true);
        }
        return Unit.INSTANCE;
    }
}
