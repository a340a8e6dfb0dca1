/*
 * Encodes a TimeWindow by writing its start and end times as longs to a ValueWriter. Both field
 * descriptors are built once when the class loads. Each carries an EncodingTag annotation: tag 1
 * for startMs and tag 2 for endMs, so each field is identified by its number as well as its name.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class TimeWindowEncoder implements Validator {
   public static final TimeWindowEncoder instance = new TimeWindowEncoder();
   public static final field startMsField;
   public static final field endMsField;

   static {
      // Each descriptor gets its own builder, so the tag set here applies only to startMs.
      FieldBuilder startBuilder = FieldBuilder.builder();
      startBuilder.tag = 1;
      HashMap startAnnotations = MapFactory.createMap(EncodingTag.class, startBuilder.build());
      startMsField = new field("startMs", AnnotationMapper.of(startAnnotations));
      FieldBuilder endBuilder = FieldBuilder.builder();
      endBuilder.tag = 2;
      HashMap endAnnotations = MapFactory.createMap(EncodingTag.class, endBuilder.build());
      endMsField = new field("endMs", AnnotationMapper.of(endAnnotations));
   }

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      TimeWindow window = (TimeWindow)var1;
      ValueWriter writer = (ValueWriter)var2;
      writer.writeLong(startMsField, window.startMs);
      writer.writeLong(endMsField, window.endMs);
   }
}
