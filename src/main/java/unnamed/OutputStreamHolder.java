package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import com.google.android.gms.common.util.CollectionUtils;

public final class OutputStreamHolder {
    public OutputStream outputStream;
    public FileOutputStreamWithFile wrapper;

    /**
     * The fields change only when the last element is a FileOutputStreamWithFile. Then the first
     * element becomes outputStream; in a one-element list, both fields hold the same stream.
     */
    public final void assignStreams(ArrayList arrayList) {
        OutputStream outputStream = (OutputStream) CollectionUtils.last(arrayList);
        if (outputStream instanceof FileOutputStreamWithFile) {
            this.wrapper = (FileOutputStreamWithFile) outputStream;
            this.outputStream = (OutputStream) arrayList.get(0);
        }
    }
}
