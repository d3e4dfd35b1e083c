/*
 * Wraps a serializer so that null can be written and read: a not-null mark comes before real
 * values, and the descriptor is the delegate's descriptor wrapped as nullable. Two adapters are
 * equal when their delegates are.
 */
package unnamed;

public final class NullableCodecAdapter
implements ValueSerializer {
    public final ValueSerializer delegate;
    public final NullableDescriptor descriptor;

    public NullableCodecAdapter(ValueSerializer serializer) {
        // getClass makes a null serializer fail at construction.
        serializer.getClass();
        this.delegate = serializer;
        this.descriptor = new NullableDescriptor(serializer.getDescriptor());
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only the exact class counts, so subclasses never compare equal; hashCode uses the
        // delegate's hash to stay consistent with this.
        if (object != null && NullableCodecAdapter.class == object.getClass()) {
            return Objects2.areEqual(this.delegate, ((NullableCodecAdapter)object).delegate);
        }
        return false;
    }

    @Override
    public final DescriptorRef getDescriptor() {
        return this.descriptor;
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // The decoder's not-null mark decides whether a value follows; without it null is returned
        // and the delegate is not called.
        if (decoder.decodeNotNullMark()) {
            return decoder.decodeSerializableValue(this.delegate);
        }
        return null;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object object) {
        // null is written as a null marker; every other value goes through the delegate.
        if (object != null) {
            encoder.encodeSerializableValue(this.delegate, object);
        } else {
            encoder.encodeNull();
        }
    }
}
