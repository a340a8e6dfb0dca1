/*
 * Writes a device info record field by field into a value writer under four named keys.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements Validator {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldKey PLATFORM_KEY = FieldKey.of("platform");
    public static final FieldKey VERSION_KEY = FieldKey.of("version");
    public static final FieldKey BUILD_VERSION_KEY = FieldKey.of("buildVersion");
    public static final FieldKey JAILBROKEN_KEY = FieldKey.of("jailbroken");

    @Override
    public final void configure(Object obj, Object obj2) throws IOException {
        Report.Device.DeviceInfo deviceInfo = (Report.Device.DeviceInfo) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // Fields are written in the order platform, version, buildVersion, jailbroken; platform
        // goes out as an int, jailbroken as a boolean, and the other two as objects.
        valueWriter.writeInt(PLATFORM_KEY, deviceInfo.getPlatform());
        valueWriter.writeObject(VERSION_KEY, deviceInfo.getVersion());
        valueWriter.writeObject(BUILD_VERSION_KEY, deviceInfo.getBuildVersion());
        valueWriter.writeBoolean(JAILBROKEN_KEY, deviceInfo.isJailbroken());
    }
}
