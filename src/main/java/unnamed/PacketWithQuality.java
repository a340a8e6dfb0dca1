/*
 * Immutable JpegEncoder input that pairs a non-null ImagePacket with a JPEG quality. It has value
 * equality against any JpegEncoder.Input.
 */
package unnamed;

public final class PacketWithQuality extends JpegEncoder.Input {
    public final ImagePacket packet;
    public final int jpegQuality;

    public PacketWithQuality(ImagePacket imagePacket, int i) {
        // A null packet is sent to NullChecks.nullPointer, so no instance is ever built with a
        // null packet.
        if (imagePacket != null) {
            this.packet = imagePacket;
            this.jpegQuality = i;
            return;
        }
        NullChecks.nullPointer("Null packet");
        throw null;
    }

    @Override // unnamed.JpegEncoder.Input
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override // unnamed.JpegEncoder.Input
    public final ImagePacket getPacket() {
        return this.packet;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Equality is checked through the interface getters, so another JpegEncoder.Input
            // implementation with the same packet and quality counts as equal.
            if (obj instanceof JpegEncoder.Input) {
                JpegEncoder.Input other = (JpegEncoder.Input) obj;
                if (this.packet.equals(other.getPacket()) && this.jpegQuality == other.getJpegQuality()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Computes (packetHash ^ 1000003) * 1000003 ^ quality, which covers the same two fields
        // that equals compares.
        return this.jpegQuality ^ ((this.packet.hashCode() ^ 1000003) * 1000003);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("In{packet=");
        sb.append(this.packet);
        sb.append(", jpegQuality=");
        return StringAppendUtils.concatIntAndString(this.jpegQuality, "}", sb);
    }
}
