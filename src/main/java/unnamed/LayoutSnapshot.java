/*
 * An empty marker interface; it declares no members for implementers to supply.
 */
package unnamed;

public interface LayoutSnapshot {}
