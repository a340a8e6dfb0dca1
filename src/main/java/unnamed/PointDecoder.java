/*
 * Decodes a point given as two percentages, optionally wrapped in a JSON array, and scales them.
 */
package unnamed;

public final class PointDecoder implements ValueTransformer<ScalePair> {
	public static final PointDecoder INSTANCE = new PointDecoder();

	/** Reads two percentage values, optionally wrapped in an array, and scales them. */
	@Override // unnamed.ValueTransformer
	public final ScalePair transform(JsonStreamReader reader, float scale) throws JsonFormatException {
		boolean isArray = reader.peek() == JsonStreamReader.Token.BEGIN_ARRAY;
		if (isArray) {
			reader.beginArray();
		}
		float x = (float) reader.nextDouble();
		float y = (float) reader.nextDouble();
		// Extra numbers after the first two are skipped so the stream stays in step.
		while (reader.hasNext()) {
			reader.skipValue();
		}
		if (isArray) {
			reader.endArray();
		}
		// Example: [50, 25] with scale 2 gives x = 50 / 100 × 2 = 1.0 and y = 0.5.
		return new ScalePair(x / 100.0F * scale, y / 100.0F * scale);
	}
}
