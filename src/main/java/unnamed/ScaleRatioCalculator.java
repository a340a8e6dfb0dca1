package unnamed;

import java.util.List;

public final class ScaleRatioCalculator implements ValueProvider {
    public static final ScaleRatioCalculator INSTANCE = new ScaleRatioCalculator();

    // Sizes are packed with the width in the high and the height in the low 32 bits.
    public static final float minScaleRatio(long sourceSize, long destinationSize) {
        // Fit-inside ratio: the smaller of the width and height scales, e.g. 200x100 into 100x100
        // gives min(0.5, 1.0) = 0.5.
        return Math.min(Float.intBitsToFloat((int) (destinationSize >> 32)) / Float.intBitsToFloat((int) (sourceSize >> 32)), Float.intBitsToFloat((int) (destinationSize & 4294967295L)) / Float.intBitsToFloat((int) (sourceSize & 4294967295L)));
    }

    @Override
    public Object provide() {
        List flags = RpcFlags.FLAGS;
        return ((RpcUtils) RpcClientHolder.INSTANCE.provider.value).create();
    }
}
