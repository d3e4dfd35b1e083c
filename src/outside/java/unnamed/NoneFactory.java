/*
 * Stateless factory: every instance equals every other and hashes to 0, and each create call
 * returns a new PassthroughProcessor, ignoring the config.
 */
package unnamed;

public final class NoneFactory
implements ProcessorFactory {
    public final boolean equals(Object object) {
        return object instanceof NoneFactory;
    }

    public final int hashCode() {
        return 0;
    }

    @Override
    public final Processor create(ProcessorConfig config) {
        return new PassthroughProcessor();
    }
}
