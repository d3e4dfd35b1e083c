/*
 * Property reference whose getter is the reference itself; reading the value delegates to get().
 */
package unnamed;

public abstract class PropertyReference extends ReferenceBase implements ReadableProperty {
    public PropertyReference(Object receiver, Class container, String methodName, String methodDescriptor, int flags) {
        super(receiver, container, methodName, methodDescriptor, flags);
    }

    @Override
    public final PropertyGetter getGetter() {
        // The getClass call fails with NullPointerException if the factory is null.
        ReflectionHelper.factory.getClass();
        return this;
    }

    @Override
    public final Object getValue2() {
        return get();
    }
}
