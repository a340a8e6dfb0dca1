/*
 * OpenGL texture-matrix helpers that transform texture coordinates about the centre of the unit
 * square.
 */
package unnamed;

import android.opengl.Matrix;

public final class MatrixUtils2 {

    public static void rotateAroundCenter(float[] texMatrix, float degrees) {
        Matrix.translateM(texMatrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(texMatrix, 0, degrees, 0f, 0f, 1f);
        Matrix.translateM(texMatrix, 0, -0.5f, -0.5f, 0f);
    }

    public static void flipVertically(float[] texMatrix) {
        // translateM post-multiplies, so points are shifted by -0.5, mirrored, then shifted back;
        // y maps to 1 - y, turning 0 into 1.
        Matrix.translateM(texMatrix, 0, 0, 0.5f, 0f);
        Matrix.scaleM(texMatrix, 0, 1f, -1f, 1f);
        Matrix.translateM(texMatrix, 0, -0f, -0.5f, 0f);
    }
}
