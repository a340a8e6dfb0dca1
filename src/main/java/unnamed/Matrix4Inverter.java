/*
 * Inverts a 4x4 float matrix stored as 16 consecutive values, using cofactor expansion over twelve
 * 2x2 minors, and returns true. It returns false and leaves inverse untouched when either array
 * holds fewer than 16 values or the determinant is exactly zero.
 */
package unnamed;

public final class Matrix4Inverter {
    public static final boolean invertMatrix(float[] src, float[] inverse) {
        if (src.length < 16 || inverse.length < 16) return false;

        // All inputs are copied into locals before any write, so src and inverse may be the same
        // array. The inverse of a transpose is the transpose of the inverse, so row-major and
        // column-major layouts both work.
        float m00 = src[0], m01 = src[1], m02 = src[2], m03 = src[3];
        float m10 = src[4], m11 = src[5], m12 = src[6], m13 = src[7];
        float m20 = src[8], m21 = src[9], m22 = src[10], m23 = src[11];
        float m30 = src[12], m31 = src[13], m32 = src[14], m33 = src[15];

        // 2x2 minors of the upper two rows
        float b00 = m00 * m11 - m01 * m10;
        float b01 = m00 * m12 - m02 * m10;
        float b02 = m00 * m13 - m03 * m10;
        float b03 = m01 * m12 - m02 * m11;
        float b04 = m01 * m13 - m03 * m11;
        float b05 = m02 * m13 - m03 * m12;

        // 2x2 minors of the lower two rows
        float b06 = m20 * m31 - m21 * m30;
        float b07 = m20 * m32 - m22 * m30;
        float b08 = m20 * m33 - m23 * m30;
        float b09 = m21 * m32 - m22 * m31;
        float b10 = m21 * m33 - m23 * m31;
        float b11 = m22 * m33 - m23 * m32;

        // For the identity matrix, b00 and b11 are 1 and every other minor is 0, so det is 1 and
        // inverse[0] comes out as 1.
        float det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07);

        // Only an exact zero is rejected. A nearly singular matrix still produces very large
        // entries.
        if (det == 0.0f) return false;

        float invDet = 1.0f / det;

        inverse[0] = (m13 * b09 + (m11 * b11 - m12 * b10)) * invDet;
        inverse[1] = (m02 * b10 + -m01 * b11 - m03 * b09) * invDet;
        inverse[2] = (m33 * b03 + (m31 * b05 - m32 * b04)) * invDet;
        inverse[3] = (m22 * b04 + -m21 * b05 - m23 * b03) * invDet;

        float negM10 = -m10;
        inverse[4] = (m12 * b08 + negM10 * b11 - m13 * b07) * invDet;
        inverse[5] = (m03 * b07 + (b11 * m00 - m02 * b08)) * invDet;
        float negM30 = -m30;
        inverse[6] = (m32 * b02 + negM30 * b05 - m33 * b01) * invDet;
        inverse[7] = (m23 * b01 + (b05 * m20 - m22 * b02)) * invDet;

        inverse[8] = (m13 * b06 + (m10 * b10 - m11 * b08)) * invDet;
        inverse[9] = (b08 * m01 + -m00 * b10 - m03 * b06) * invDet;
        inverse[10] = (m33 * b00 + (m30 * b04 - m31 * b02)) * invDet;
        inverse[11] = (b02 * m21 + -m20 * b04 - m23 * b00) * invDet;

        inverse[12] = (m11 * b07 + negM10 * b09 - m12 * b06) * invDet;
        inverse[13] = (m02 * b06 + (m00 * b09 - m01 * b07)) * invDet;
        inverse[14] = (m31 * b01 + negM30 * b03 - m32 * b00) * invDet;
        inverse[15] = (m22 * b00 + (m20 * b03 - m21 * b01)) * invDet;

        return true;
    }
}
