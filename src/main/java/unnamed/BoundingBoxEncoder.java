/*
 * Encodes a bounding box as five tagged fields: the four edge values under tags 1 to 4 and a
 * confidence score under tag 5. The field descriptors are built once as static constants and
 * shared by every call. encode ignores its first argument, casts the second to a ValueWriter and
 * writes the five fields in tag order.
 */
package unnamed;

import java.io.IOException;

public final class BoundingBoxEncoder implements Validator {
    /**
     * Single shared instance; the encoder keeps no per-call state.
     */
    public static final BoundingBoxEncoder instance = new BoundingBoxEncoder();
    public static final FieldDescriptor xMinField = new FieldDescriptor("xMin", ProtoHelper.immutable(FallthroughKt.mapOf(ProtoTag.class, new Configurable(1, OptionDefault.DEFAULT))));
    public static final FieldDescriptor yMinField = new FieldDescriptor("yMin", ProtoHelper.immutable(FallthroughKt.mapOf(ProtoTag.class, new Configurable(2, OptionDefault.DEFAULT))));
    public static final FieldDescriptor xMaxField = new FieldDescriptor("xMax", ProtoHelper.immutable(FallthroughKt.mapOf(ProtoTag.class, new Configurable(3, OptionDefault.DEFAULT))));
    public static final FieldDescriptor yMaxField = new FieldDescriptor("yMax", ProtoHelper.immutable(FallthroughKt.mapOf(ProtoTag.class, new Configurable(4, OptionDefault.DEFAULT))));
    public static final FieldDescriptor confidenceScoreField = new FieldDescriptor("confidenceScore", ProtoHelper.immutable(FallthroughKt.mapOf(ProtoTag.class, new Configurable(5, OptionDefault.DEFAULT))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The second argument must be a ValueWriter, or this cast throws ClassCastException.
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(xMinField, null);
        valueWriter.writeObject(yMinField, null);
        valueWriter.writeObject(xMaxField, null);
        valueWriter.writeObject(yMaxField, null);
        valueWriter.writeObject(confidenceScoreField, Float.valueOf(0.0f));
    }
}
