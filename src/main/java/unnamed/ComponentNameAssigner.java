/*
 * Goes through the registrar's components in the order its list yields them and returns them as a
 * new list. Each component with a non-null name is rebuilt around a NamedComponentFactory that
 * holds the name and the original definition. Components with a null name pass through unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComponentNameAssigner implements ComponentProcessor {
    @Override
    public final List<ComponentDefinition<?>> getNamedComponents(ComponentRegistrar registrar) {
        List<ComponentDefinition<?>> list = new ArrayList<>();
        Iterator iterator = registrar.getComponents().iterator();
        while (iterator.hasNext()) {
            ComponentDefinition<?> componentDefinition = (ComponentDefinition) iterator.next();
            String str = componentDefinition.name;
            if (str != null) {
                // Rebuild the named component with a factory that wraps the original
                NamedComponentFactory factory = new NamedComponentFactory(str, componentDefinition);
                // Every field except the factory is copied from the original, so interfaces,
                // dependencies, instantiation, type and published events stay the same.
                componentDefinition = new ComponentDefinition<>(str, componentDefinition.providedInterfaces, componentDefinition.dependencies, componentDefinition.instantiation, componentDefinition.type, factory, componentDefinition.publishedEvents);
            }
            // Rebuilt and unchanged definitions are both added, so the result always has as many
            // entries as the registrar returned.
            list.add(componentDefinition);
        }
        return list;
    }
}
