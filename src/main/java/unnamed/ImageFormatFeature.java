/*
 * Capture feature fixed to the IMAGE_FORMAT key with output format 1.
 */
package unnamed;

public final class ImageFormatFeature extends CaptureFeature {
   public final FeatureKind key = FeatureKind.IMAGE_FORMAT;
   public final int outputFormat = 1;

   public final FeatureKind getKey() {
      return key;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
      String format;
      // Maps the code to a label: 0 is JPEG, 1 is JPEG_R, any other value prints as UNDEFINED(n);
      // with the fixed 1 the result is ImageFormatFeature(imageCaptureOutputFormat=JPEG_R).
      switch(this.outputFormat) {
      case 0:
         format = "JPEG";
         break;
      case 1:
         format = "JPEG_R";
         break;
      default:
         format = StringConcat.of("UNDEFINED(", this.outputFormat, ')');
      }

      return StringBuilders.finish(builder, format, ')');
   }
}
