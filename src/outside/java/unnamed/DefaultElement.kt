/*
 * Modifier element with a shared INSTANCE that creates a DefaultNode and changes nothing on
 * update. Equality is identity, so an element equals only itself.
 */
package unnamed

class DefaultElement : ModifierNodeElementBase() {
    override fun equals(other: Any?): Boolean { return other === this; }
    override fun hashCode(): Int { return System.identityHashCode(this); }
    override fun create(): ModifierNodeBase { return DefaultNode() }
    override fun update(node: ModifierNodeBase) { node as DefaultNode }

    companion object {
         val INSTANCE: DefaultElement = DefaultElement();
    }
}
