/*
 * Supplier that reads the holder's property through PropertyReader on every get; the inherited
 * holder must be a PropertyHolder or the cast fails. The constructor only forwards its reflection
 * metadata to PropertyBase.
 */
package unnamed;

public final class PropertyProvider extends PropertyBase implements ValueSupplier {

    @Override
    public final Object get() {
        PropertyHolder holder = (PropertyHolder) this.holder;
        Object value = PropertyReader.read(holder.property);
        return value;
    }

    public PropertyProvider(int arity, Object receiver,
                     Class owner, String name, String signature,
                     int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
