package unnamed;

public final class ReflectionPathFormatter {
    /**
     * Builds a path from the first i entries: kinds 1–2 append [index], 3–5 append .name, others
     * nothing. E.g. kinds {1,3}, indices {0,_}, names {_,"a"} give "$[0].a".
     */
    public static final String formatPath(int i, int[] iArr, String[] strArr, int[] iArr2) {
        iArr.getClass();
        strArr.getClass();
        iArr2.getClass();
        StringBuilder sb = new StringBuilder("$");
        for (int i2 = 0; i2 < i; i2++) {
            int i3 = iArr[i2];
            if (i3 != 1 && i3 != 2) {
                if (i3 == 3 || i3 == 4 || i3 == 5) {
                    sb.append('.');
                    String str = strArr[i2];
                    // A null name still leaves the dot.
                    if (str != null) {
                        sb.append(str);
                    }
                }
            } else {
                sb.append('[');
                sb.append(iArr2[i2]);
                sb.append(']');
            }
        }
        return sb.toString();
    }
}
