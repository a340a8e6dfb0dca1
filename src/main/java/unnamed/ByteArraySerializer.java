/*
 * Turns a presenter holder into bytes by running the shared encoder into an in-memory stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteArraySerializer implements ValueMapper2 {
    @Override
    public final Object apply(Object obj) {
        PresenterHolder presenterInfo = (PresenterHolder) obj;
        presenterInfo.getClass();
        ObjectEncoder objectEncoder = Encoders.ENCODER;
        objectEncoder.getClass();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            // An IOException is dropped, so the result holds only the bytes written before the
            // failure, which may be none.
            objectEncoder.encode(byteArrayOutputStream, presenterInfo);
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }
}
