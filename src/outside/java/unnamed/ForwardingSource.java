/*
 * Passes getTheme straight to the wrapped ThemeSource, adding no behavior of its own.
 */
package unnamed;

public final class ForwardingSource extends ComposeLayoutHelper
{
    public final ThemeSource delegate;
    
    public ForwardingSource(final ThemeSource delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final AnnotatedTextValue getTheme() {
        return this.delegate.getTheme();
    }
}
