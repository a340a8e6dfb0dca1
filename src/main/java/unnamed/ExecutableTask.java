/*
 * Holds the API features, the feature auto-resolve flag and the method key for a remote task. Its
 * builder refuses to build without an execute call.
 */
package unnamed;

public abstract class ExecutableTask<A, ResultT> {
    public final ApiFeature[] features;
    public final boolean autoResolveFeatures;
    public final int methodKey;

    public static final class Builder<A, ResultT> {
        public RemoteCall execute;
        public boolean autoResolveFeatures;
        public ApiFeature[] features;
        public int methodKey;

        public final BuiltTask build() {
            boolean z = true;
            if (this.execute == null) {
                z = false;
            }
            // build rejects a builder whose execute is null; BuiltTask then receives the builder
            // itself together with its settings.
            Preconditions7.checkArgument("execute parameter required", z);
            return new BuiltTask(this, this.features, this.autoResolveFeatures, this.methodKey);
        }
    }

    public ExecutableTask(ApiFeature[] features, boolean z, int methodKey) {
        this.features = features;
        // Auto-resolve stays false whenever features is null, whatever z says.
        this.autoResolveFeatures = features != null && z;
        this.methodKey = methodKey;
    }

    public static <A, ResultT> Builder<A, ResultT> builder() {
        // Builder defaults: auto-resolve on, method key 0, features null.
        Builder<A, ResultT> builder = new Builder<>();
        builder.autoResolveFeatures = true;
        builder.methodKey = 0;
        return builder;
    }
}
