/*
 * Abstract hooks for parsing, finding, clearing and serializing extension fields of messages.
 * Subclasses supply all behaviour, and callers choose between findExtensions and
 * findMutableExtensions.
 */
package unnamed;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionFieldSet.FieldDescriptor<T>> {
    public abstract void parseExtension(Map.Entry entry);

    public abstract ExtensionFieldSet<T> findExtensions(Object obj);

    public abstract ExtensionFieldSet<T> findMutableExtensions(Object obj);

    public abstract boolean hasExtensions(ProtoMessage message);

    public abstract void clearExtensions(Object obj);

    public abstract void serializeExtension(Map.Entry entry);
}
