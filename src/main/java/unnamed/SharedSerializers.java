/*
 * Holds one shared SerializerHolder, built once when the class is initialised.
 */
package unnamed;

public final class SharedSerializers {
    public static final SerializerHolder SERIALIZER = new SerializerHolder(new SerializerFactory());
}
