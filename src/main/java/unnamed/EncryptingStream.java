/*
 * An output stream for one archive entry that encrypts bytes before passing them to the entry
 * stream. Subclasses supply the cipher. Every write overload funnels into the three-argument
 * write, and finishEntry marks the entry stream as closed.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class EncryptingStream<T extends DataEncrypter> extends OutputStream {

    /**
     * This is called from the constructor before subclass fields are assigned, so implementations
     * may rely only on their arguments.
     */
    public abstract DataEncrypter createCipher(ZipOptions zipParams, char[] cArr) throws IOException;

    public void finishEntry() throws IOException {
        this.out.closed = true;
    }

    @Override
    public final void close() {
        this.out.getClass();
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        T t = this.cipher;
        // The bytes are encrypted in place, so the caller's array holds ciphertext after the
        // write.
        t.encrypt(bArr, i, i2);
        this.out.write(bArr, i, i2);
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override
    public void write(int i) throws IOException {
        write(new byte[]{(byte) i}, 0, 1);
    }
    public final T cipher;
    public final EntryOutputStream out;

    public EncryptingStream(EntryOutputStream entryOutputStream, ZipOptions zipParams, char[] cArr) throws IOException {
        this.out = entryOutputStream;
        this.cipher = (T) createCipher(zipParams, cArr);
    }
}
