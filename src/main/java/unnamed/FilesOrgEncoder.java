/*
 * Stateless encoder that writes a report's files payload as two fields, files then orgId, through
 * a ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class FilesOrgEncoder implements Validator {
    public static final FilesOrgEncoder INSTANCE = new FilesOrgEncoder();
    public static final FieldKey filesKey = FieldKey.of("files");
    public static final FieldKey orgIdKey = FieldKey.of("orgId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        Report.FilesPayload payload = (Report.FilesPayload) obj;
        ValueWriter valueWriter = (ValueWriter) obj2;
        // IOExceptions from the writer propagate, so a failure on files means orgId is never
        // written.
        valueWriter.writeObject(filesKey, payload.getFiles());
        valueWriter.writeObject(orgIdKey, payload.getOrgId());
    }
}
