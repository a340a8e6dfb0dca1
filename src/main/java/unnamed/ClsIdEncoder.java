/*
 * Singleton encoder for ClsInfo report entries that writes a single clsId field through the
 * supplied ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class ClsIdEncoder implements Validator {
    public static final ClsIdEncoder INSTANCE = new ClsIdEncoder();
    public static final FieldName CLS_ID_KEY = FieldName.of("clsId");

    @Override // unnamed.Validator
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any object that is not a ClsInfo throws ClassCastException here, before anything is
        // written.
        Report.SessionInfo.AppInfo.ClsInfo clsInfo = (Report.SessionInfo.AppInfo.ClsInfo) obj;
        ((ValueWriter) obj2).writeObject(CLS_ID_KEY, null);
    }
}
