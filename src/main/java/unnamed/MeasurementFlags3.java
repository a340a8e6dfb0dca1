/*
 * Exposes two flags created once from the shared FlagFactory: isAvailable reads the
 * app-update-logging flag, created with true, and isConnected reads the service-request-ordering
 * flag, created with false.
 */
package unnamed;

public final class MeasurementFlags3 implements ConditionChecks
{
    @Deprecated
    public static final Flag APP_UPDATE_LOGGING_FLAG;
    @Deprecated
    public static final Flag SERVICE_REQUEST_ORDERING_FLAG;
    
    static {
        final FlagFactory flagFactory = ServerTokenFlags.flagFactory;
        APP_UPDATE_LOGGING_FLAG = flagFactory.create("measurement.set_default_event_parameters.fix_app_update_logging", true);
        SERVICE_REQUEST_ORDERING_FLAG = flagFactory.create("measurement.set_default_event_parameters.fix_service_request_ordering", false);
    }
    
    @Override
    public final boolean isAvailable() {
        return (boolean)MeasurementFlags3.APP_UPDATE_LOGGING_FLAG.get();
    }
    
    @Override
    public final boolean isConnected() {
        return (boolean)MeasurementFlags3.SERVICE_REQUEST_ORDERING_FLAG.get();
    }
}
