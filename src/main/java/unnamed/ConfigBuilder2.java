package unnamed;


/**
 * Self-typed builder: registering an encoder for a class returns the builder type T so calls can
 * be chained.
 */
public interface ConfigBuilder2<T extends ConfigBuilder2<T>> {
    <U> T registerEncoder(Class<U> cls, Validator<? super U> validator);
}
