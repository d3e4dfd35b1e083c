/*
 * Applies keyHash through og1.h with the setter, then calls og1.g.
 */
package unnamed;

public abstract class NodeSetterKt {
    public static void setCompositeKeyHash(int keyHash, ei3 composer, we1 setter, ei3 applyComposer) {
        og1.h(setter, composer, keyHash);
        og1.g(applyComposer);
    }
}
