package unnamed;

public final class StringUtils3 {

    public static String createBuilder(int paramInt, String valuepara) {
        StringBuilder builder = new StringBuilder(paramInt);
        builder.append(valuepara);
        return builder.toString();
    }

    public static String concat(String paramString1, String paramString2) {
        return paramString1 + paramString2;
    }

    public static void throwIndexError(int paramInt, int paramInt2) {
        StringBuilder builder = new StringBuilder();
        builder.append("Failed writing ");
        builder.append((char) paramInt);
        builder.append(" at index ");
        builder.append(paramInt2);
        throw new ArrayIndexOutOfBoundsException(builder.toString());
    }

    public static void throwIllegalArgument(Object paramObject, String paramString) {
        StringBuilder builder = new StringBuilder(paramString);
        builder.append(paramObject);
        throw new IllegalArgumentException(builder.toString());
    }

}
