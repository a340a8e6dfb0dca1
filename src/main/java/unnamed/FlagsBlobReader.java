/*
 * Parses a versioned blob into a flags field set and a ProfileMessage of options; DEFAULT pairs an
 * empty set with the default message. parse reads a version, a skipped value, a length-limited
 * options message and then the flags payload. The payload is either streamed through an inflater
 * or read whole and inflated, and the inflater is closed whether parsing succeeds or fails.
 */
package unnamed;

import java.util.Objects;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public final class FlagsBlobReader {
    public static final FlagsBlobReader DEFAULT = new FlagsBlobReader(UnknownFieldSet3.EMPTY, ProfileMessage.getDefaultInstance());
    public final UnknownFieldSet3 flags;
    public final ProfileMessage options;

    public FlagsBlobReader(UnknownFieldSet3 flags, ProfileMessage options) {
        Objects.requireNonNull(flags);
        this.flags = flags;
        this.options = options;
    }

    public static FlagsBlobReader parse(CodedReader blobView, boolean isZipped) throws ApiIOException {
        int version = blobView.readUInt32();
        // Versions 0 and 1 are accepted. For 2 the message is "Unsupported version: 2. Current
        // version is: 1", and the builder capacity is the digit count plus the 44 fixed
        // characters.
        if (version > 1) {
            throw new ApiIOException(new StringBuilder(String.valueOf(version).length() + 44).append("Unsupported version: ").append(version).append(". Current version is: 1").toString());
        }
        // This uint32 is read only to move past it.
        blobView.readUInt32();
        // pushLimit keeps options parsing inside the declared length, and popLimit restores the
        // outer limit before the payload is read.
        int end = blobView.pushLimit(blobView.readRawVarint32());
        ChannelMode defaultMode = ChannelMode.DEFAULT;
        int recursionLimit = ProtoRuntime.defaultRecursionLimit;
        ProfileMessage options2 = ProfileMessage.parseFrom(blobView, ChannelMode.EMPTY);
        blobView.popLimit(end);
        InflaterHolder inflater = new InflaterHolder();
        Inflater inflater2 = inflater.inflater;
        UnknownFieldSet3 unknownFieldSet3;
        try {
            // In the zipped case, compressed bytes are pulled lazily from blobView inside their
            // own length limit. Any bytes left unread inside that limit after parsing cause an
            // error.
            if (isZipped) {
                int end2 = blobView.pushLimit(blobView.readRawVarint32());
                int remaining = blobView.getBytesUntilLimit();
                // Buffer size is the remaining count, capped at 4096: 100 gives 100, 10000 gives
                // 4096, and a negative (unknown) count gives 4096.
                int knownInputLength = remaining < 0 ? 4096 : Math.min(remaining, 4096);
                try {
                    unknownFieldSet3 = UnknownFieldSet3.parseFrom(CodedReader.newInstance(new InflaterInputStream(new CompressedInputStream(inflater, blobView), inflater2, knownInputLength), 4096));
                } finally {
                    // Reset in finally clears the inflater state whether parsing succeeds or
                    // throws.
                    inflater2.reset();
                }
                if (blobView.getBytesUntilLimit() != 0) {
                    throw new ApiIOException("Unexpected bytes remaining after FlagsBlob parsing.");
                }
                blobView.popLimit(end2);
            } else {
                // Otherwise the whole payload is read as one byte array and handed to the inflater
                // at once.
                inflater2.setInput(blobView.readByteArray());
                try {
                    unknownFieldSet3 = UnknownFieldSet3.parseFrom(CodedReader.newInstance(new InflatedInputStream(inflater), 4096));
                } finally {
                    inflater2.reset();
                }
            }
        } catch (Throwable th) {
            // On failure the inflater is closed, any close error is attached as suppressed, and
            // the original error is rethrown.
            try {
                inflater.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        inflater.close();
        return new FlagsBlobReader(unknownFieldSet3, options2);
    }
}
