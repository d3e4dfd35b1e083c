/*
 * Single-method contract mapping one object to another; equals is only redeclared.
 */
package unnamed;

public interface ValueMapper {
  Object apply(Object object);

  @Override
  boolean equals(Object object);
}
