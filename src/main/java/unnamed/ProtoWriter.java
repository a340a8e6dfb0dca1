/*
 * Writes protobuf fields through a CodedOutput and registers itself as that output's writer, so
 * nested schemas write back through this object.
 */
package unnamed;

public final class ProtoWriter implements MessageWriter {
    public final CodedOutput output;

    public ProtoWriter(CodedOutput codedOutput) {
        ByteUtil.checkNotNull(codedOutput, "output");
        this.output = codedOutput;
        codedOutput.writer = this;
    }

    public final void writeBytes(int i, v21 bytes) {
        this.output.writeByteString(i, bytes);
    }

    public final void writeGroup(int i, Object obj, b4a schema) {
        vw6 messageLite = (vw6) obj;
        CodedOutput codedOutput = this.output;
        // A group is framed by a start tag with wire type 3 and an end tag with wire type 4, with
        // the schema's fields written between them.
        codedOutput.writeTag(i, 3);
        schema.d((Object) messageLite, codedOutput.writer);
        codedOutput.writeTag(i, 4);
    }

    public final void writeMessage(int i, Object obj) {
        // v21 values are written as raw bytes; anything else must be a vw6, or the cast fails.
        if (obj instanceof v21) {
            this.output.writeRawMessage(i, (v21) obj);
        } else {
            this.output.writeMessage(i, (vw6) obj);
        }
    }
}
