package unnamed;

public final class ReflectionPathFormatter {
    /**
     * Builds a path from the first stackSize entries: kinds 1–2 append [index], 3–5 append .name, others
     * nothing. E.g. kinds {1,3}, indices {0,_}, names {_,"a"} give "$[0].a".
     */
    public static final String formatPath(int stackSize, int[] scopes, String[] names, int[] pathIndices) {
        scopes.getClass();
        names.getClass();
        pathIndices.getClass();
        StringBuilder sb = new StringBuilder("$");
        for (int i = 0; i < stackSize; i++) {
            int scope = scopes[i];
            if (scope != 1 && scope != 2) {
                if (scope == 3 || scope == 4 || scope == 5) {
                    sb.append('.');
                    String name = names[i];
                    // A null name still leaves the dot.
                    if (name != null) {
                        sb.append(name);
                    }
                }
            } else {
                sb.append('[');
                sb.append(pathIndices[i]);
                sb.append(']');
            }
        }
        return sb.toString();
    }
}
