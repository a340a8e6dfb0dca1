/*
 * Abstract strategy for reading, parsing, mutating and freezing the extension sets attached to
 * message objects, typed by an ir3.b element; subclasses supply every operation.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema2<T extends ir3.b<T>> {
    public abstract void clearExtensions(Object obj);

    public abstract ir3<T> getExtensions(Object obj);

    public abstract Object getExtensionSet(Object obj);

    public abstract boolean hasExtensions(ww6 message);

    public abstract rt4.e parseExtension(pi3 input, ww6 message, int number);

    public abstract void replaceExtensions(Object obj);

    public abstract void setEntryValue(Map.Entry entry);

    public abstract void makeImmutable(Object obj);

    public abstract ir3<T> getMutableExtensions(Object obj);

    public abstract void visitEntry(Map.Entry entry);
}
