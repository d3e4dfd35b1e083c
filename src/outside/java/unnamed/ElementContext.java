/*
 * Coroutine context element that pairs a key with a non-null value. plus, get and minusKey
 * delegate to ContextElements, and fold applies the operation once to this single element.
 */
package unnamed;

public final class ElementContext implements ContextElement {
   public final ContextKey key;
   public final ElementValue value;

   public ElementContext(ContextKey key, ElementValue value) {
      // getClass throws NullPointerException for a null value before any field is assigned.
      value.getClass();
      this.key = key;
      this.value = value;
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContextRef plus(CoroutineContextRef context) {
      return ContextElements.plus(this, context);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return ContextElements.get(this, key);
   }

   @Override
   public final Object fold(Function2 operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContextRef minusKey(ContextKey key) {
      return ContextElements.minusKey(this, key);
   }
}
