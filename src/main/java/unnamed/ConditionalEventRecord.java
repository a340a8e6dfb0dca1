/*
 * Holds a snapshot of an event: its name, origin, params as a Bundle, and two times. It converts
 * to and from OriginRecord. fromEvent turns the event's params into a Bundle. toEvent wraps a copy
 * of the stored Bundle in new EventParams.
 */
package unnamed;

import android.os.Bundle;

public final class ConditionalEventRecord {
   public final String name;
   public final String origin;
   public final Bundle params;
   public final long timestamp;
   public final long eventTime;

   /**
    * The argument order differs from the field order: the two times come first, and name and
    * origin come last.
    */
   public ConditionalEventRecord(long timestamp, long eventTime, Bundle params, String name, String origin) {
      this.name = name;
      this.origin = origin;
      this.params = params;
      this.timestamp = timestamp;
      this.eventTime = eventTime;
   }

   public static ConditionalEventRecord fromEvent(OriginRecord event) {
      String name = event.name;
      String origin = event.origin;
      Bundle bundle = event.params.toBundle();
      return new ConditionalEventRecord(event.timestamp, event.eventTime, bundle, name, origin);
   }

   public final OriginRecord toEvent() {
      Bundle params = this.params;
      // The Bundle copy constructor copies the mapping, so adding or removing keys through the
      // returned event leaves this record's Bundle as it was.
      Bundle bundle = new Bundle(params);
      EventParams eventParams = new EventParams(bundle);
      return new OriginRecord(this.name, eventParams, this.origin, this.timestamp, this.eventTime);
   }

   @Override
   public final String toString() {
      String paramsText = this.params.toString();
      int originLength = String.valueOf(this.origin).length();
      int nameLength = String.valueOf(this.name).length();
      // Capacity is only a size hint. 13 is the length of "origin=" (7) plus ",name=" (6), and 8
      // is the length of ",params=". A null origin or name counts as the 4 characters of "null".
      StringBuilder builder = new StringBuilder(originLength + 13 + nameLength + 8 + paramsText.length());
      builder.append("origin=");
      builder.append(this.origin);
      builder.append(",name=");
      builder.append(this.name);
      builder.append(",params=");
      builder.append(paramsText);
      return builder.toString();
   }
}
