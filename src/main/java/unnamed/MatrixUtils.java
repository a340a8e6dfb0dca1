package unnamed;

import android.graphics.Matrix;

public final class MatrixUtils {

    public static final Object lock = new Object();

    // Expands the 3x3 values of androidMatrix into a 4x4 matrix stored in values
    public static final void toMatrix4x4(float[] values, Matrix androidMatrix) {
        androidMatrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float transX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float transY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        // Writes the values column by column, so index equals column * 4 + row. Row and column 2
        // become identity for z, and values must hold at least 16 floats.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0f;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0f;
        values[7] = persp1;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = transX;
        values[13] = transY;
        values[14] = 0.0f;
        values[15] = persp2;
    }
}
