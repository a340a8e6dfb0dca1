/*
 * Encodes an EncodedRecord by casting the value to that type and flushing the encoder context.
 */
package unnamed;

import com.google.zxing.datamatrix.encoder.EncoderContext;

public final class ProtoEncoder implements RecordEncoder<EncodedRecord> {

    @Override
    public final void encode(EncoderContext context, EncodableValue value) {
        EncodedRecord record = (EncodedRecord) value;
        context.flush();
    }
}
