/*
 * Pairs a non-null image packet with output options that may be null, acting as a result pair with
 * value equality over both parts.
 */
package unnamed;

import java.util.Objects;

public final class InputPacket2 extends Results.ResultPair {
    public final ImagePacket packet;
    public final Dialogs.OutputOptions outputOptions;

    public InputPacket2(ImagePacket packet, Dialogs.OutputOptions outputOptions) {
        // A null packet is reported through Failures.nullPointer; if that call returns, throw null
        // raises a NullPointerException, so no instance is ever built with a null packet.
        if (packet == null) {
            Failures.nullPointer("Null packet");
            throw null;
        }
        this.packet = packet;
        this.outputOptions = outputOptions;
    }

    @Override
    public final ImagePacket getFirst() {
        return this.packet;
    }

    @Override
    public final Dialogs.OutputOptions getSecond() {
        return this.outputOptions;
    }

    @Override
    public final String toString() {
        return "In{packet=" + this.packet + ", outputFileOptions=" + this.outputOptions + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ResultPair with an equal first and second part counts as equal, not only
        // InputPacket2, and the options are compared null-safely.
        if (obj instanceof Results.ResultPair) {
            Results.ResultPair resultPair = (Results.ResultPair) obj;
            if (this.packet.equals(resultPair.getFirst()) && Objects.equals(this.outputOptions, resultPair.getSecond())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for null options, so a pair without options hashes to the mixed
        // packet hash alone.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ Objects.hashCode(this.outputOptions);
    }
}
