/*
 * Adds no behavior; it passes the given message straight to BaseItemWrapper's constructor.
 */
package unnamed;

public final class DelegatingItemWrapper extends BaseItemWrapper {
    public DelegatingItemWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
