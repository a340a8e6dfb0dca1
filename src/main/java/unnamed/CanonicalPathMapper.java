/*
 * A single-argument Kotlin function that turns a File into a SingleProcessCoordinator keyed by the
 * file's canonical absolute path; INSTANCE is the shared copy.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanonicalPathMapper extends Lambda implements Function1 {
    public static final CanonicalPathMapper INSTANCE = new CanonicalPathMapper(1);

    public CanonicalPathMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            File file = (File) o;
            // Canonicalizing first makes different spellings of one file, such as a relative path
            // or one with "..", give the same string; getCanonicalFile can throw IOException,
            // which sneakyThrow passes on unchanged.
            String absolutePath = file.getCanonicalFile().getAbsolutePath();
            return new SingleProcessCoordinator(absolutePath);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
