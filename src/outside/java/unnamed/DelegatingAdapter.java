/*
 * Adapter that hands its source to the base class and adds nothing else.
 */
package unnamed;

public final class DelegatingAdapter extends DelegatingBase {
    public DelegatingAdapter(DelegateSource source) {
        super(source);
    }
}
