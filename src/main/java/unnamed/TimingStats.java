/*
 * Collects duration samples in microseconds: start stamps the time, close records the time elapsed
 * since then, and record keeps a count with a minimum and maximum. StatsLogger.log runs on every
 * 50th sample. The statistics reset after 500 samples or after a gap of one second between
 * samples.
 */
package unnamed;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class TimingStats implements Closeable {
   public static final HashMap registry = new HashMap<>();
   public int count;
   public long lastTime;
   public long maxValue = -2147483648L;
   public long minValue = 2147483647L;
   public long startTime;

   public TimingStats(String name) {
   }

   @Override
   public void close() {
      long start = this.startTime;
      // A startTime of 0 means start was never called or the stats were reset since, so
      // throwIllegalState is called instead of recording.
      if (start != 0L) {
         this.recordSince(start);
      } else {
         InstallationsComponentFactory.throwIllegalState("Did you forget to call start()?");
      }
   }

   public void record(long value) {
      long now = SystemClock.elapsedRealtimeNanos() / 1000L;
      long last = this.lastTime;
      // Statistics restart after a pause of one second or more
      if (last != 0L && now - last >= 1000000L) {
         this.count = 0;
         this.startTime = 0L;
         this.minValue = 2147483647L;
         this.maxValue = -2147483648L;
      }

      this.lastTime = now;
      this.count = this.count + 1;
      this.minValue = Math.min(this.minValue, value);
      this.maxValue = Math.max(this.maxValue, value);
      Locale locale = Locale.US;
      int current = this.count;
      if (current % 50 == 0) {
         StatsLogger.log();
      }

      if (current % 500 == 0) {
         this.count = 0;
         this.startTime = 0L;
         this.minValue = 2147483647L;
         this.maxValue = -2147483648L;
      }

   }

   public void recordSince(long start) {
      this.record(SystemClock.elapsedRealtimeNanos() / 1000L - start);
   }

   public void start() {
      this.startTime = SystemClock.elapsedRealtimeNanos() / 1000L;
   }
}
