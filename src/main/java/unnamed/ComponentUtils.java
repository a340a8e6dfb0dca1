/*
 * Static helpers for three jobs: resuming a coroutine around a mutex, creating an instance through
 * a public no-argument constructor by reflection, and stepping a small one-based counter.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.sync.Mutex;

public final class ComponentUtils {
    /**
     * Always returns COROUTINE_SUSPENDED. When invokeCoroutine completes without suspending, the
     * intercepted continuation is resumed with Unit here, so a caller that finishes at once is
     * still resumed through its continuation and not by the return value.
     */
    public static final CoroutineSingletons awaitOrResume(Mutex mutex, SuspendLambda continuation) {
        Object wrapped = CoroutineIntrinsicsKt.invokeCoroutine(ResumeBlock.INSTANCE, mutex, continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (wrapped != suspended) {
            Continuation cont = CoroutineIntrinsicsKt.interceptedContinuation(continuation);
            Unit unit = Unit.INSTANCE;
            ResultValue.Companion marker = ResultValue.Companion;
            cont.resumeWith(unit);
        }
        return suspended;
    }

    /**
     * Only a declared public no-argument constructor is used. A missing constructor goes to
     * ReflectionErrors.raise and a non-public one to OrderClauses.throwWithMessage. The new object
     * must be a ScopedResources or the cast throws.
     */
    public static ScopedResources newPublicInstance(Class activityClass) {
        // Checked exceptions from reflection are rethrown unchanged.
        try {
            Constructor constructor;
            try {
                constructor = activityClass.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException cause) {
                ReflectionErrors.raise("Cannot create an instance of ", activityClass, cause);
                // The return null lines run only if the error helper returns normally.
                return null;
            }
            boolean isPublic = Modifier.isPublic(constructor.getModifiers());
            if (isPublic) {
                try {
                    Object obj = constructor.newInstance(new Object[0]);
                    ScopedResources instance = (ScopedResources) obj;
                    return instance;
                } catch (IllegalAccessException cause) {
                    ReflectionErrors.raise("Cannot create an instance of ", activityClass, cause);
                    return null;
                } catch (InstantiationException cause) {
                    ReflectionErrors.raise("Cannot create an instance of ", activityClass, cause);
                    return null;
                }
            }
            OrderClauses.throwWithMessage(activityClass, "Cannot create an instance of ");
            return null;
        } catch (Throwable thrown) {
            // This also covers an InvocationTargetException thrown from the constructor and a
            // failed ScopedResources cast.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns currentOneBased + 1 when the argument is 0, 1 or 2, and 1 for any other value; for
     * example 2 gives 3, while 3 or -1 gives 1.
     */
    public static int nextOneBased(int currentOneBased) {
        int[] params = new int[]{1, 2, 3};
        int length = params.length;
        for (int i = 0; i < length; i++) {
            int element = params[i];
            int zeroBased = element - 1;
            int delta = element;
            if (delta == 0) {
                throw null;
            }
            if (zeroBased == currentOneBased) {
                return element;
            }
        }
        return 1;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without the caller declaring it. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
