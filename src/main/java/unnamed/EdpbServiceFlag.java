/*
 * Ties validity to the boolean configuration flag measurement.edpb.service, reading its current
 * value again on every isValid call.
 */
package unnamed;

public final class EdpbServiceFlag implements Validatable {
    @Deprecated
    public static final ConfigFlag measurementEdpbFlag = ServerTokenFlags.flagFactory.defineBooleanFlag("measurement.edpb.service", false);

    @Override
    public final boolean isValid() {
        return ((Boolean) measurementEdpbFlag.get()).booleanValue();
    }
}
