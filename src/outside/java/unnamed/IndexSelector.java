/*
 * Function object that applies a ca3's T0 to the index fixed at construction.
 */
package unnamed;

public final class IndexSelector implements Transform {
    public final int index;

    public IndexSelector(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int targetIndex = index;
        return ((ca3) obj).T0(targetIndex);
    }
}
