/*
 * Encodes a PayloadConfig into a ValueWriter as three fields. Each field is described by a
 * FieldSpec built once at class load, which pairs its name with a ProtoTag tag number: 1, 2 and 3,
 * all with DEFAULT encoding. encode writes the fields in tag order, and one shared INSTANCE serves
 * every call.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceStatsEncoder implements Validator {
  public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
  public static final FieldSpec LOG_EVENT_KEY;
  public static final FieldSpec EVENT_COUNT;
  public static final FieldSpec INFERENCE_DURATION_STATS;

  static {
    // Each spec needs its own tag number, and this document uses 1, 2 and 3. A new field here
    // needs a fresh number.
    HashMap logEventKeyProperties =
        AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(1, TagEncoding.DEFAULT));
    LOG_EVENT_KEY = new FieldSpec("logEventKey", MapUtil.copyOf(logEventKeyProperties));
    HashMap eventCountProperties =
        AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(2, TagEncoding.DEFAULT));
    EVENT_COUNT = new FieldSpec("eventCount", MapUtil.copyOf(eventCountProperties));
    HashMap inferenceDurationStatsProperties =
        AnnotationMaps.mapOf(ProtoTag.class, new ProtoTagValue(3, TagEncoding.DEFAULT));
    INFERENCE_DURATION_STATS =
        new FieldSpec("inferenceDurationStats", MapUtil.copyOf(inferenceDurationStatsProperties));
  }

  @Override
  public void encode(final Object value, final Object output) throws IOException {
    // Both casts throw ClassCastException if the caller passes anything other than a PayloadConfig
    // and a ValueWriter.
    PayloadConfig config = (PayloadConfig)value;
    ValueWriter writer = (ValueWriter)output;
    writer.add(InferenceStatsEncoder.LOG_EVENT_KEY, config.logEventKey);
    writer.add(InferenceStatsEncoder.EVENT_COUNT, config.eventCount);
    writer.add(InferenceStatsEncoder.INFERENCE_DURATION_STATS, config.inferenceDurationStats);
  }
}
