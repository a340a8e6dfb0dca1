package unnamed;

public final class SharedLock {

    /**
     * One monitor object shared by all code that synchronizes on SharedLock.LOCK.
     */
    public static final Object LOCK = new Object();
}
