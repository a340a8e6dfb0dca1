package unnamed;

public final class LazyHolder {
    public static final LazyValue instance = LazyFactory2.synchronizedLazy(new LazyInitializer());
}
