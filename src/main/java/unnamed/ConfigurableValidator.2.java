package unnamed;

public final class ConfigurableValidator implements jf7 {

    public static final ConfigurableValidator instance = new ConfigurableValidator();

    static {

        Class<qae> type = qae.class;
        nae defaultOption = nae.DEFAULT;
        yie.a(xae.a(type, new l9e(1, defaultOption)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        sqf value = (sqf) obj;
        throw null;
    }
}
