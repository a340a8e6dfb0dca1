/*
 * Encodes a crash-report stack frame by writing its name, importance and nested frames to a
 * ValueWriter.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements Validator {
   public static final StackFrameEncoder instance = new StackFrameEncoder();
   /**
    * investors carries the "name" key and investorsRelative the "importance" key.
    */
   public static final field investors = field.of("name");
   public static final field investorsRelative = field.of("importance");
   public static final field framesField = field.of("frames");

   @Override
   public final void encode(Object var1, Object var2) throws IOException {
      CrashReport.Session.Event.App.Execution.Frame frame = (CrashReport.Session.Event.App.Execution.Frame)var1;
      ValueWriter writer = (ValueWriter)var2;
      writer.writeObject(investors, frame.name());
      // Importance is written as an int, while name and frames are written as objects.
      writer.writeInt(investorsRelative, frame.importance());
      writer.writeObject(framesField, frame.frames());
   }
}
