/*
 * Exposes a script function named internal.appMetadata that returns the supplier's result
 * converted to a JSON value. If the supplier or the conversion throws, it returns UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class AppMetadataFunction extends AbstractScriptObject {
    public final MetadataSupplier supplier;

    public AppMetadataFunction(MetadataSupplier supplier) {
        super("internal.appMetadata");
        this.supplier = supplier;
    }

    @Override
    public final JsonValue call(ScriptContext context, List list) {
        try {
            return ValueConverter2.toJsonValue(supplier.call());
        } catch (Exception e) {
            return JsonValue.UNDEFINED;
        }
    }
}
