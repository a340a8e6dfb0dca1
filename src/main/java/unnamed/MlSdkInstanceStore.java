/*
 * Supplies a stable ML Kit SDK instance identifier, generated once as a random UUID and kept in
 * shared preferences. The static block registers the class as a component that requires
 * MlKitComponent and Context and is built by InstanceStoreFactory.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;
import androidx.constraintlayout.solver.widgets.analyzer.Dependency;

public final class MlSdkInstanceStore {
    public static final ComponentDefinition<?> component;
    public final Context context;

    static {
        ComponentDefinition.Builder builder = ComponentDefinition.builder(MlSdkInstanceStore.class);
        builder.addDependency(Dependency.required(MlKitComponent.class));
        builder.addDependency(Dependency.required(Context.class));
        builder.factory = new InstanceStoreFactory();
        component = builder.build();
    }

    public MlSdkInstanceStore(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so two first-time callers cannot each generate and store a different UUID.
     */
    public final synchronized String getInstanceId() {
        String str = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (str != null) {
            return str;
        }
        String uuid = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
