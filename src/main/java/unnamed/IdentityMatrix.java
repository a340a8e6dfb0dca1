/*
 * Reports whether the first sixteen floats form a 4x4 identity matrix; shorter arrays give false
 * and elements past sixteen are ignored.
 */
package unnamed;

public final class IdentityMatrix {
    public final static boolean isIdentity(float[] vals) {
        return vals.length >= 16
            && vals[0] == 1f && vals[1] == 0f && vals[2] == 0f && vals[3] == 0f
            && vals[4] == 0f && vals[5] == 1f && vals[6] == 0f && vals[7] == 0f
            && vals[8] == 0f && vals[9] == 0f && vals[10] == 1f && vals[11] == 0f
            && vals[12] == 0f && vals[13] == 0f && vals[14] == 0f && vals[15] == 1f;
    }
}
