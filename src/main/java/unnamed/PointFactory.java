/*
 * Reads a point from JSON as an array, an object or two bare numbers, scaling it by the given
 * factor.
 */
package unnamed;

import android.graphics.PointF;

public final class PointFactory implements ValueTransformer {
    public static final PointFactory INSTANCE = new PointFactory();

    @Override
    public final Object transform(JsonTokenReader reader, float f) throws JsonReadException {
        JsonTokenReader.Token token = reader.peek();
        if (token == JsonTokenReader.Token.BEGIN_ARRAY) {
            // Arrays and objects both go to JsonPoints.toPoint, which receives the scale factor.
            return JsonPoints.toPoint(reader, f);
        }
        if (token == JsonTokenReader.Token.BEGIN_OBJECT) {
            return JsonPoints.toPoint(reader, f);
        }
        if (token == JsonTokenReader.Token.NUMBER) {
            // Two bare numbers 3 and 4 with a factor of 2 give PointF(6, 8); the values that
            // follow at this level are then skipped.
            PointF pointF = new PointF(((float) reader.nextDouble()) * f, ((float) reader.nextDouble()) * f);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return pointF;
        }
        // Any other token is reported through StringBuilderHelper.fail with the token; the null
        // return is reached only if fail returns.
        StringBuilderHelper.fail(token, "Cannot convert json to point. Next token is ");
        return null;
    }
}
