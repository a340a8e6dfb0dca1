/*
 * Function mapping a File to a new e57 built from the scope's a value and that file; a null file
 * throws NullPointerException.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class FileToStoreMapper extends u76 implements Function1 {
    public final la2 scope;

    public FileToStoreMapper(la2 scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        File file = (File) obj;
        file.getClass();
        return new e57(this.scope.a, file);
    }
}
