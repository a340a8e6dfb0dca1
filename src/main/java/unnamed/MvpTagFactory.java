package unnamed;

import moxy.MvpDelegate;

public final class MvpTagFactory {
    /**
     * The class name with suffix appended, e.g. a.B plus x gives a.Bx.
     */
    public static String tagFor(MvpDelegate mvpDelegate, Class cls, String suffix) {
        mvpDelegate.getClass();
        return cls.getName().concat(suffix);
    }
}
