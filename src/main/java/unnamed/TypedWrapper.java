package unnamed;

/**
 * Wraps a WelcomeViewModel. The no-argument constructor always throws.
 */
public final class TypedWrapper<T extends WelcomeViewModel> {
    public final WelcomeViewModel value;

    public TypedWrapper(WelcomeViewModel welcomeViewModel) {
        this.value = welcomeViewModel;
    }

    // Not usable without a value
    public TypedWrapper() {
        throw null;
    }
}
