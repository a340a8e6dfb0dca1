/*
 * Writes a rollout variant into a ValueWriter as two fields, rolloutId and then variantId, using
 * one shared instance.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Validator {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a RolloutVariant and obj2 a ValueWriter, or the casts throw. Both ids are
        // written as objects, with no null check made here.
        ReportEvent.Session.Event.RolloutAssignment.RolloutVariant variant = (ReportEvent.Session.Event.RolloutAssignment.RolloutVariant) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        valueWriter.writeObject(ROLLOUT_ID_KEY, variant.getRolloutId());
        valueWriter.writeObject(VARIANT_ID_KEY, variant.getVariantId());
    }
}
