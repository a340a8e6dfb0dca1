package unnamed;

public final class StringUtils {

    public static StringBuilder concat(String string, String string2) {
        return new StringBuilder().append(string).append(string2);
    }


    public static void throwUnsupported(String string) {
        throw new UnsupportedOperationException(string);
    }

}
