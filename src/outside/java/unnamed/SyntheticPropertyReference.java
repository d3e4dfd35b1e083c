/*
 * Property reference that can be called as a two-argument function but only reports that
 * reflection is unavailable or unsupported. getReflected returns the object itself, and invoke
 * always ends by throwing.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyReferenceBase implements PropertyRef, Function2 {
    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final CallableRef getReflected() {
        // getClass only checks that the factory is non-null before this is returned.
        ReflectionHelper.factory.getClass();
        return this;
    }

    public final void throwIfNotSupported() {
        boolean synthetic = this.isSyntheticJavaProperty;
        // For ordinary properties the reflected callable is computed; getting this object back
        // means no reflection implementation was found, so ReflectionNotFoundError is thrown;
        // otherwise the same check runs on the reflected property.
        if (!synthetic) {
            CallableRef kCallable = computeReflected();
            if (kCallable == this) {
                throw new ReflectionNotFoundError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
            }
            ((SyntheticPropertyReference) (PropertyRef) kCallable).throwIfNotSupported();
        } else {
            // Synthetic Java properties go to Failures.unsupported with a fixed message.
            Failures.unsupported("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
    }

    @Override
    public final Object invoke(Object argForReceiver, Object lastArg) {
        throwIfNotSupported();
        // If the check returns, throw null raises NullPointerException, so invoke never yields a
        // value.
        throw null;
    }
}
