/*
 * Gathers unrelated helpers: a routine that builds and configures a node through a ReactiveStore,
 * a wrapper around ImageReader creation, a tolerant %s string formatter, and a converter that
 * turns a one-character body into a Character. INSTANCE is the shared converter.
 */
package unnamed;

import android.media.ImageReader;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MixedUtils implements Converter3<NumberText, Character> {
   public static final MixedUtils INSTANCE = new MixedUtils();

   public static final void writeRecord(ReactiveStore reactiveStore, RenderState renderState) {
      long rawWriteVersion = reactiveStore.getTimestamp();
      // Folds the 64-bit timestamp into an int by XORing its high and low 32 bits. For example, 5
      // gives 5, while 0x100000001 gives 1 ^ 1 = 0.
      int localVersion = Long.hashCode(rawWriteVersion);
      RenderState value = ComposeModifierHelper.applyModifier(reactiveStore, renderState);
      ImmutableMap2 snapshot = reactiveStore.getSnapshot();
      UiNode.Companion.getClass();
      NodeConstructor withContext = UiNode.Companion.constructor;
      if (reactiveStore.getChannel() == null) {
         // This branch does not return normally: if NodeErrors.fail returns, throw null raises a
         // NullPointerException.
         NodeErrors.fail();
         throw null;
      } else {
         reactiveStore.reset();
         if (reactiveStore.isActive()) {
            reactiveStore.runLocked(withContext);
         } else {
            reactiveStore.resume();
         }

         NodeSetter remeasuring = UiNode.Companion.setPolicy;
         StateUtilsKt.setAndObserve(reactiveStore, LayoutPolicy.DEFAULT, remeasuring);
         StateUtilsKt.setAndObserve(reactiveStore, snapshot, UiNode.Companion.setSnapshot);
         StateUtilsKt.subscribeUnit(reactiveStore, UiNode.Companion.attach);
         StateUtilsKt.setAndObserve(reactiveStore, value, UiNode.Companion.setRenderState);
         StateUtilsKt.setAndObserve(reactiveStore, localVersion, UiNode.Companion.setHash);
         reactiveStore.stop();
      }
   }

   public static ImageReaderHolder createImageReader(int width, int height, int format, int maxImages) {
      // Arguments go to ImageReader.newInstance unchanged, and that call rejects non-positive
      // sizes and a maxImages below 1.
      return new ImageReaderHolder(ImageReader.newInstance(width, height, format, maxImages));
   }

   public static String lenientFormat(String template, Object... args) {
      // Converts every argument to a string, tolerating failing toString() calls
      for (int i = 0; i < args.length; i = i + 1) {
         Object object = args[i];
         String text;
         if (object == null) {
            text = "null";
         } else {
            try {
               text = object.toString();
            } catch (Exception exception) {
               // Builds a class-name@identity-hash label instead of calling the failing toString
               // again.
               String objectName = object.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(object));
               Logger.getLogger("com.google.common.base.Strings")
                       .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                       "Exception during lenientFormat for ".concat(objectName), exception);
               text = StringBuilders.newBuilder("<", objectName, " threw ").append(exception.getClass().getName()).append(">").toString();
            }
         }
         // Overwrites the array in place, so an array the caller passed explicitly holds strings
         // after the call.
         args[i] = text;
      }

      int templateLength = template.length();
      StringBuilder stringBuilder = new StringBuilder(templateLength + args.length * 16);
      int templateStart = 0;

      int argIndex;
      int placeholderStart;
      // Only the literal %s is replaced, left to right; other percent sequences are copied as
      // text. For template "x=%s" with args 1, 2, 3, the loop writes "x=1" and stops when no
      // further %s is found.
      for(argIndex = 0; argIndex < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1; templateStart = placeholderStart + 2) {
         stringBuilder.append(template, templateStart, placeholderStart);
         stringBuilder.append(args[argIndex]);
         argIndex = argIndex + 1;
      }

      stringBuilder.append(template, templateStart, template.length());
      // Arguments without a placeholder are appended in square brackets
      if (argIndex < args.length) {
         stringBuilder.append(" [");
         stringBuilder.append(args[argIndex]);

         for(int i = argIndex + 1; i < args.length; i = i + 1) {
            stringBuilder.append(", ");
            stringBuilder.append(args[i]);
         }

         stringBuilder.append(']');
      }

      return stringBuilder.toString();
   }

   @Override
   public Character convert(NumberText body) {
      String text = body.string();
      if (text.length() == 1) {
         return text.charAt(0);
      }
      // Any other length, including an empty body, goes to ErrorHelper.fail with the actual
      // length.
      ErrorHelper.fail(text.length(), "Expected body of length 1 for Character conversion but was ");
      return null;
   }
}
