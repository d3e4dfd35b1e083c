/*
 * Copies a registrar's component list in order, replacing each component that has a name with a
 * copy whose factory is a NamedComponentFactory wrapping the original; unnamed components pass
 * through as they are.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarProcessor
{
    public final List processRegistrar(final ComponentRegistrar componentRegistrar) {
        final ArrayList list = new ArrayList();
        // The list is cast unchecked, so an element that is not a ComponentDefinition fails with
        // ClassCastException inside the loop.
        for (final ComponentDefinition component : (List<ComponentDefinition>) (List<?>) componentRegistrar.getComponents()) {
            final String name = component.name;
            ComponentDefinition wrapped = component;
            if (name != null) {
                final NamedComponentFactory factory = new NamedComponentFactory(name, component);
                wrapped = new ComponentDefinition(name, component.providedInterfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(wrapped);
        }
        return list;
    }
}
