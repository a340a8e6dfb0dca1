package unnamed;

import java.util.List;

public final class TextBuilders {
    public static String buildString(List bindData, StringBuilder stringBuilder, String template) {
        SqlHelper.appendPlaceholders(bindData.size(), stringBuilder);
        stringBuilder.append(template);

        return stringBuilder.toString();
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }
}
