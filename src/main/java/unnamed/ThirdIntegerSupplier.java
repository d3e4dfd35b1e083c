/*
 * Supplies the list's element at index 2 as an Integer. A list with fewer than three items, or a
 * null element there, makes it throw.
 */
package unnamed;

import java.util.List;

public final class ThirdIntegerSupplier implements Supplier {
   public final List items;

   public ThirdIntegerSupplier(List items) {
      this.items = items;
   }

   @Override
   public final Object invoke() {
      Object item = this.items.get(2);
      item.getClass();
      return (Integer)item;
   }
}
