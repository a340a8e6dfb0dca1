/*
 * Writes a Report.Session to a ValueWriter as twelve named fields in a fixed order. The field keys
 * are created once as static constants, and the encoder is used through INSTANCE. Most values are
 * written as objects. The identifier is written as bytes, startedAt as a long, crashed as a
 * boolean and generatorType as an int.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements SchemaConfigurator {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    public static final FieldKey GENERATOR_KEY = FieldKey.of("generator");
    public static final FieldKey IDENTIFIER_KEY = FieldKey.of("identifier");
    public static final FieldKey APP_QUALITY_SESSION_ID_KEY = FieldKey.of("appQualitySessionId");
    public static final FieldKey STARTED_AT_KEY = FieldKey.of("startedAt");
    public static final FieldKey ENDED_AT_KEY = FieldKey.of("endedAt");
    public static final FieldKey CRASHED_KEY = FieldKey.of("crashed");
    public static final FieldKey APP_KEY = FieldKey.of("app");
    public static final FieldKey USER_KEY = FieldKey.of("user");
    public static final FieldKey OS_KEY = FieldKey.of("os");
    public static final FieldKey DEVICE_KEY = FieldKey.of("device");
    public static final FieldKey EVENTS_KEY = FieldKey.of("events");
    public static final FieldKey GENERATOR_TYPE_KEY = FieldKey.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Report.Session session = (Report.Session) obj;
        ValueWriter writer = (ValueWriter) obj2;
        writer.writeObject(GENERATOR_KEY, session.getGenerator());
        // The identifier string is encoded with Report.CHARSET, so the bytes written depend on
        // that charset.
        writer.writeObject(IDENTIFIER_KEY, session.getIdentifier().getBytes(Report.CHARSET));
        writer.writeObject(APP_QUALITY_SESSION_ID_KEY, session.getAppQualitySessionId());
        writer.writeLong(STARTED_AT_KEY, session.getStartedAt());
        // Unlike startedAt, endedAt goes through writeObject rather than writeLong.
        writer.writeObject(ENDED_AT_KEY, session.getEndedAt());
        writer.writeBoolean(CRASHED_KEY, session.isCrashed());
        writer.writeObject(APP_KEY, session.getApp());
        writer.writeObject(USER_KEY, session.getUser());
        writer.writeObject(OS_KEY, session.getOs());
        writer.writeObject(DEVICE_KEY, session.getDevice());
        writer.writeObject(EVENTS_KEY, session.getEvents());
        writer.writeInt(GENERATOR_TYPE_KEY, session.getGeneratorType());
    }
}
