/*
 * Describes an orderable item that exposes metadata, an active flag and a payload.
 */
package unnamed;

public interface ResolvableItem extends Comparable {

    FieldType2 getMetadata();

    boolean isActive();

    FieldType getPayload();
}
