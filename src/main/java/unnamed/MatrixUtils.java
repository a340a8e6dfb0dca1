package unnamed;

import android.graphics.Matrix;

public final class MatrixUtils {

    public static final Object lock = new Object();

    // Expands the 3x3 values of androidMatrix into a 4x4 matrix stored in fArr
    public static final void toMatrix4x4(float[] fArr, Matrix androidMatrix) {
        androidMatrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        float f7 = fArr[6];
        float f8 = fArr[7];
        float f9 = fArr[8];
        // Writes the values column by column, so index equals column * 4 + row. Row and column 2
        // become identity for z, and fArr must hold at least 16 floats.
        fArr[0] = f;
        fArr[1] = f4;
        fArr[2] = 0.0f;
        fArr[3] = f7;
        fArr[4] = f2;
        fArr[5] = f5;
        fArr[6] = 0.0f;
        fArr[7] = f8;
        fArr[8] = 0.0f;
        fArr[9] = 0.0f;
        fArr[10] = 1.0f;
        fArr[11] = 0.0f;
        fArr[12] = f3;
        fArr[13] = f6;
        fArr[14] = 0.0f;
        fArr[15] = f9;
    }
}
